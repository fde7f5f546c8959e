/*
 * Draws a region that spins about its centre by a fixed step on every act call. The default
 * constructor loads the reward back texture at 1.6 times the display width. Both constructors set
 * the width, derive the height from the region's aspect ratio, and only then put the origin at the
 * centre, which needs the final size.
 */
package com.ellerix.common.reward;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;

public class RewardBack extends Actor  {
	
	private float _alpha = 0f;
	private TextureRegion _region;
	
	public RewardBack() {
		_region = new TextureRegion(GdxGame.getInstance().getAssetManager().getTexture("reward/back.png"));
		setWidth(GdxGame.DISPLAY_WIDTH * 1.6f);
		setHeight();
		
		setOrigin(getWidth() / 2f, getHeight() / 2f);
	}

	public RewardBack(TextureRegion region, float width) {
		_region = region;
		setWidth(width);
		setHeight();
		
		setOrigin(getWidth() / 2f, getHeight() / 2f);
	}
	
	public void setHeight() {
		int originalHeight = _region.getRegionHeight();
		int originalWidth = _region.getRegionWidth();
		int height = (int) (originalHeight * getWidth() / originalWidth);
		setHeight(height);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// The angle grows by half a degree per call, so it follows frame count, not time: 60 calls
		// turn it 30 degrees.
		_alpha += 0.5f;
		setRotation(_alpha);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(_region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition((int) x, (int) y);
	}
}
