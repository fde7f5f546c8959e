/*
 * Shows eyes that stay open for a random number of act calls, then play a short three-frame blink
 * and reopen with a new random wait. The wait counts act calls, but the blink runs on frame time.
 */
package com.ellerix.jungle.crab;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Eyes extends Actor {
	private EyesState _eyesState;
	private float _stateTime = 0f;
	private int _timer;
	/**
	 * Set by the field initializer, so the first blink also waits a random period.
	 */
	private int _blinkingPeriod = getBlinkingPeriod();
	private Animation<TextureRegion> _blinkAnimation;

	protected TextureRegion _region;

	public Eyes(int width) {
		_eyesState = EyesState.OPEN;
		Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager()
				.getTextureAtlas("crab/eyes/eyes.atlas").getRegions();
		_region = regions.get(0);
		setWidth(width);
		setHeight();
		Array<TextureAtlas.AtlasRegion> blink = new Array<TextureAtlas.AtlasRegion>();
		blink.add(regions.get(0));
		// Blink frames are atlas regions 0, 3 and 4 at 0.08 s each, so a blink lasts about 0.24 s.
		blink.add(regions.get(3));
		blink.add(regions.get(4));
		_blinkAnimation = new Animation(0.08f, blink);
	}

	public void setHeight() {
		int originalHeight = _region.getRegionHeight();
		int originalWidth = _region.getRegionWidth();

		int height = (int) (originalHeight * getWidth() / originalWidth);

		setHeight(height);
	}

	public void draw(Batch batch, float parentAlpha) {
		switch (_eyesState) {
		case OPEN:
			batch.draw(_region, getX(), getY(), getWidth(), getHeight());
			break;
		case BLINKING:
			batch.draw(_blinkAnimation.getKeyFrame(_stateTime, false), getX(),
					getY(), getWidth(), getHeight());
			break;
		default:
			break;
		}
	}

	public void act(float delta) {
		super.act(delta);

		if (_eyesState == EyesState.OPEN) {
			if (_timer < _blinkingPeriod) {
				_timer++;
			} else {
				setState(EyesState.BLINKING);
			}
		} else if (_blinkAnimation.isAnimationFinished(_stateTime)) {
			setState(EyesState.OPEN);
		} else {
			// Advances by Gdx frame time, not by the delta argument.
			_stateTime += Gdx.graphics.getDeltaTime();
		}
	}

	public void setState(EyesState state) {
		switch (state) {
		case OPEN:
			// Clearing stateTime lets the next blink start from its first frame.
			_stateTime = 0f;
			_eyesState = EyesState.OPEN;
			_blinkingPeriod = getBlinkingPeriod();
			break;
		case BLINKING:
			// The counter restarts on entering BLINKING, so the next open period counts from zero.
			_timer = 0;
			_eyesState = EyesState.BLINKING;
			break;
		default:
			break;
		}
	}

	// Number of act() calls between blinks, in [100, 600)
	private int getBlinkingPeriod() {
		return (int) ((Math.random() * (600 - 100)) + 100);
	}

	public enum EyesState {
		OPEN, BLINKING;
	}
}
