/*
 * A spider that drops into view on a web at a random column, climbs back out, waits a random
 * number of frames and repeats. setState drives the cycle. MOVE_DOWN queues a descent whose end
 * triggers MOVE_UP, and the ascent in turn triggers NOT_VISIBLE, which picks the next wait. act
 * counts that wait down and then starts MOVE_DOWN again. Body, eyes, feet and web are drawn as one
 * figure, with setPosition placing the parts relative to the body.
 */
package com.ellerix.jungle.crab.spider;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.monkey.Eyes;

public class VerticalSpider extends Actor {
	
	/**
	 * Counts act calls, not seconds, during NOT_VISIBLE. Both values start at zero, so the first
	 * act call starts a descent at once.
	 */
	private int _timer = 0;
	private int _delay = 0;
	
	private VerticalSpiderState _state = VerticalSpiderState.NOT_VISIBLE;
	
	private TextureRegion _body = new TextureRegion(
			GdxGame.getInstance().getAssetManager().getTexture("spider/reward/body.png"));
	
	private Eyes _eyes;
	private Feet _feet;
	private MyActor _web;
	
	private Sound _spiderSfx;
	
	public VerticalSpider(float width) {
		setWidth(width);
		setHeight();
		_eyes = new Eyes((int)(width * 0.95f), false, false);
		_feet = new Feet(width * 2, 0.5f);
		_web = new MyActor(
				GdxGame.getInstance().getAssetManager().getTexture("spider/reward/web.png"),
				width * 0.01f,
				GdxGame.DISPLAY_HEIGHT * 0.7f);
		_spiderSfx = GdxGame.getInstance().getAssetManager().getSound("sounds/monkey_liana_sfx.ogg");
	}
	
	public void setHeight() {
		int region_height = _body.getRegionHeight();
		int width = _body.getRegionWidth();
		int height = (int)((region_height * getWidth()) / width);
		setHeight(height);
	}
	
	public void setState(VerticalSpiderState state) {
		_state = state;
		switch(_state) {
		case MOVE_DOWN:
			GdxGame.getInstance().getSoundManager().playSound(_spiderSfx);
			setPosition(getRandomX(), GdxGame.DISPLAY_HEIGHT * 1.2f);
			// Targets half the display height over 1.3 s, keeping the x just chosen.
			this.addAction(Actions.sequence(Actions.moveTo(getX(), GdxGame.DISPLAY_HEIGHT / 2, 1.3f),
					Actions.run(new Runnable(){
				@Override
				public void run() {
					setState(VerticalSpiderState.MOVE_UP);
				}
			})));			
			break;
		case MOVE_UP:
			GdxGame.getInstance().getSoundManager().playSound(_spiderSfx);
			this.addAction(Actions.sequence(Actions.moveTo(getX(), GdxGame.DISPLAY_HEIGHT * 1.2f, 0.7f),
					Actions.run(new Runnable() {
				@Override
				public void run() {
					setState(VerticalSpiderState.NOT_VISIBLE);
				}
			})));
			break;
		case NOT_VISIBLE:
			_timer = 0;
			_delay = getDelay();
			break;
		}
	}
	
	private float getRandomX() {
		// Keeps the body's right edge inside the display; the left edge starts no further left
		// than a tenth of the display width.
		return MathUtils.random(GdxGame.DISPLAY_WIDTH * 0.1f, GdxGame.DISPLAY_WIDTH - getWidth());
	}
	
	private int getDelay() {
		// Wait length in act calls, from 100 to 400 inclusive.
		return MathUtils.random(100, 400);
	}
	
	@Override
	public void act(float delta) {
		switch(_state) {
		case MOVE_DOWN:
		case MOVE_UP:
			// The actor's actions and the parts' animations advance only while moving; during
			// NOT_VISIBLE they pause.
			super.act(delta);
			_feet.act(delta);
			_eyes.act(delta);
			_web.act(delta);
			break;
		case NOT_VISIBLE:
			if (_timer < _delay) {
				_timer++;
			} else {
				setState(VerticalSpiderState.MOVE_DOWN);
			}
			break;
		}
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		// Painted back to front: the web sits behind everything and the eyes on top of the body.
		_web.draw(batch, parentAlpha);
		_feet.draw(batch, parentAlpha);
		batch.draw(_body, getX(), getY(), getWidth(), getHeight());
		_eyes.draw(batch, parentAlpha);
	}
	
	@Override
	public void setPosition(float x, float y) {
		// The body snaps to whole pixels, while the parts are offset from the unrounded
		// coordinates.
		super.setPosition((int)x, (int)y);
		
		_eyes.setPosition(x + (getWidth() * 0.02f), y + (getHeight() * 0.35f));
		_feet.setPosition(x - (getWidth() * 0.55f), y - (getHeight() * 0.35f));
		_web.setPosition(x + (getWidth() / 2), y + (getHeight() * 0.5f));
	}
	
	public enum VerticalSpiderState {
		MOVE_DOWN,
		MOVE_UP,
		NOT_VISIBLE
	}
	
}
