/*
 * Draws the monkey's hand from all regions of one texture atlas. While holding the banana it shows
 * the first frame. After setHandState(EATING) it plays every frame once at 0.18 seconds each and
 * then falls back to holding. act advances the clock only while eating, draw picks the frame by
 * state, and the two flags mirror it.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Hand extends Actor {
	private float _stateTime = 0;

	private Boolean _isFlipedX = false;
	private Boolean _isFlipedY = false;
	private HandState _state = HandState.HOLDING_BANANA;

	private Animation<TextureRegion> _eatingAnimation;
	
	public static enum HandState {
		HOLDING_BANANA,
		EATING,
	}
	
	public Hand(int width, Boolean isFlippedX, Boolean isFlippedY) {
		
		Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/hand/hand.atlas").getRegions();

		_isFlipedX = isFlippedX;
		_isFlipedY = isFlippedY;

		// The animation must exist before setHeight runs, because setHeight reads its first frame.
		_eatingAnimation = new Animation(0.18f, regions);

		setWidth(width);
		setHeight();
	}

	/**
	 * Height keeps the first frame's aspect ratio, truncated to int. A 40x60 frame at width 100
	 * gives height 150.
	 */
	public void setHeight() {
		TextureRegion region = _eatingAnimation.getKeyFrame(0);
		int originalHeight = region.getRegionHeight();
		int originalWidth = region.getRegionWidth();
		
		int height = (int) (originalHeight * getWidth() / originalWidth);
		
		setHeight(height);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		switch (_state) {
			case HOLDING_BANANA: drawTextureRegion(batch, _eatingAnimation.getKeyFrame(0)); break;
			case EATING: drawTextureRegion(batch, _eatingAnimation.getKeyFrame(_stateTime, false)); break;
		}
	}

	public void drawTextureRegion(Batch batch, TextureRegion region) {
		// Origin 0,0 makes scale and rotation apply about the bottom-left corner.
		batch.draw(region.getTexture(), getX(), getY(), 0, 0, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(), _isFlipedX, _isFlipedY);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		switch (_state) {
			case EATING: {
				// The clock advances by Gdx.graphics frame time, not by delta. With five frames,
				// the animation counts as finished once the clock reaches about 0.9 seconds.
				_stateTime += Gdx.graphics.getDeltaTime();
				
				if (_eatingAnimation.isAnimationFinished(_stateTime)) {
					setHandState(HandState.HOLDING_BANANA);
				}
				break;
			}
		}
	}
	
	public void setHandState(HandState state) {
		switch (state) {
			case HOLDING_BANANA: {
				_state = HandState.HOLDING_BANANA;
				break;
			}
			case EATING: {
				// Resetting to zero means each EATING request, even one made mid-animation,
				// replays from the first frame.
				_stateTime = 0f;
				_state = HandState.EATING;
				
				break;
			}
		}
	}

	public HandState getState() {
		return _state;
	}

	/**
	 * Only the vertical flip can change after construction. The horizontal flip stays as given to
	 * the constructor.
	 */
	public void setFlipedY(boolean isFlippedY) {
		_isFlipedY = isFlippedY;
	}
}
