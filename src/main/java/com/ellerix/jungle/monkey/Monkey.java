/*
 * Builds a monkey from a body region plus head, mouth, hand and eyes parts, and runs its cycle.
 * APPEAR fades it in and then moves to SITTING. SITTING waits a random number of act calls before
 * EATING. EATING drives the mouth, hand and head until the mouth reports CLOSE, then returns to
 * SITTING. setState starts each phase's sound and part states, act advances the current phase, and
 * setPosition lays the parts out around the body.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;

public class Monkey extends Actor {
	public static enum MonkeyState {
		HIDDEN,
		APPEAR,
		EATING,
		SITTING
	}

	protected Boolean _flipX = false;
	private Boolean _flipY = false;
	/**
	 * Alpha used while HIDDEN or APPEAR. APPEAR raises it by 0.02 per act call.
	 */
	private float _alpha = 0.2f;
	
	/**
	 * Number of act calls to wait in SITTING. _timer counts toward it.
	 */
	private int _delay = getDelay();
	private int _timer = 0;

	protected MonkeyState _state = MonkeyState.HIDDEN;
	
	protected TextureRegion _body;
	private Head _head;
	private Mouth _mouth;
	private Hand _hand;
	private Eyes _eyes;
	
	private Sound _monkey_short_sfx;
	private Sound _monkey_chew_sfx;

	public Monkey(TextureRegion body, Boolean isFlippedX, Boolean isFlippedY, int width) {
		_body = body;
		_flipX = isFlippedX;
		_flipY = isFlippedY;
		setWidth(width);
		// Height needs _body and the width already set. The parts below are sized from this width.
		setHeight();

		_head = new Head((int) (getWidth() * 0.8f), _flipX, _flipY);
		_mouth = new Mouth((int) (_head.getWidth() * 0.5f), _flipX, _flipY);

		// A vertical flip inverts the hand's horizontal flip. With flipX false and flipY true, the
		// hand is flipped in X.
		Boolean isFlipedXHand = _flipY ? !_flipX : _flipX;

		_hand = new Hand((int) (getWidth() * 0.75f), isFlipedXHand, _flipY);
		_eyes = new Eyes((int) (_head.getWidth() * 0.65f), _flipX, _flipY);

		_monkey_short_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/monkey_short_sfx.ogg");
		_monkey_chew_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/monkey_chew_sfx.ogg");
	}

	private int getDelay() {
		// MathUtils.random(500) is inclusive, so the delay ranges from 50 to 550 act calls.
		return MathUtils.random(500) + 50;
	}
	
	public void setHeight() {
		int originalHeight = _body.getRegionHeight();
		int originalWidth = _body.getRegionWidth();
		
		// Float division keeps the aspect ratio without truncation. A 200x300 region at width 100
		// gives height 150.
		setHeight(originalHeight * getWidth() / originalWidth);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		switch (_state) {
			case HIDDEN: {
				Color c = batch.getColor();
				
				// Alpha goes through the batch colour and is set back to full opacity after
				// drawing.
				batch.setColor(c.r, c.g, c.b, _alpha);
				drawMonkey(batch, parentAlpha);
				batch.setColor(c.r, c.g, c.b, 1f);
				
				break;
			}
			case APPEAR: {
				Color c = batch.getColor();
				
				batch.setColor(c.r, c.g, c.b, _alpha);
				drawMonkey(batch, parentAlpha);
				batch.setColor(c.r, c.g, c.b, 1f);
				
				break;
			}
			default: {
				drawMonkey(batch, parentAlpha);
			}
		}
	}
	
	private void drawMonkey(Batch batch, float parentAlpha) {
		// Drawing order sets the layering: the hand goes behind the body, and the mouth goes over
		// the head.
		_hand.draw(batch, parentAlpha);
		drawBody(batch);
		_head.draw(batch, parentAlpha);
		_mouth.draw(batch, parentAlpha);
	}

	public void drawBody(Batch batch) {
		batch.draw(_body.getTexture(), getX(), getY(), _body.getRegionX(), _body.getRegionY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), _body.getRegionX(), _body.getRegionY(), _body.getRegionWidth(), _body.getRegionHeight(), _flipX, _flipY);
	}

	@Override
	public void act(float delta) {
		// The eyes act in every state, even HIDDEN, unlike the other parts.
		_eyes.act(delta);
		
		switch (_state) {
			case APPEAR: {
				super.act(delta);
				
				// Starting from 0.2, about 40 act calls pass before the switch to SITTING.
				if (_alpha+0.02f < 1f) {
					_alpha += 0.02f;
					super.act(delta);
				} else {
					setState(MonkeyState.SITTING);
				}
				break;
			}
			case EATING: {
				// Leaving EATING depends on the mouth reaching CLOSE. The eyes, closed while
				// chewing, reopen here.
				if (_mouth.getState() == Mouth.MouthState.CLOSE) {
					setState(MonkeyState.SITTING);
					_eyes.setState(Eyes.EyesState.OPEN);
				} else {
					_mouth.act(delta);
					_hand.act(delta);
					_head.act(delta);
					
					if (_eyes.getState() != Eyes.EyesState.CLOSE && _mouth.getState() == Mouth.MouthState.CHEWING) {
						_eyes.setState(Eyes.EyesState.CLOSE);
					}
				}
				break;
			}
			case SITTING: {
				// The timer counts act calls, not seconds, so the wait in real time depends on the
				// frame rate.
				if (_timer < _delay) {
					_timer++;
				} else {
					setState(MonkeyState.EATING);	
				}
				break;
			}
		}
	}

	public MonkeyState getState() {
		return _state;
	}

	public void setState(MonkeyState state) {
		// The state is stored before any side effects, so HIDDEN takes effect with no sound and no
		// part changes.
		_state = state;
		
		switch (state) {
			case APPEAR: {
				GdxGame.getInstance().getSoundManager().playSound(_monkey_short_sfx);
				appear();
				break;
			}
			case EATING: {
				GdxGame.getInstance().getSoundManager().playSound(_monkey_chew_sfx);

				// The mouth, head and hand are switched together so their animations start in
				// step.
				_mouth.setMouthState(Mouth.MouthState.OPEN);
				_head.setState(Head.HeadState.EATING);
				_hand.setHandState(Hand.HandState.EATING);
				
				break;
			}
			case SITTING: {
				_timer = 0;
				// A fresh random delay on each entry to SITTING makes each pause between meals
				// differ.
				_delay = getDelay();
				
				break;
			}
		}
	}
	
	public void appear() {
		
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);

		// Layout depends on the vertical flip. Mouth and eyes are placed from the head's new
		// position, so the head must be placed first.
		if (_flipY) {
			int headX = (int) getX();
			int headY = (int) (getY() + getHeight() * 0.20f);

			if (_flipX)
				headX += (int) (getWidth() * 0.10f);
			
			_head.setPosition(headX, headY);
			
			int handX = (int) (getX() + getWidth() * 0.42f);
			int handY = (int) (getY() + getHeight() * 0.28f);
			
			if (_flipX)
				handX -= (int) (getWidth() * 0.60f);
			
			_hand.setPosition(handX, handY);

			int mouthX = (int) (_head.getX() + _head.getWidth() * 0.25f);
			int mouthY = (int) (_head.getY() + _head.getHeight() * 0.40f);
			
			_mouth.setPosition(mouthX, mouthY);

			int eyesX = (int) (_head.getX() + _eyes.getWidth() * 0.27f);
			int eyesY = (int) (_head.getY() + _eyes.getHeight() * 0.79f);
			
			if (_flipX)
				eyesX += (int) (_eyes.getWidth() * 0.04f);
			
			_eyes.setPosition(eyesX, eyesY);
		} else {
			// With the body at (100, 200), width 100 and height 150, the head goes to (110, 275).
			// The hand goes to (80, 270), or to (145, 270) when flipped in X.
			int headX = (int) (getX() + getWidth() * 0.10f);
			int headY = (int) (getY() + getHeight() * 0.50f);
			
			_head.setPosition(headX, headY);
			
			int handX = (int) (getX() - getWidth() * 0.20f);
			int handY = (int) (getY() + getHeight() * 0.47f);
			
			if (_flipX)
				handX += (int) (getWidth() * 0.65f);
			
			_hand.setPosition(handX, handY);

			int mouthX = (int) (_head.getX() + _head.getWidth() * 0.25f);
			int mouthY = (int) (_head.getY() - _head.getHeight() * 0.05f);
			
			_mouth.setPosition(mouthX, mouthY);

			int eyesX = (int) (_head.getX() + _eyes.getWidth() * 0.27f);
			// Eye offsets scale with the eyes' own size, not with the head's size.
			int eyesY = (int) (_head.getY() + _eyes.getHeight() * 1.15f);
			
			if (_flipX)
				eyesX += (int) (_eyes.getWidth() * 0.04f);
			
			_eyes.setPosition(eyesX, eyesY);
		}
	}

	/**
	 * The alignment argument is ignored, so x and y always set the bottom-left corner.
	 */
	@Override
	public void setPosition(float x, float y, int alignment) {
		// libGDX's moveTo sets the position here; passed on so the parts follow.
		setPosition(x, y);
	}

	/**
	 * draw never renders the eyes, so whoever draws the monkey must call this to show them.
	 */
	public void drawEyes(Batch batch, float parentAlpha) {
		_eyes.draw(batch, parentAlpha);
	}
	
	/**
	 * Disposes the short sound; the chew sound belongs to the asset manager, since the menu's
	 * monkey chews with it too. Calling twice throws because the fields are then null.
	 */
	public void dispose() {
		_monkey_short_sfx.dispose();
		_monkey_short_sfx = null;

		_monkey_chew_sfx = null;
	}
}
