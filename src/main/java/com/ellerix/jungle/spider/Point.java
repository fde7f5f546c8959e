/*
 * A tappable dot that pulses in size while ACTIVE and shows a static second atlas frame once
 * NOT_ACTIVE, playing the correct-tap sound on that change.
 */
package com.ellerix.jungle.spider;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Point extends Actor {
	private float scale = 1.0f;
	private float inc = -0.04f;

	public static enum PointState {
		ACTIVE, NOT_ACTIVE
	};

	private PointState _state = PointState.NOT_ACTIVE;
	/**
	 * Initialized before the constructor body runs, so setHeight can already read the first
	 * region.
	 */
	private Array<TextureAtlas.AtlasRegion> _regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("spider/point/point.atlas").getRegions();
	private int _index;

	public Point(int width, int index) {
		super();
		setWidth(width);
		setHeight();
		this._index = index;
		// A centred origin makes the pulsing scale shrink and grow about the middle.
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public void setHeight() {
		TextureRegion region = this._regions.get(0);
		int realHeight = region.getRegionHeight();
		int realWidth = region.getRegionWidth();
		int height = (int) (realHeight * getWidth() / realWidth);
		setHeight(height);
	}

	public void setState(PointState state) {
		this._state = state;
		switch (state) {
		case ACTIVE:
			break;
		case NOT_ACTIVE:
			GdxGame.getInstance().getSoundManager().playSound(GdxGame.getInstance().getAssetManager().getSound("sounds/spider_right_sfx.ogg"));
			break;
		default:
			break;
		}
	}

	public PointState getState() {
		return _state;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		switch (this._state) {
		case ACTIVE:
			drawRegion(this._regions.get(0), batch, parentAlpha);
			break;
		case NOT_ACTIVE:
			batch.draw(this._regions.get(1), getX(), getY(), getWidth(), getHeight());
			break;
		}
	}

	@Override
	public void act(float delta) {
		switch (this._state) {
		case ACTIVE:
			// Each act call shrinks scale by 0.04 until it falls under 0.5, then grows it by 0.02,
			// half as fast, until it passes 1 and is clamped back to 1; the steps are per call,
			// not scaled by delta.
			scale = scale + inc;
			if (scale < 0.5f) {
				inc = 0.02f;
			} else if (scale > 1f) {
				inc = -0.04f;
				scale = 1f;
			}
			break;
		}

	}

	private void drawRegion(TextureAtlas.AtlasRegion atlasRegion, Batch batch, float parentAlpha) {
		batch.draw(atlasRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), this.scale, this.scale, getRotation());
	}

	public int getIndex() {
		return _index;
	}

	public boolean hit(float touchX, float touchY) {
		// Tests the unscaled box with inclusive edges, so the hit area does not follow the pulse.
		return touchX >= getX() && touchX <= getX() + getWidth() && touchY >= getY() && touchY <= getY() + getHeight();
	}
}
