/*
 * Looping walk animation for the spider's feet, using every region of its atlas in order as frames
 * of the given duration.
 */
package com.ellerix.jungle.crab.spider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Feet extends Actor {

	private float _stateTime = 0f;
	
	private Animation<TextureRegion> _walkAnimation;
	
	public Feet(float width, float frame_duration) {
		Array<TextureAtlas.AtlasRegion> regions = 
				GdxGame.getInstance().getAssetManager().getTextureAtlas("spider/reward/feet/feet.atlas").getRegions();
		_walkAnimation = new Animation(frame_duration, regions);
		setWidth(width);
		setHeight(regions.get(0));
	}
	
	public void setHeight(TextureRegion region) {
		int region_height = region.getRegionHeight();
		int region_width = region.getRegionWidth();
		// Uses the first frame's aspect ratio: a 300x150 region at width 120 gives a height of 60.
		int height = (int)((region_height * getWidth()) / region_width);
		setHeight(height);		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Time is never reset, and draw loops over it, so the cycle carries on from where it stood
		// each time act is called.
		_stateTime += Gdx.graphics.getDeltaTime();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(_walkAnimation.getKeyFrame(_stateTime, true), getX(), getY(), getWidth(), getHeight());
	}

}
