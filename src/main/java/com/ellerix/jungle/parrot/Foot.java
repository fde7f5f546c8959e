/*
 * A foot actor that shows the first region of its atlas while still. In DANCE it plays all atlas
 * regions once, at 0.05 s per frame, then returns to DONT_MOVE by itself. setState(DANCE) resets
 * the clock, act advances it and checks for the end, and draw picks either the still region or the
 * current key frame. All three share _state and _stateTime.
 */
package com.ellerix.jungle.parrot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class Foot extends Actor {
	
	public enum FootState {
		DONT_MOVE, DANCE
	}
	
	private FootState _state = FootState.DONT_MOVE;
	private Animation<TextureRegion> _danceAnimation;
	private float _stateTime = 0;
	
	private TextureRegion _region;	
	private boolean _isFlipedX = false;
	
	public Foot(TextureAtlas footAtlas, int width, boolean flipX) {
		// The first region sets the still pose and the height, and all regions become dance frames
		// in atlas order.
		Array<TextureAtlas.AtlasRegion> regions = footAtlas.getRegions();
		this._region = regions.get(0);
		setWidth(width);
		setHeight();
		this._isFlipedX = flipX;
		_danceAnimation = new Animation(0.05f, regions);
	}
	
	/**
	 * Same aspect-ratio rule as the still region: height = width × regionHeight / regionWidth,
	 * truncated.
	 */
	public void setHeight() {
		int regionHeight = _region.getRegionHeight();
		int regionWidth = _region.getRegionWidth();
		int height = (int) (getWidth() * regionHeight / regionWidth);
		
		setHeight(height);
	}	
	
	public void draw (Batch batch, float parentAlpha) {
		switch (_state) {
		case DONT_MOVE:
			drawTextureRegion(_region, batch);
			break;
		case DANCE:
			// Non-looping, so past the end the last frame is held until act leaves DANCE.
			TextureRegion keyFrame = _danceAnimation.getKeyFrame(_stateTime, false);
			drawTextureRegion(keyFrame, batch);
			break;
		}
	}
	
	/**
	 * The clock advances by Gdx.graphics' frame time rather than the delta argument. The finished
	 * check comes first, so with 4 frames DANCE ends on the first act after _stateTime reaches 0.2
	 * s.
	 */
	@Override
	public void act(float delta) {
		switch (_state) {
		case DANCE:
			if (_danceAnimation.isAnimationFinished(_stateTime)) {
				setState(FootState.DONT_MOVE);
			}
			else {
				_stateTime += Gdx.graphics.getDeltaTime();
			}
			break;
		}
	}
	
	
	/**
	 * Uses the texture overload so the region can be mirrored on X only.
	 */
	public void drawTextureRegion(TextureRegion region, Batch batch) {
		batch.draw(region.getTexture(), getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(),
                region.getRegionX(), region.getRegionY(), region.getRegionWidth(),
                region.getRegionHeight(), _isFlipedX, false);
	}
	
	public void setState(FootState newState) {
		switch (newState) {
		case DONT_MOVE:
			_state = FootState.DONT_MOVE;
			break;
		case DANCE:
			_state = FootState.DANCE;
			// Entering DANCE again while dancing restarts from the first frame.
			_stateTime = 0F;
			break;
		}
	}
	
	@Override
	public void setPosition(float x, float y) {
		 super.setPosition((int)x, (int)y);
	}
	
	public void setFlipedX(boolean value) {
		this._isFlipedX = value;
	}
	
	public FootState getState() {
		return _state;
	}
}
