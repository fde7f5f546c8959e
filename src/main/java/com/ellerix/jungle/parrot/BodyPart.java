/*
 * A libGDX scene2d actor that draws one texture at a fixed width, optionally mirrored
 * horizontally, and can loop between two protected actions. Height comes from the texture's aspect
 * ratio. setState(UP) runs _actionUp and then switches to DOWN, which runs _actionDown and then
 * switches back to UP. The cycle repeats until DONT_MOVE clears the actions.
 */
package com.ellerix.jungle.parrot;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class BodyPart extends Actor {
	
	public enum BodyPartState {
		DONT_MOVE, UP, DOWN
	}
	
	private BodyPartState _state = BodyPartState.DONT_MOVE;
	protected TextureRegion _region;
	private boolean _isFlipedX = false;
	
	protected Action _actionDown;
	protected Action _actionUp;
	
	public BodyPart(Texture texture, int width, boolean flipX) {
		this._region = new TextureRegion(texture);
		setWidth(width);
		setHeight();
		this._isFlipedX = flipX;
	}
	
	/**
	 * Height keeps the region's aspect ratio and is truncated to an int; e.g. width 100 with a
	 * 200x300 region gives 150.
	 */
	public void setHeight() {
		int regionHeight = _region.getRegionHeight();
		int regionWidth = _region.getRegionWidth();
		int height = (int) (getWidth() * regionHeight / regionWidth);
		
		setHeight(height);
	}	
	
	/**
	 * Uses the texture overload so the flip flag can mirror the region on X; Y is never flipped.
	 */
	public void draw (Batch batch, float parentAlpha) {
		batch.draw(_region.getTexture(), getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(),
                _region.getRegionX(), _region.getRegionY(), _region.getRegionWidth(),
                _region.getRegionHeight(), _isFlipedX, false);
	}
	
	/**
	 * UP and DOWN each queue their action, then a callback that enters the other state, so the two
	 * alternate with no outside calls.
	 */
	public void setState(BodyPartState newState) {
		switch (newState) {
		case DONT_MOVE:
			// Removes the running sequence with its callback, so the part stops.
			this.clearActions();
			_state = BodyPartState.DONT_MOVE;
			break;
		case UP:
			_state = BodyPartState.UP;
			addAction(Actions.sequence(_actionUp, Actions.run(new Runnable() {
				@Override
				public void run() {
					setState(BodyPartState.DOWN);
				}})));
			break;
		case DOWN:
			_state = BodyPartState.DOWN;
			addAction(Actions.sequence(_actionDown, Actions.run(new Runnable() {
				@Override
				public void run() {
					setState(BodyPartState.UP);
				}})));
			break;
		}
		
	}
	
	/**
	 * Truncates to whole pixels so the part does not sit between pixels.
	 */
	@Override
	public void setPosition(float x, float y) {
		 super.setPosition((int)x, (int)y);
	}
	
	public void setFlipedX(boolean value) {
		this._isFlipedX = value;
	}
}
