/*
 * Animated crab legs that show a still pose, a looping walk or a one-shot jump, all cut from one
 * texture atlas. Each frame is drawn twice: once as it is and once flipped horizontally to its
 * right. Callers switch modes through setState, and draw picks the frame for the current mode.
 * Each frame, act advances the clip time and, when a jump ends, restores the mode that was active
 * before it.
 */
package com.ellerix.jungle.crab;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Legs extends Actor {
	
	private float _stateTime = 0f;
	private LegsState _state = LegsState.STAY;
	private LegsState _prevState = _state;
	private TextureRegion _region;
	
	private Animation<TextureRegion> _walkAnimation;
	private Animation<TextureRegion> _jumpAnimation;
	
	public Legs(int width) {
		Array<TextureAtlas.AtlasRegion> regions = 
				GdxGame.getInstance().getAssetManager().getTextureAtlas("crab/leg/leg.atlas").getRegions();
		_region = new TextureRegion(regions.get(0));
		
		setWidth(width);
		setHeight();
		
		Array<TextureAtlas.AtlasRegion> walk_frames = new Array<TextureAtlas.AtlasRegion>();
		walk_frames.add(regions.get(0));
		walk_frames.add(regions.get(1));
		walk_frames.add(regions.get(2));
		walk_frames.add(regions.get(3));
		// Four frames at 0.08 s each make a 0.32 s cycle, which draw loops.
		_walkAnimation = new Animation(0.08f, walk_frames);
		
		Array<TextureAtlas.AtlasRegion> jump_frames = new Array<TextureAtlas.AtlasRegion>();
		jump_frames.add(regions.get(4));
		jump_frames.add(regions.get(5));
		jump_frames.add(regions.get(6));
		jump_frames.add(regions.get(7));
		jump_frames.add(regions.get(6));
		jump_frames.add(regions.get(5));
		jump_frames.add(regions.get(4));
		// Frames 4 to 7 and back again give seven frames at 0.12 s, so one jump lasts 0.84 s
		// before act ends it.
		_jumpAnimation = new Animation(0.12f, jump_frames);
	}
	
	public void setHeight() {
		int region_height = _region.getRegionHeight();
		int width = _region.getRegionWidth();
		// Keeps the region's aspect ratio at the chosen width: a 200x100 region at width 80 gives
		// 100*80/200 = 40, truncated to an int.
		int height = (int)((region_height * getWidth()) / width);
		setHeight(height);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		switch(_state) {
		case STAY:
			drawTextureRegion(batch, _region);
			break;
		case WALK:
			drawTextureRegion(batch, _walkAnimation.getKeyFrame(_stateTime, true));
			break;
		case JUMP:
			drawTextureRegion(batch, _jumpAnimation.getKeyFrame(_stateTime, false));
			break;
		}	
	}
	
	public void drawTextureRegion(Batch batch, TextureRegion region) {
		// original
		batch.draw(region, getX(), getY(), getWidth(), getHeight());
		
		// mirror
		Texture texture = region.getTexture();
		float x = getX();
		// The copy is shifted right by 1.6 widths and flipped on X. Unlike the first draw, it also
		// applies the actor's scale and rotation about its bottom-left corner.
		batch.draw(texture, x + (getWidth() * 1.6f), getY(),
				0, 0, getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation(), region.getRegionX(), region.getRegionY(),
				region.getRegionWidth(), region.getRegionHeight(), true, false);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		switch(_state) {
		case WALK:
			_stateTime += Gdx.graphics.getDeltaTime();
			break;
		case JUMP:
			_stateTime += Gdx.graphics.getDeltaTime();
			if (_jumpAnimation.isAnimationFinished(_stateTime)) {
				// Going back to WALK passes through setState, which restarts the walk cycle at
				// time zero.
				setState(_prevState);
			}
			break;
		}
	}
	
	public void setState(LegsState state) {
		switch (state) {
		case STAY:
			_state = LegsState.STAY;
			break;
		case WALK:
			_stateTime = 0;
			_state = LegsState.WALK;
			break;
		case JUMP:
			_stateTime = 0;
			// A jump records the previous mode only when it starts from another mode. Retriggering
			// mid-jump restarts the clip but still returns to the pre-jump mode.
			if (_state != LegsState.JUMP) {
				_prevState = _state;
			}
			_state = LegsState.JUMP;
			break;
		}
	}
	
	public LegsState getState() {
		return _state;
	}
	
	public enum LegsState {
		STAY,
		WALK,
		JUMP
	}

}
