/*
 * Animated crab mouth that rests on a closed frame and plays a happy or upset clip once when
 * asked, then falls back to closed when the clip ends. setMouthState starts a clip, act advances
 * its time and checks for the end, and draw shows the frame for the current state.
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

public class Mouth extends Actor {
	
	private float _stateTime = 0f;
	
	private MouthState _state = MouthState.CLOSE;
	
	private TextureRegion _region;
	
	private Animation<TextureRegion> _happyAnimation;
	private Animation<TextureRegion> _upsetAnimation;
	
	public Mouth(int width) {
		Array<TextureAtlas.AtlasRegion> regions = 
				GdxGame.getInstance().getAssetManager().getTextureAtlas("crab/mouth/mouth.atlas").getRegions();
		_region = new TextureRegion(regions.get(0));
		setWidth(width);
		setHeight();
		
		Array<TextureAtlas.AtlasRegion> movies = new Array<TextureAtlas.AtlasRegion>();
		movies.add(regions.get(0));
		movies.add(regions.get(1));
		movies.add(regions.get(2));
		// Three frames at 0.18 s, so the happy clip lasts 0.54 s.
		_happyAnimation = new Animation(0.18f, movies);
		
		movies = new Array<TextureAtlas.AtlasRegion>();
		movies.add(regions.get(0));
		movies.add(regions.get(3));
		movies.add(regions.get(4));
		movies.add(regions.get(5));
		movies.add(regions.get(6));
		// Starts from the closed frame; five frames at 0.08 s give 0.4 s.
		_upsetAnimation = new Animation(0.08f, movies);
	}
	
	public void setHeight() {
		int region_height = _region.getRegionHeight();
		int width = _region.getRegionWidth();
		// Height follows the first region's aspect ratio at the given width, truncated to an int.
		int height = (int)((region_height * getWidth()) / width);
		setHeight(height);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		switch (_state) {
		case CLOSE:
			batch.draw(_region, getX(), getY(), getWidth(), getHeight());
			break;
		case HAPPY:
			batch.draw(_happyAnimation.getKeyFrame(_stateTime, false), getX(), getY(), getWidth(), getHeight());
			break;
		case UPSET:
			batch.draw(_upsetAnimation.getKeyFrame(_stateTime, false), getX(), getY(), getWidth(), getHeight());
			break;
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		switch(_state) {
		case HAPPY:
			_stateTime += Gdx.graphics.getDeltaTime();
			if (_happyAnimation.isAnimationFinished(_stateTime)) {
				// One-shot clips end here. Without this, the last frame would stay on screen,
				// because getKeyFrame with looping off clamps to it.
				setMouthState(MouthState.CLOSE);
			}
			break;
		case UPSET:
			_stateTime += Gdx.graphics.getDeltaTime();
			if (_upsetAnimation.isAnimationFinished(_stateTime)) {
				setMouthState(MouthState.CLOSE);
			}
			break;
		}
	}
	
	public void setMouthState(MouthState state) {
		_state = state;
		// Setting HAPPY or UPSET again restarts the clip. CLOSE leaves the time alone, since the
		// closed frame does not use it.
		switch (state) {
		case HAPPY:
			_stateTime = 0;
			break;
		case UPSET:
			_stateTime = 0;
			break;
		}
	}
	
	public MouthState getState() {
		return _state;
	}
	
	public enum MouthState {
		CLOSE,
		HAPPY,
		UPSET
	}

}
