/*
 * Draws the monkey's head. In NORMAL it shows the atlas's first region. After setState(EATING) it
 * plays every atlas region once at 0.18 seconds per frame and returns to NORMAL when the last
 * frame has passed. act drives the clock only while eating, and the flip flags mirror whatever
 * draw picks.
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

public class Head extends Actor {
	public static enum HeadState {
		NORMAL,
		EATING
	}

	private float _stateTime = 0;

	private Boolean _isFlippedX = false;
	private Boolean _isFlippedY = false;
	private HeadState _state = HeadState.NORMAL;

	private TextureRegion _region;
	private Animation<TextureRegion> _eatingAnimation;

	public Head(int width, Boolean isFlippedX, Boolean isFlippedY) {
		Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("monkey/head/head.atlas").getRegions();
		// The still image is also the animation's first frame, so the first eating frame matches
		// NORMAL.
		_region = regions.get(0);

		setWidth(width);
		// setHeight reads _region, so it must stay after that assignment and after setWidth.
		setHeight();

		_isFlippedX = isFlippedX;
		_isFlippedY = isFlippedY;

		_eatingAnimation = new Animation(0.18f, regions);
	}

	public void setHeight() {
		int originalHeight = _region.getRegionHeight();
		int originalWidth = _region.getRegionWidth();

		// The int cast drops the fraction, so a computed 333.6 becomes 333.
		int height = (int) (originalHeight * getWidth() / originalWidth);
		setHeight(height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		switch (_state) {
			case NORMAL: {
				drawTextureRegion(batch, _region);
				break;
			}
			case EATING: {
				drawTextureRegion(batch, _eatingAnimation.getKeyFrame(_stateTime, false));
				break;
			}
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		switch (_state) {
			case EATING: {
				// Uses the frame time from Gdx.graphics rather than the delta passed in, so the
				// pace follows real frame time.
				_stateTime += Gdx.graphics.getDeltaTime();

				if (_eatingAnimation.isAnimationFinished(_stateTime)) {
					setState(HeadState.NORMAL);
				}
				break;
			}
		}
	}

	public void drawTextureRegion(Batch batch, TextureRegion region) {
		// A zero origin makes rotation and scale act about the bottom-left corner.
		batch.draw(region.getTexture(), getX(), getY(), 0, 0, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(), _isFlippedX, _isFlippedY);
	}

	public void setState(HeadState state) {
		switch (state) {
			case NORMAL: {
				_state = HeadState.NORMAL;
				break;
			}
			case EATING: {
				_state = HeadState.EATING;
				// Restarting at zero lets every eating request play the full animation.
				_stateTime = 0f;
				
				break;
			}
		}
	}
}
