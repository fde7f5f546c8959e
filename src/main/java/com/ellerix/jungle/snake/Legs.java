package com.ellerix.jungle.snake;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Ant legs looping their walk over every region of the legs atlas; the ant positions them.
 */
public class Legs extends Actor {

	private Animation<TextureRegion> _walkAnimation;
	/**
	 * Grows without bound; the looping getKeyFrame wraps it.
	 */
	private float _stateTime = 0;
	private boolean _isFlipedX = false;

	/**
	 * The width given is the ant's. The legs take 43% of it: Ant places them 22% in from the left
	 * when facing left and 35% in when flipped, which mirror each other only at that width
	 * (1 - 0.22 - 0.43 = 0.35).
	 */
	public Legs(TextureAtlas atlas, float antWidth) {
		// Each region shows for 0.08 s, so a 10-region atlas loops every 0.8 s.
		_walkAnimation = new Animation<TextureRegion>(0.08f, atlas.getRegions());

		TextureRegion region = atlas.getRegions().get(0);
		setWidth((int) (antWidth * 0.43f));
		// Example: an ant 200 wide gives legs 86 wide, truncated, with the height keeping region
		// 0's aspect ratio.
		setHeight((int) (region.getRegionHeight() * getWidth() / region.getRegionWidth()));
	}

	/**
	 * Set by Ant.init for an ant that walks to the right, and cleared when the ant is pooled.
	 */
	public void setFliped(boolean value) {
		_isFlipedX = value;
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// Like the other animated parts, time comes from the global frame delta.
		_stateTime += Gdx.graphics.getDeltaTime();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegion region = _walkAnimation.getKeyFrame(_stateTime, true);
		// Flipping mirrors only the image inside the legs' box, not their position.
		batch.draw(region.getTexture(), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation(), region.getRegionX(), region.getRegionY(),
				region.getRegionWidth(), region.getRegionHeight(), _isFlipedX, false);
	}
}
