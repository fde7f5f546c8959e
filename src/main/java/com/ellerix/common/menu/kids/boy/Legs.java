/*
 * Draws the boy's legs as either a still frame or a four-frame walk animation that plays once.
 * setState(WALK) resets the animation clock, act advances it each frame and switches back to STAY
 * once the last frame has run out, and draw picks the frame from the current state and clock.
 * Flipping changes which draw path is used.
 */
package com.ellerix.common.menu.kids.boy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Legs extends Actor {

	public static enum LegsState {
		STAY, WALK
	}

	private boolean _flipX = false;

	private float _stateTime = 0f;
	private LegsState _state = LegsState.STAY;

	protected TextureRegion _region;
	private Animation<TextureRegion> _walkAnimation;

	public Legs(int width) {
		TextureAtlas atlas = GdxGame.getInstance().getAssetManager()
				.getTextureAtlas("menu/boy/legs/legs.atlas");
		Array<TextureAtlas.AtlasRegion> regions = atlas.getRegions();

		// Region 4 is the standing frame and also sets the aspect ratio; regions 0 to 3 form the
		// walk cycle.
		_region = regions.get(4);
		// Set relative width on the screen
		setWidth(width);
		// Calculate and set real device height
		setHeight();

		Array<TextureAtlas.AtlasRegion> walkRegions = new Array<TextureAtlas.AtlasRegion>();
		walkRegions.add(regions.get(0));
		walkRegions.add(regions.get(1));
		walkRegions.add(regions.get(2));
		walkRegions.add(regions.get(3));
		// Each frame lasts 0.18 s, so one walk pass takes 4 * 0.18 = 0.72 s.
		_walkAnimation = new Animation(0.18f,
				walkRegions);
	}

	public void setHeight() {
		int originalHeight = _region.getRegionHeight();
		int originalWidth = _region.getRegionWidth();
		int height = (int) (originalHeight * getWidth() / originalWidth);
		setHeight(height);
	};

	@Override
	public void draw(Batch batch, float parentAlpha) {
		switch (_state) {
		case STAY:
			drawTextureRegion(batch, _region);
			break;

		case WALK:
			drawTextureRegion(batch,
					_walkAnimation.getKeyFrame(_stateTime, false));
			break;
		}
	}

	public void drawTextureRegion(Batch batch, TextureRegion region) {
		// Flipped frames are drawn at the actor's own x with origin, scale and rotation applied.
		// Unflipped frames are shifted left by 0.85 of the width and drawn without those
		// transforms.
		if (_flipX) {
			batch.draw(region.getTexture(), getX(), getY(), getOriginX(),
					getOriginY(), getWidth(), getHeight(), getScaleX(),
					getScaleY(), getRotation(), region.getRegionX(),
					region.getRegionY(), region.getRegionWidth(),
					region.getRegionHeight(), _flipX, false);
		} else {
			batch.draw(region, getX() - getWidth() * 0.85f, getY(), getWidth(),
					getHeight());
		}

	}

	@Override
	public void act(float delta) {
		if (_state == LegsState.WALK) {
			// The check runs before the clock advances, so STAY is entered on the first act after
			// the clock passes 0.72 s.
			if (_walkAnimation.isAnimationFinished(_stateTime)) {
				setState(LegsState.STAY);
			} else {
				_stateTime += Gdx.graphics.getDeltaTime();
			}
		}
	}

	public void setState(LegsState state) {
		this._state = state;
		switch (_state) {
		case WALK:
			// Only WALK resets the clock; STAY leaves it as it is.
			_stateTime = 0f;
			break;
		case STAY:
			break;
		}
	}

	public LegsState getState() {
		return _state;
	}

	public void setFlipedX(boolean isFlipedX) {
		this._flipX = isFlipedX;
	}
}
