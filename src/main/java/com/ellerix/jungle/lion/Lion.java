/*
 * Builds a lion from a body texture plus separate Eyes, Tail and Mouth actors, which it sizes,
 * positions, updates and draws itself. setState maps each mood to a sound and to states of the
 * parts. act steps the parts each frame and returns the lion to NORMAL once the mood ends, which
 * for most moods is when the mouth reports NORMAL again. Part positions are fractions of the
 * lion's size, so width and height must be set before setPosition.
 */
package com.ellerix.jungle.lion;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.lion.Eyes.EyesState;
import com.ellerix.jungle.lion.Mouth.MouthState;
import com.ellerix.jungle.lion.Tail.TailState;

public class Lion extends Actor
{	
	/**
	 * Hold lengths in act calls, read by Eyes while a SMILE, HAPPY or SAD animation rests on its
	 * middle frame.
	 */
	public static final int HAPPY_TIME = 90;
	public static final int SAD_TIME = 90;
	public static final int SMILE_TIME = 90;
	
	/**
	 * YUCK ends on this count of act calls instead of on the mouth state.
	 */
	private final int YUCK_TIME = 90;
	
	private int _timer = 0;
	
	protected LionState _state = LionState.NORMAL;
	
	protected Texture _body;
	
	private Eyes _eyes;
	private Tail _tail;
	private Mouth _mouth;
	
	private Sound _lion_lick_sfx;
	private Sound _lion_disgust_sfx;
	private Sound _lion_smile_sfx;
	private Sound _lion_happy_sfx;
	private Sound _lion_think_sfx;
	private Sound _lion_unhappy_sfx;
	
	public Lion()
	{
		_body = GdxGame.getInstance().getAssetManager().getTexture("lion/lion/body.png");
		// Height and all part sizes derive from this width, so it must be set first; the eyes, for
		// example, get 28% of it.
		setWidth(GdxGame.DISPLAY_WIDTH * 0.3f);
		setHeight();
		
		_eyes = new Eyes((int) (getWidth() * 0.28f));
		_tail = new Tail((int) (getWidth() * 0.6f));
		_mouth = new Mouth((int) (getWidth() * 0.3f));
		
		_lion_lick_sfx = GdxGame.getInstance().getAssetManager().<Sound>getSound("sounds/lion_lick_sfx.ogg");
		_lion_disgust_sfx = GdxGame.getInstance().getAssetManager().<Sound>getSound("sounds/lion_disgust_sfx.ogg");
		_lion_smile_sfx = GdxGame.getInstance().getAssetManager().<Sound>getSound("sounds/lion_smile_sfx.ogg");
		_lion_happy_sfx = GdxGame.getInstance().getAssetManager().<Sound>getSound("sounds/lion_happy_sfx.ogg");
		_lion_think_sfx = GdxGame.getInstance().getAssetManager().<Sound>getSound("sounds/lion_think_sfx.ogg");
		_lion_unhappy_sfx = GdxGame.getInstance().getAssetManager().<Sound>getSound("sounds/lion_unhappy_sfx.ogg");
	}
	
	public void setHeight()
	{
		int originalHeight = _body.getHeight();
		int originalWidth = _body.getWidth();
		setHeight(originalHeight * getWidth() / originalWidth);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		// Draw order sets the layering: tail behind the body, eyes and mouth over it.
		_tail.draw(batch, parentAlpha);
		
		batch.draw(_body, getX(), getY(), getWidth(), getHeight());
		
		_eyes.draw(batch, parentAlpha);
		
		_mouth.draw(batch, parentAlpha);
	}
	
	@Override
	public void act(float delta)
	{
		// Parts step before the state check, so a mouth that has just returned to NORMAL ends the
		// mood in the same frame.
		_eyes.act(delta);
		_tail.act(delta);
		_mouth.act(delta);
		
		switch (_state)
		{
		case YUMMY:
			if (_mouth.getState() == MouthState.NORMAL)
				setState(LionState.NORMAL);
			break;
		case YUCK:
			if (_timer < YUCK_TIME)
				_timer++;
			else
				setState(LionState.NORMAL);
			break;
		case SMILE:
		case HAPPY:
		case SAD_1:
		case SAD_2:
		case SAD_3:
			if (_mouth.getState() == MouthState.NORMAL)
				setState(LionState.NORMAL);
			break;
		}
		
	}
	
