/*
 * Draws a looping glow animation whose five frames are drawn at random from the light atlas,
 * repeats allowed, so each instance flickers in its own sequence. Its height follows the aspect
 * ratio of the atlas's first region, and act advances the animation clock.
 */
package com.ellerix.common.reward;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Light extends Actor {
	
	private Animation<TextureRegion> _lightAnimation;
	private float _stateTime = 0f;

	public Light(float width) {
		Array<TextureAtlas.AtlasRegion> _regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("reward/light/light.atlas").getRegions();

		Array<TextureAtlas.AtlasRegion> _animationRegions = new Array<TextureAtlas.AtlasRegion>();
		TextureAtlas.AtlasRegion region;
		for (int i = 0; i < 5; i++) {
			int random = MathUtils.random(_regions.size - 1);
			region = _regions.get(random);
			_animationRegions.add(region);
		}
		// Each frame lasts 0.35 seconds, so one loop of five frames takes 1.75 seconds.
		_lightAnimation = new Animation(0.35f, _animationRegions);
		
		setWidth(width);
		setHeight(_regions.get(0));
	}
	
	public void setHeight(TextureRegion region) {
		int originalHeight = region.getRegionHeight();
		int originalWidth = region.getRegionWidth();
		int height = (int) (originalHeight * getWidth() / originalWidth);
		setHeight(height);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(_lightAnimation.getKeyFrame(_stateTime, true), getX(), getY(), getWidth(), getHeight());
	}

	/**
	 * The clock advances by the global frame time from Gdx.graphics rather than by the delta
	 * argument, so a different delta passed in does not change the flicker speed.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		_stateTime += Gdx.graphics.getDeltaTime();
	}

}
