/*
 * Base actor for places a frog can stand. Each one carries an index into a fixed adjacency table
 * and a hit rectangle that subclasses rebuild in setPosition. hit tests a point against that
 * rectangle, and isNear says whether a jump from this area's index to another index is allowed.
 */
package com.ellerix.jungle.hippo;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class JumpArea extends Actor {
	
	private int _index;
	private Rectangle _bounds;
	
	public JumpArea(int index) {
		_index = index;
		_bounds = new Rectangle();
	}
	
	/**
	 * Verify if position is inside some rectangle of object
	 * @param x
	 * @param y
	 * @return Boolean
	 */
	public Boolean hit(float x, float y) {
		// The rectangle is half-open: its left and bottom edges count as inside, and its right and
		// top edges do not. With the initial empty rectangle, no point hits.
		if (x >= _bounds.getX() && x < _bounds.getX() + _bounds.getWidth() 
				&& y >= _bounds.getY() && y < _bounds.getY() + _bounds.getHeight()) {
			return true;
		}else{
			return false;
		}
	}
	
	public Rectangle getBounds(){
		return _bounds;
	}
	
	public void setBounds(Rectangle boundsRect){
		// Stores the given rectangle rather than a copy, so later changes to that object move the
		// hit area.
		_bounds = boundsRect;
	}
	
	/**
	 * Conditions to determine if a trace or way of a frog exist
	 * @param destinationIndex
	 * @return boolean
	 */
	public boolean isNear(int destinationIndex){
		// Allowed jumps are listed per source index from 1 to 11. No index lists itself, and a
		// source or destination outside that range gives false. Each row is checked only from its
		// own source, so a pair must appear under the source index to count.
		switch (_index) {
		case 1:
			if(destinationIndex == 2 || destinationIndex == 5 
			|| destinationIndex == 4 || destinationIndex == 11){
				return true;
			}
			return false;
		case 2:
			if(destinationIndex == 4 || destinationIndex == 5
			|| destinationIndex == 6 || destinationIndex == 1
			|| destinationIndex == 3){
				return true;
			}
			return false;
		case 3:
			if(destinationIndex == 2 || destinationIndex == 5
			|| destinationIndex == 6 || destinationIndex == 10){
				return true;
			}
			return false;
		case 4:
			if(destinationIndex == 1 || destinationIndex == 7
			|| destinationIndex == 2 || destinationIndex == 5
			|| destinationIndex == 8 || destinationIndex == 11){
				return true;
			}
			return false;
		case 5:
			if(destinationIndex == 1 || destinationIndex == 2
			|| destinationIndex == 3 || destinationIndex == 4
			|| destinationIndex == 6 || destinationIndex == 7
			|| destinationIndex == 8 || destinationIndex == 9){
				return true;
			}
			return false;
		case 6:
			if(destinationIndex == 2 || destinationIndex == 5
			|| destinationIndex == 3 || destinationIndex == 9
			|| destinationIndex == 8 || destinationIndex == 10){
				return true;
			}
			return false;
		case 7:
			if(destinationIndex == 8 || destinationIndex == 5
			|| destinationIndex == 4 || destinationIndex == 11){
				return true;
			}
			return false;
		case 8:
			if(destinationIndex == 7 || destinationIndex == 5
			|| destinationIndex == 6 || destinationIndex == 4
			|| destinationIndex == 9 || destinationIndex == 10){
				return true;
			}
			return false;
		case 9:
			if(destinationIndex == 6 || destinationIndex == 10
			|| destinationIndex == 8 || destinationIndex == 5){
				return true;
			}
			return false;
		case 10:
			if(destinationIndex == 3 || destinationIndex == 6
			|| destinationIndex == 9){
				return true;
			}
			return false;
		case 11:
			if(destinationIndex == 4 || destinationIndex == 7
			|| destinationIndex == 1){
				return true;
			}
			return false;
		default:
			return false;
		}
	}
	
	public int getIndex() {
		return _index;
	}
}
