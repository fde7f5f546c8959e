/*
 * Reward monkey that waits a random number of frames, plays one eating cycle, then waits again. It
 * owns and draws its head, mouth, hand and eyes itself, sizing them from its width and placing
 * them from its position. During EATING, act drives the parts, and the monkey returns to SITTING
 * once the mouth reports CLOSE.
 */
package com.ellerix.jungle.reward;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.monkey.Eyes;
import com.ellerix.jungle.monkey.Hand;
import com.ellerix.jungle.monkey.Head;
import com.ellerix.jungle.monkey.Mouth;

public class RewardMonkey extends Actor{
	
	public  enum MonkeyState{
		EATING, SITTING
	}
	
	/**
	 * Number of act calls to sit before eating; MathUtils.random(100) gives 0 to 100, so the delay
	 * is 50 to 150.
	 */
	private int _delay = getDelay();
	private int _timer = 0;
	
	protected MonkeyState _state = MonkeyState.SITTING;
	protected TextureRegion _body;
	
	private Head _head;
	private Mouth _mouth;
	private Hand _hand;
	private Eyes _eyes;
	
	public RewardMonkey(TextureRegion body, int width) {
		
		_body = body;
		setWidth(width);
		setHeight();
		
		_head = new Head((int) (width * 0.8f), false, false);
		_mouth = new Mouth((int) (_head.getWidth() * 0.5f ), false, false);
		_hand = new Hand((int) (width * 0.75f), false, false);
		// Mouth and eyes are sized from the head's width, so the head must be created first.
		_eyes = new Eyes((int) (_head.getWidth() * 0.65f), false, false);
	}
	
	private int getDelay(){
		return MathUtils.random(100) + 50 ;
	}
	
	
	public void setHeight(){
		int originalHeight = _body.getRegionHeight();
		int originalWidth = _body.getRegionWidth();
		setHeight((originalHeight * getWidth()) / originalWidth);
		
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Draw order sets the layering: the hand goes behind the body, and the head, mouth and
		// eyes go on top.
		_hand.draw(batch, parentAlpha);
		drawBody(batch);
		_head.draw(batch, parentAlpha);
		_mouth.draw(batch, parentAlpha);
		_eyes.draw(batch, parentAlpha);
	}

	public void drawBody(Batch batch){
        batch.draw(_body.getTexture(), 
        		this.getX(), 
        		this.getY(), 
        		_body.getRegionX(),
        		_body.getRegionY(),
        		this.getWidth(), 
        		this.getHeight(), 
        		this.getScaleX(), 
        		this.getScaleY(), 
        		this.getRotation(),
        		_body.getRegionX(),
        		_body.getRegionY(),
        		_body.getRegionWidth(),
        		_body.getRegionHeight(),
                false,
                false
        		);
    }
	
	
	@Override
	public void act(float delta){
		switch (_state) {
		case EATING:
			
			// Reached only after setState(EATING) has opened the mouth, so CLOSE here means the
			// eating cycle has ended.
			if (_mouth.getState() == Mouth.MouthState.CLOSE){
				setState(MonkeyState.SITTING);
				_eyes.setState(Eyes.EyesState.OPEN);
			} else {
				_mouth.act(delta);
				_hand.act(delta);
				_head.act(delta);
				
				// The eyes close once while the mouth chews and reopen when the monkey sits again.
				if (_eyes.getState() != Eyes.EyesState.CLOSE && _mouth.getState() == Mouth.MouthState.CHEWING){
					_eyes.setState(Eyes.EyesState.CLOSE);
				}
			}
			break;
			
		case SITTING:
			if (_timer < _delay){
				_timer += 1;
			} else {
				// Entering EATING resets the mouth to OPEN, so the CLOSE check does not fire at
				// once on the next call.
				setState(MonkeyState.EATING);
			}
		}
	}

	public MonkeyState getState() {
		return _state;
	}

	public void setState(MonkeyState state) {
		this._state = state;
		switch (state) {
		case EATING:
			_mouth.setMouthState(Mouth.MouthState.OPEN);
			_head.setState(Head.HeadState.EATING);
			_hand.setHandState(Hand.HandState.EATING);
			break;
		case SITTING:
			_timer = 0;
			_delay = getDelay();
			break;
		}
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);

		
		int headX = (int)(getX() + getWidth() * 0.1f );
		int headY = (int)(getY() + getHeight() * 0.5f );
		_head.setPosition(headX , headY);
		
		
		int handX = (int)(getX() - getWidth() * 0.20f);
		int handY = (int)(getY() + getHeight() * 0.47f);
		_hand.setPosition(handX , handY);
	

		// Mouth and eyes are placed from the head's position, so the head must be moved before
		// them; e.g. width 100 and height 120 at (0,0) put the head at (10,60) and the hand at
		// (-20,56).
		int mouthX= (int) (_head.getX() + _head.getWidth() * 0.25f);
		int mouthY= (int) (_head.getY() - _head.getHeight() * 0.05f);
		_mouth.setPosition(mouthX , mouthY);
		
		int eyesX = (int) (_head.getX() + _eyes.getWidth() * 0.27f);
		int eyesY = (int) (_head.getY() + _eyes.getHeight() * 1.15f);
		_eyes.setPosition(eyesX, eyesY);
	}
}
