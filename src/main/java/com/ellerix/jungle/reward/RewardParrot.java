/*
 * Reward parrot that paces left and right while its feet dance in turn. The body is the first
 * region of its atlas; the tail, wings and feet are separate actors that it sizes, draws, flips
 * and positions itself. setState queues a two-second move of a fifth of the display width, and the
 * move's callback starts the opposite move, so the walk repeats forever. Each move step calls
 * setPosition, which lays the parts out around the body for the current facing.
 */
package com.ellerix.jungle.reward;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.parrot.Foot;
import com.ellerix.jungle.parrot.Tail;
import com.ellerix.jungle.parrot.Wing;

public class RewardParrot extends Actor {

	public enum RewardParrotState {
		 MOVE_TO_LEFT, MOVE_TO_RIGHT
	}
	
	private RewardParrotState _state;
	private boolean _isFlip = false;
	
	private TextureRegion _body;
	
	private Tail _tail;
	private Wing _rightWing;
	private Wing _leftWing;
	private Foot _rightFoot;
	private Foot _leftFoot;
	/**
	 * The foot most recently set dancing; act watches it so it can hand the dance to the other
	 * foot.
	 */
	private Foot _currentFoot;
	
	public RewardParrot(int width){
		
		 Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager()
				 .getTextureAtlas("parrot/parrot/body/body.atlas").getRegions();
		 
		 _body = regions.get(0);
		 setWidth(width);
		 setHeight();
		 
    	
		// Part sizes are fractions of the body width; e.g. width 200 gives a 60-wide tail, 28-wide
		// wings and 70-wide feet.
		_tail = new Tail((int) (width * 0.3f), false);
		_rightWing = new Wing((int) (width * 0.14f), false);
		_leftWing = new Wing((int) (width * 0.14f), false);
		_rightFoot = new Foot(GdxGame.getInstance().getAssetManager()
				 .getTextureAtlas("parrot/parrot/right_foot/foot.atlas"),
				 (int) (width * 0.35f), false);
		
		_leftFoot = new Foot(GdxGame.getInstance().getAssetManager()
				 .getTextureAtlas("parrot/parrot/left_foot/foot.atlas"),
				 (int) (width * 0.35f), false);
		
		_currentFoot = _rightFoot;
       }
	
	
	private void setHeight(){
		int originalHeight = _body.getRegionHeight();
		int originalWidth = _body.getRegionWidth();
		
		int height = (int) ((originalHeight * getWidth()) / originalWidth);
		
		setHeight(height);
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		
		// Draw order sets the layering: left foot, tail and left wing behind the body, right foot
		// and right wing in front.
		_leftFoot.draw(batch, parentAlpha);
		_tail.draw(batch, parentAlpha);
		_leftWing.draw(batch, parentAlpha);
		drawRegion(_body, batch);
		_rightFoot.draw(batch, parentAlpha);
		_rightWing.draw(batch, parentAlpha);
    }	
	
	
	@Override
    public void act (float delta) {
    	// Runs the queued moveTo and run actions that drive the pacing.
    	super.act(delta);
    	
    	_leftFoot.act(delta);
    	_rightFoot.act(delta);
    	
    	// alternate the dancing foot once the current one stops
    	if (_currentFoot.getState() == Foot.FootState.DONT_MOVE){
    		// The first hand-off goes from the right foot to the left, since _currentFoot starts
    		// as the right foot.
    		if (_currentFoot == _rightFoot){
    			_leftFoot.setState(Foot.FootState.DANCE);
    			_currentFoot = _leftFoot;
    		} else {
    			_rightFoot.setState(Foot.FootState.DANCE);
    			_currentFoot = _rightFoot;
    		}
    			
    	}
    }
	
	public void drawRegion(TextureRegion region, Batch batch) {
        batch.draw(
        		region.getTexture(), 
        		this.getX(), 
        		this.getY(), 
        		this.getOriginX(), 
        		this.getOriginY(), 
        		this.getWidth(), 
        		this.getHeight(), 
        		this.getScaleX(), 
        		this.getScaleY(), 
        		this.getRotation(), 
        		region.getRegionX(),
        		region.getRegionY(),
        		region.getRegionWidth(),
        		region.getRegionHeight(),
                _isFlip,
                false
        		);
	}
	
	@Override
	public void setPosition(float x, float y, int alignment) {
		// libGDX's moveTo sets the position here; passed on so the parts walk with the body.
		setPosition(x, y);
	}
	
	@Override
	public void setPosition(float x, float y) {
		// The body position is truncated to whole units, while the part offsets below use the
		// untruncated x and y.
		super.setPosition((int)x, (int)y);
		// Flipped offsets roughly mirror the unflipped layout; e.g. the tail sits 0.73 of the
		// width to the right instead of 0.05 of it to the left.
		if (_isFlip){
			_tail.setPosition(getWidth() * 0.73f + x ,  y - getHeight() * 0.37f);
			_rightWing.setPosition(getWidth() * 0.6f + x ,  getHeight() * 0.06f + y);
			_leftWing.setPosition(getWidth() * 0.4f + x ,  getHeight() * 0.1f + y);
			_rightFoot.setPosition(getWidth() * 0.42f + x,  y - getHeight() * 0.14f);
			_leftFoot.setPosition(getWidth() * 0.3f + x,  y - getHeight() * 0.1f);
		} else{
			
			 _tail.setPosition(x - getWidth() * 0.05f,  y - getHeight() * 0.37f);
			 _rightWing.setPosition(getWidth() * 0.23f + x,  getHeight() * 0.06f + y);
			 _leftWing.setPosition(getWidth() * 0.45f + x,  getHeight() * 0.1f + y);
	    	
			 
			 _rightFoot.setPosition(getWidth() * 0.22f + x,  y - getHeight() * 0.14f);
			 _leftFoot.setPosition(getWidth() * 0.33f + x,  y - getHeight() * 0.1f);
		}
    	
	}
	
	
	public void setState(RewardParrotState state) {
		_state = state;
		
		switch (_state) {
		case MOVE_TO_LEFT:
			// Flipping before the move means the move's first setPosition already uses the flipped
			// layout.
			setFliped(true);
			this.addAction(Actions.sequence(
					Actions.moveTo(this.getX() - GdxGame.DISPLAY_WIDTH * 0.2f, this.getY(), 2f),
					Actions.run(new Runnable(){
						@Override
						public void run() {
							setState(RewardParrotState.MOVE_TO_RIGHT);
						}
					})
					)
			);
			break;
			
		case MOVE_TO_RIGHT:
			setFliped(false);
			this.addAction(Actions.sequence(
					Actions.moveTo(this.getX() + GdxGame.DISPLAY_WIDTH * 0.2f, this.getY(), 2f),
					Actions.run(new Runnable(){
						@Override
						public void run() {
							setState(RewardParrotState.MOVE_TO_LEFT);
						}
					})
					)
			);
			break;
		}
	}
	
	private void setFliped(boolean isFlip){
		// Every part gets the same flag, so the whole bird faces the direction of travel.
		_isFlip = isFlip;
		_tail.setFlipedX(isFlip);
		_rightWing.setFlipedX(isFlip);
		_leftWing.setFlipedX(isFlip);
		_rightFoot.setFlipedX(isFlip);
		_leftFoot.setFlipedX(isFlip);
	}
}