	public LionState getState()
	{
		return _state;
	}
	
	public void setState(LionState state)
	{
		switch (state)
		{
		// NORMAL resets every part, including the tail, which only YUMMY, SMILE and HAPPY change.
		case NORMAL:
			_state = LionState.NORMAL;
			_eyes.setState(EyesState.OPEN);
			_mouth.setState(MouthState.NORMAL);
			_tail.setState(TailState.DONT_WIGGLE);
			break;
		case YUMMY:
			GdxGame.getInstance().getSoundManager().playSound(_lion_lick_sfx);
			_state = LionState.YUMMY;
			_eyes.setState(EyesState.CLOSE);
			_mouth.setState(MouthState.YUMMY);
			_tail.setState(TailState.FAST_WIGGLE);
			break;
		case YUCK:
			GdxGame.getInstance().getSoundManager().playSound(_lion_disgust_sfx);
			_state = LionState.YUCK;
			// YUCK is the only state that counts with _timer, so it is the only one that resets
			// it.
			_timer = 0;
			_eyes.setState(EyesState.CLOSE);
			_mouth.setState(MouthState.YUCK);
			break;
		case SMILE:
			GdxGame.getInstance().getSoundManager().playSound(_lion_smile_sfx);
			_state = LionState.SMILE;
			_eyes.setState(EyesState.SMILE);
			_mouth.setState(MouthState.SMILE);
			_tail.setState(TailState.FAST_WIGGLE);
			break;
		case HAPPY:
			GdxGame.getInstance().getSoundManager().playSound(_lion_happy_sfx);
			_state = LionState.HAPPY;
			_eyes.setState(EyesState.HAPPY);
			_mouth.setState(MouthState.HAPPY);
			_tail.setState(TailState.FAST_WIGGLE);
			break;
		case SAD_1:
			GdxGame.getInstance().getSoundManager().playSound(_lion_think_sfx);
			_state = LionState.SAD_1;
			_eyes.setState(EyesState.SAD_1);
			_mouth.setState(MouthState.SAD_1);
			break;
		case SAD_2:
			GdxGame.getInstance().getSoundManager().playSound(_lion_think_sfx);
			_state = LionState.SAD_2;
			_eyes.setState(EyesState.SAD_2);
			_mouth.setState(MouthState.SAD_2);
			break;
		// SAD_3 reuses the SAD_1 eyes but has its own mouth state and sound.
		case SAD_3:
			GdxGame.getInstance().getSoundManager().playSound(_lion_unhappy_sfx);
			_state = LionState.SAD_3;
			_eyes.setState(EyesState.SAD_1);
			_mouth.setState(MouthState.SAD_3);
			break;
		}
	}

	@Override
	public void setPosition(float x, float y)
	{
		super.setPosition(x, y);
		// Offsets are fractions of the lion's size: at width 300 and height 400, the eyes sit at x
		// + 65.1, y + 250.
		_eyes.setPosition(getWidth() * 0.217f + x, getHeight() * 0.625f + y);
		_tail.setPosition(x - getWidth() * 0.2f, getHeight() * 0.05f + y);
		_mouth.setPosition(getWidth() * 0.2f + x, getHeight() * 0.35f + y);
	}
	
	public void dispose()
	{
		_lion_lick_sfx.dispose();
		_lion_lick_sfx = null;
		_lion_disgust_sfx.dispose();
		_lion_disgust_sfx = null;
		_lion_smile_sfx.dispose();
		_lion_smile_sfx = null;
		_lion_happy_sfx.dispose();
		_lion_happy_sfx = null;
		_lion_think_sfx.dispose();
		_lion_think_sfx = null;
		_lion_unhappy_sfx.dispose();
		_lion_unhappy_sfx = null;
	}
	
	public static enum LionState
	{
		NORMAL, YUMMY, YUCK, SMILE, HAPPY, SAD_1, SAD_2, SAD_3
	}
}
