/*
 * Chameleon actor that moves through four states in order. HIDDEN shows the first color frame with
 * blinking eyes; setState(COLORING) from outside plays the color animation once with a sound; act
 * then switches to WALKING, which loops a walk animation, moves along a per-index path and fades
 * out, and finally to NOT_VISIBLE, which draws nothing. The ChameleonEyes actor is owned here and
 * placed, rotated, drawn and ticked by this class.
 */
package com.ellerix.jungle.chameleon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Chameleon extends Actor {
	
	private int _chameleonIndex;
	private boolean _isFlipped;
	private ChameleonEyes _eyes;
	private ChameleonState _state = ChameleonState.HIDDEN;
	private Animation<TextureRegion> _coloringAnimation;
	private Animation<TextureRegion> _walkingAnimation;
	private Sound _colorSfx;
	private Sound _walkSfx;
	private float _stateTime = 0;
	/**
	 * Opacity used only while walking; it drops by 0.02 per act call, so about 50 calls take it
	 * from 1 to NOT_VISIBLE.
	 */
	private float _alpha = 1.0f;
	
	public Chameleon(int chameleonIndex, boolean isFliped, float chameleonWidth) {		
		_chameleonIndex = chameleonIndex;
		_isFlipped = isFliped;
		
		Array<TextureAtlas.AtlasRegion> _regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("chameleon/colors/chameleon.atlas").getRegions();		
		TextureAtlas.AtlasRegion hameleon = _regions.get(0);
		
		setWidth(chameleonWidth);
		setHeight(hameleon);
		
		_coloringAnimation = new Animation(0.12f, _regions);
		_walkingAnimation = new Animation(0.18f, GdxGame.getInstance().getAssetManager().getTextureAtlas("chameleon/walking/walking.atlas").getRegions());
				
		// Eyes are 28.5% of the chameleon's width and mirror with it; their position is set in
		// setPosition, not here.
		_eyes = new ChameleonEyes((int) (getWidth() * 0.285f));
		if (_isFlipped)
			_eyes.setFlipped();
		
		_colorSfx = GdxGame.getInstance().getAssetManager().getSound("sounds/chameleon_color_sfx.ogg");
		_walkSfx = GdxGame.getInstance().getAssetManager().getSound("sounds/chameleon_run_sfx.ogg");
	}
	
	public ChameleonState getState() {
		return _state;
	}
	
	/**
	 * Keeps the region's aspect ratio at the current width, so setWidth must come first: width 90
	 * with a 300x150 region gives height 45.
	 */
	public void setHeight(TextureRegion region) {
		int originalHeight = region.getRegionHeight();
		int originalWidth = region.getRegionWidth();
				
		setHeight(originalHeight * getWidth() / originalWidth);
	}
	
	private void addWalkingActions() {
		switch (_chameleonIndex) {
		case 1:
			// Targets come from the position at the moment walking starts, and only indexes 1 to
			// 10 move; case 1 goes left 1.2 widths and up half a height over 3 s, run by
			// super.act.
			addAction(Actions.moveTo(getX() - getWidth() * 1.2f, getY() + getHeight() * 0.5f, 3.0f));
			break;
		case 2:
			addAction(Actions.moveTo(getX() - getWidth() * 0.5f, getY() + getHeight() * 0.4f, 3.0f));
			break;
		case 3:
			addAction(Actions.moveTo(0, getY() + getHeight() * 0.1f, 2.0f));
			break;
		case 4:
			addAction(Actions.moveTo(getX() + getWidth(), getY() + getHeight() / 3, 3.0f));
			break;
		case 5:
			addAction(Actions.moveTo(getX() + getWidth(), getY(), 3.0f));
			break;
		case 6:
			addAction(Actions.moveTo(getX() - getWidth() / 2, getY(), 3.0f));
			break;
		case 7:
			addAction(Actions.moveTo(getX() + getWidth() / 2, getY() + getHeight() / 5, 3.0f));
			break;
		case 8:
			addAction(Actions.moveTo(getX() + getWidth(), getY() - getHeight() / 5, 3.0f));
			break;
		case 9:
			addAction(Actions.moveTo(getX() - getWidth(), getY() + getHeight() / 5, 3.0f));
			break;
		case 10:
			addAction(Actions.moveTo(getX() - getWidth() / 2, getY() - getHeight() / 5, 3.0f));
			break;
		}
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		switch (_state) {
		case HIDDEN:
			drawTextureRegion(batch, _coloringAnimation.getKeyFrame(0f, false));
			_eyes.draw(batch, parentAlpha);
			break;
		case COLORING:
			drawTextureRegion(batch, _coloringAnimation.getKeyFrame(_stateTime, false));
			_eyes.draw(batch, parentAlpha);
			break;		
		case WALKING:
			// Fades by tinting the batch alpha, then sets alpha back to 1 so later draws in the
			// batch are not faded.
			if (_alpha > 0) {
				Color c = batch.getColor();
				batch.setColor(c.r, c.g, c.b, _alpha);
				drawTextureRegion(batch, _walkingAnimation.getKeyFrame(_stateTime, true));
				batch.setColor(c.r, c.g, c.b, 1);
			}
		}				
	}
	
	private void drawTextureRegion(Batch batch, TextureRegion region) {		
		// Origin 0,0 makes scale and rotation pivot on the bottom-left corner, and _isFlipped
		// mirrors the frame horizontally.
		batch.draw(region.getTexture(), getX(), getY(), 0, 0, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), 
				region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(), _isFlipped, false);  					
	}
		
	@Override
	public void act(float delta) {
		super.act(delta);
		
		switch (_state) {
		case HIDDEN:
			_eyes.act(delta);
			break;
		case COLORING:
			// _stateTime is not reset on entering WALKING, so the looping walk animation starts at
			// whatever frame that time maps to.
			if (_coloringAnimation.isAnimationFinished(_stateTime))
				setState(ChameleonState.WALKING);
			else
				_stateTime += Gdx.graphics.getDeltaTime();
			break;		
		case WALKING:
			_stateTime += Gdx.graphics.getDeltaTime();
			
			if (_alpha > 0)
				_alpha -= 0.02;
			else
				setState(ChameleonState.NOT_VISIBLE);
			break;
		}
	}
	
	public void setState(ChameleonState state) {
		_state = state;
		
		switch (_state) {
		case COLORING: 
			GdxGame.getInstance().getSoundManager().playSound(_colorSfx);
			
			_stateTime = 0;
			// Only COLORING and WALKING have side effects; HIDDEN and NOT_VISIBLE just store the
			// state.
			setTouchable(Touchable.disabled);
			break;
		case WALKING:
			GdxGame.getInstance().getSoundManager().playSound(_walkSfx);
			
			addWalkingActions();
			break;
		}
	}
	
	@Override
	public void setPosition(float x, float y) {
		// Coordinates are truncated to whole units, and the eyes go to 59% of the height and 69.5%
		// of the width, or 2% when flipped.
		super.setPosition((int)x, (int)y);
		
		if (_isFlipped) {
			_eyes.setX(getX() + getWidth() * 0.020f);
			_eyes.setY(getY() + getHeight() * 0.590f);
		} else {
			_eyes.setX(getX() + getWidth() * 0.695f);
			_eyes.setY(getY() + getHeight() * 0.590f);
		}
	}
	
	@Override
	public void setRotation(float angle) {
		super.setRotation(angle);
		
		_eyes.setRotation(angle);
		
		// rotate the eyes position around the chameleon's origin
		float sinAlfa = MathUtils.sinDeg(angle);
		float cosAlfa = MathUtils.cosDeg(angle);
		
		// Rotates the eyes' current offset from the chameleon's x,y, so it assumes setPosition
		// last put them at the unrotated spot; at 90 degrees an offset (dx, dy) becomes (-dy, dx).
		float oldX = _eyes.getX();
		float oldY = _eyes.getY();
		
		float eyesX = (int)((oldX - getX()) * cosAlfa - (oldY - getY()) * sinAlfa + getX());
		float eyesY = (int)((oldX - getX()) * sinAlfa + (oldY - getY()) * cosAlfa + getY());
		
		_eyes.setPosition(eyesX, eyesY);
	}
	
	public boolean hit(float x, float y) {
		// Strict box test on the unscaled, unrotated bounds; points on the edge miss.
		return x > getX() && x < getX() + getWidth() &&  y > getY() && y < getY() + getHeight();
	}
	
	/**
	 * The sounds belong to the asset manager, which unloads them with the game's assets.
	 */
	public void dispose() {
		_colorSfx = null;
		_walkSfx = null;
	}
	
	public enum ChameleonState {
		HIDDEN,
		COLORING,
		WALKING,
		NOT_VISIBLE
	}
}
