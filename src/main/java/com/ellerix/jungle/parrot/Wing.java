/*
 * Flapping parrot wing actor that draws its texture with its own rotation counter instead of the
 * actor's rotation. setState chooses between holding still and flapping, and each act call in FLY
 * swings that counter back and forth. The flip flag mirrors the drawn image horizontally.
 */
package com.ellerix.jungle.parrot;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;

public class Wing extends Actor {
	protected TextureRegion _region;
	private boolean _isFlipedX = false;
	/**
	 * Degrees passed to draw; it changes once per act call and is not scaled by delta.
	 */
	private int _rotation = 0;
	/**
	 * Step added per act call. It starts at 1, so the first upswing is slow before the 8-degree
	 * steps take over.
	 */
	private int _inc = 1;
	
	public enum WingState {
		DONT_MOVE, FLY
	}
	private WingState _state = WingState.DONT_MOVE;
	
	public Wing(int width, boolean isFlipedX){
		_region = new TextureRegion(GdxGame.getInstance().getAssetManager().getTexture("parrot/parrot/wing.png"));
		_isFlipedX = isFlipedX;
		
		setWidth(width);
		setHeight();
		
		setOrigin(getWidth(), getHeight());
	}

	
	/**
	 * Keeps the texture's aspect ratio for the current width, truncated to an int; e.g. a 200x100
	 * texture at width 50 gives height 25.
	 */
	public void setHeight(){
		int originalHeight = _region.getRegionHeight();
		int originalWidth = _region.getRegionWidth();

		int height = (int) ((originalHeight * this.getWidth()) / originalWidth);
		
		this.setHeight(height);
	}
	
	@Override
    public void draw (Batch batch, float parentAlpha) {
        batch.draw(_region.getTexture(), 
        		this.getX(), 
        		this.getY(), 
        		this.getOriginX(), 
        		this.getOriginY(), 
        		this.getWidth(), 
        		this.getHeight(), 
        		this.getScaleX(), 
        		this.getScaleY(), 
        		_rotation, 
        		_region.getRegionX(),
        		_region.getRegionY(),
        		_region.getRegionWidth(),
        		_region.getRegionHeight(),
                _isFlipedX,
                false
        		);
    }
	
	 public void setState(WingState state){
	    	_state = state;
	    	switch (_state) {
			case DONT_MOVE:
				_rotation = 0;
				break;
			case FLY:
				break;
			}
	    }
		
		@Override
	    public void act (float delta) {
			 switch (_state) {
	 		case FLY:
	 			_rotation += _inc;
	 			// From 0 the counter climbs by 1 to 21, then steps by 8 through 13, 5, -3, -11,
	 			// -19 to -27, then back up to 21, so it swings between about -27 and 21.
	 			if (_rotation > 20){
	 				_inc = -8;
	 			} else if (_rotation < -20){
	 				_inc = 8;
	 			}
	 			break;
	 		case DONT_MOVE:
	 			break;
	 		}
	    }


	public void setFlipedX(boolean isFlipedX) {
		_isFlipedX = isFlipedX;
	}
}
