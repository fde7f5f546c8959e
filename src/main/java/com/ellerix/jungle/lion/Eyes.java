/*
 * Draws a lion's eyes as an actor run by a small state machine of still frames and short atlas
 * animations. setState picks a state and resets the counters it uses, act advances that state each
 * frame and falls back to OPEN when an animation ends, and draw picks the frame to show. While
 * OPEN, a random countdown starts a blink, so the eyes blink with no outside calls; CLOSE holds
 * until setState is called again.
 */
package com.ellerix.jungle.lion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Eyes extends Actor
{
	/**
	 * Seconds into the current animation; setState resets it to 0 for every state except OPEN.
	 */
	private float _stateTime = 0;
	
	/**
	 * How many act calls to stay OPEN before the next blink; rerolled on each return to OPEN.
	 */
	private int _blinkingPeriod = getBlinkingPeriod();
	/**
	 * Shared counter: the OPEN countdown to a blink, and the hold on the middle frame of SMILE,
	 * HAPPY and SAD animations.
	 */
	private int _timer = 0;
	
	private EyesState _state = EyesState.OPEN;
	
	private Array<TextureAtlas.AtlasRegion> _regions;
	
	private Animation<TextureRegion> _blinkAnimation, _happyAnimation, _smileAnimation, _sad1Animation, _sad2Animation;
	
	
	public Eyes(int width)
	{
		// The regions must be loaded before anything else here, because setHeight and every
		// animation read them.
		_regions = GdxGame.getInstance().getAssetManager().<TextureAtlas>getTextureAtlas(
				"lion/lion/eyes/eyes.atlas").getRegions();
		
		setWidth(width);
		setHeight();
		
		// Frames are region indices shown for 0.08 s each, so the four-frame blink lasts 0.32 s
		// before isAnimationFinished turns true.
		Array<TextureAtlas.AtlasRegion> blinkRegions = new Array<TextureAtlas.AtlasRegion>();
		blinkRegions.add(_regions.get(0));
		blinkRegions.add(_regions.get(1));
		blinkRegions.add(_regions.get(4));
		blinkRegions.add(_regions.get(1));
		_blinkAnimation = new Animation(0.08f, blinkRegions);
		
		_happyAnimation = new Animation(0.08f, blinkRegions);
		
		Array<TextureAtlas.AtlasRegion> smileRegions = new Array<TextureAtlas.AtlasRegion>();
		smileRegions.add(_regions.get(0));
		smileRegions.add(_regions.get(1));
		smileRegions.add(_regions.get(2));
		smileRegions.add(_regions.get(1));
		_smileAnimation = new Animation(0.08f, smileRegions);
		
		Array<TextureAtlas.AtlasRegion> sad1Regions = new Array<TextureAtlas.AtlasRegion>();
		sad1Regions.add(_regions.get(0));
		sad1Regions.add(_regions.get(3));
		sad1Regions.add(_regions.get(0));
		_sad1Animation = new Animation(0.08f, sad1Regions);
		
		Array<TextureAtlas.AtlasRegion> sad2Regions = new Array<TextureAtlas.AtlasRegion>();
		sad2Regions.add(_regions.get(2));
		sad2Regions.add(_regions.get(3));
		sad2Regions.add(_regions.get(2));
		_sad2Animation = new Animation(0.08f, sad2Regions);
	}

	/**
	 * Keeps the first region's aspect ratio: a 200x100 region at width 56 gives height 28.
	 */
	public void setHeight()
	{
		TextureAtlas.AtlasRegion region = _regions.get(0);

		int originalHeight = region.getRegionHeight();
		int originalWidth = region.getRegionWidth();

		setHeight(originalHeight * getWidth() / originalWidth);
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		switch (_state)
		{
		case OPEN:
			drawTextureRegion(batch, _regions.get(0));
			break;
		case BLINKING:
			// With looping off, the last frame stays on screen until act switches back to OPEN.
			drawTextureRegion(batch, _blinkAnimation.getKeyFrame(_stateTime, false));
			break;
		case CLOSE:
			drawTextureRegion(batch, _regions.get(4));
			break;
		case SMILE:
			drawTextureRegion(batch, _smileAnimation.getKeyFrame(_stateTime, false));
			break;
		case HAPPY:
			drawTextureRegion(batch, _happyAnimation.getKeyFrame(_stateTime, false));
			break;
		case SAD_1:
			drawTextureRegion(batch, _sad1Animation.getKeyFrame(_stateTime, false));
			break;
		case SAD_2:
			drawTextureRegion(batch, _sad2Animation.getKeyFrame(_stateTime, false));
			break;
		default:
			break;
		}
	}
	
	private void drawTextureRegion(Batch batch, TextureRegion region)
	{
		batch.draw(region, getX(), getY(), getWidth(), getHeight());
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		
		switch (_state)
		{
		case OPEN:
			// Counts act calls, not seconds, so the time between blinks depends on the frame rate.
			if (_timer < _blinkingPeriod)
				_timer++;
			else
				setState(EyesState.BLINKING);
			break;
		case BLINKING:
			// Time comes from Gdx.graphics.getDeltaTime(), not from the delta argument.
			if (_blinkAnimation.isAnimationFinished(_stateTime))
				setState(EyesState.OPEN);
			else
				_stateTime += Gdx.graphics.getDeltaTime();
			break;
		case SMILE:
			if (_smileAnimation.isAnimationFinished(_stateTime))
				setState(EyesState.OPEN);
			else if (_smileAnimation.getKeyFrameIndex(_stateTime) == 2)
			{
				// Frame index 2 is the middle frame: time stops there for SMILE_TIME act calls
				// (90) before the animation plays out.
				if (_timer < Lion.SMILE_TIME)
					_timer++;
				else
					_stateTime += Gdx.graphics.getDeltaTime();
			}
			else
				_stateTime += Gdx.graphics.getDeltaTime();
			break;
		case HAPPY:
			if (_happyAnimation.isAnimationFinished(_stateTime))
				setState(EyesState.OPEN);
			else if (_happyAnimation.getKeyFrameIndex(_stateTime) == 2)
			{
				if (_timer < Lion.HAPPY_TIME)
					_timer++;
				else
					_stateTime += Gdx.graphics.getDeltaTime();
			}
			else
				_stateTime += Gdx.graphics.getDeltaTime();
			break;
		case SAD_1:
			if (_sad1Animation.isAnimationFinished(_stateTime))
				setState(EyesState.OPEN);
			else if (_sad1Animation.getKeyFrameIndex(_stateTime) == 1)
			{
				// SAD animations have three frames and hold on index 1, their middle frame.
				if (_timer < Lion.SAD_TIME)
					_timer++;
				else
					_stateTime += Gdx.graphics.getDeltaTime();
			}
			else
				_stateTime += Gdx.graphics.getDeltaTime();
			break;
		case SAD_2:
			if (_sad2Animation.isAnimationFinished(_stateTime))
				setState(EyesState.OPEN);
			else if (_sad2Animation.getKeyFrameIndex(_stateTime) == 1)
			{
				if (_timer < Lion.SAD_TIME)
					_timer++;
				else
					_stateTime += Gdx.graphics.getDeltaTime();
			}
			else
				_stateTime += Gdx.graphics.getDeltaTime();
			break;
		}
	}

	public void setState(EyesState state)
	{
		switch (state)
		{
		case OPEN:
			// Returning to OPEN restarts the blink countdown with a new period; _stateTime is left
			// alone because OPEN draws a still frame.
			_timer = 0;
			_state = EyesState.OPEN;
			_blinkingPeriod = getBlinkingPeriod();
			break;
		case BLINKING:
			_stateTime = 0;
			_state = EyesState.BLINKING;
			break;
		// act has no CLOSE case, so the eyes stay shut until another setState call.
		case CLOSE:
			_stateTime = 0;
			_state = EyesState.CLOSE;
			break;
		case SMILE:
			_stateTime = 0;
			_timer = 0;
			_state = EyesState.SMILE;
			break;
		case HAPPY:
			_stateTime = 0;
			_timer = 0;
			_state = EyesState.HAPPY;
			break;
		case SAD_1:
			_stateTime = 0;
			_timer = 0;
			_state = EyesState.SAD_1;
			break;
		case SAD_2:
			_stateTime = 0;
			_timer = 0;
			_state = EyesState.SAD_2;
			break;
		}
	}
	
	public EyesState getState()
	{
		return _state;
	}

	private int getBlinkingPeriod()
	{
		// Math.random() is in [0, 1), so the period ranges from 100 to 599 act calls.
		return (int) (100 + Math.random() * 500);
	}

	public static enum EyesState
	{
		OPEN, BLINKING, CLOSE, SMILE, HAPPY, SAD_1, SAD_2
	}
}
