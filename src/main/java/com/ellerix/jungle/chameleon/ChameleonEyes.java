/*
 * Eyes actor that stays open for a random number of act calls, plays its blink frames once, then
 * reopens with a new random wait. It is positioned, drawn and ticked from outside.
 */
package com.ellerix.jungle.chameleon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class ChameleonEyes extends Actor {

	private Array<TextureAtlas.AtlasRegion> _regions;
	
	private Animation<TextureRegion> _eyesAnimation;
	/**
	 * Wait before the next blink, counted in act calls rather than seconds; _timer counts up to it
	 * and the blink starts on the call after they are equal.
	 */
	private int _blinkingPeriod;
	private int _timer;
	private float _stateTime = 0;

	private boolean _isFlipped = false;
	private EyesState _eyesState = EyesState.OPEN;	
	
	public static enum EyesState {OPEN, BLINKING};
	
	public ChameleonEyes(int eyesWidth) {
		_blinkingPeriod = getBlinkingPeriod();
		
		_regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("chameleon/eyes/eyes.atlas").getRegions();
				
		TextureAtlas.AtlasRegion region = _regions.get(0);
		
		setWidth(eyesWidth);
		setHeight(region);
				
		_eyesAnimation = new Animation(0.08f, _regions);
	}
	
	public void setHeight(TextureRegion region) {
		int originalHeight = region.getRegionHeight();
		int originalWidth = region.getRegionWidth();
		
		setHeight(originalHeight * getWidth() / originalWidth);
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		if (_eyesState == EyesState.OPEN) 
			drawEyesTextureRegion(batch, _regions.get(0));
		else 
			drawEyesTextureRegion(batch, _eyesAnimation.getKeyFrame(_stateTime));
	}
		
	private void drawEyesTextureRegion(Batch batch, TextureRegion region) {		
	 	batch.draw(region.getTexture(), getX(), getY(), 0, 0, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), 
	 			region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(), _isFlipped, false);		 	
	}
		 		
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if (_eyesState == EyesState.OPEN) {
			
			if (_timer < _blinkingPeriod) {
				_timer++;
			} else {
				setEyesState(EyesState.BLINKING);
			}
		} else {
			// The blink ends once elapsed time points past the last frame: with 4 regions at 0.08
			// s, 0.32 s gives frame 4, which is above 3, and the eyes reopen.
			int frameNumber = (int) (_stateTime / _eyesAnimation.getFrameDuration());
			
			if ((_regions.size - 1) < frameNumber)				
				setEyesState(EyesState.OPEN);
			else
				_stateTime += Gdx.graphics.getDeltaTime();
		}
	}
	
	private void setEyesState(EyesState state) {
		switch (state) {
		case OPEN:
			_stateTime = 0;
			
			_eyesState = EyesState.OPEN;
			_blinkingPeriod = getBlinkingPeriod();
			break;
		case BLINKING:
			_timer = 0;
			
			_eyesState = EyesState.BLINKING;
			break;
		}
	}
	
	private int getBlinkingPeriod() {
		// Truncation gives a whole number from 100 to 599 act calls.
		return (int) (Math.random() * 500 + 100);
	}
	
	public void setFlipped() {
		_isFlipped = true;
	}
	
	@Override
	public void setScale(float scaleXY) {
		// Multiplies the current scale instead of replacing it, so two calls with 2 leave a scale
		// of 4.
		setScaleX(getScaleX() * scaleXY);
		setScaleY(getScaleY() * scaleXY);
	}
}
