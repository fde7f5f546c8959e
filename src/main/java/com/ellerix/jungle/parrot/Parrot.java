/*
 * A tappable parrot that rises into view, waits, sinks away and counts hits. setNewPosition stores
 * the home point. APPEAR starts below home and slides up, and APPEARED counts act calls until
 * DISAPPEAR slides it down. A tap during APPEARED moves to STARS, which plays a voice clip and
 * shows a star burst until Stars reports NOTVISIBLE. After ten hits STARS ends in REWARD instead
 * of DISAPPEARED.
 */
package com.ellerix.jungle.parrot;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Parrot extends Actor {
	
	public enum ParrotState {
		APPEAR, DISAPPEAR, APPEARED, DISAPPEARED, REWARD, STARS
	}
	
	private ParrotState _state = ParrotState.APPEAR;
	/**
	 * Successful hits; it is not reset here and picks both the voice clip and the reward
	 * threshold.
	 */
	private int _count = 0;
	
	private TextureRegion _body;
	/**
	 * Counts act calls while APPEARED, not seconds.
	 */
	private int _timer;
	
	private Tail _tail;
	private Wing _leftWing;
	private Wing _rightWing;
	private Foot _rightFoot;
	private Foot _leftFoot;
	private Stars _stars = new Stars();
	
	private Vector2 _position;
	
	/**
	 * Part sizes are fractions of the body width; e.g. width 200 gives a 60 px tail, 28 px wings
	 * and 70 px feet.
	 */
	public Parrot(int width) {
		Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("parrot/parrot/body/body.atlas").getRegions();
		this._body = regions.get(0);
		setWidth(width);
		setHeight();
		
		this._tail = new Tail((int)(width * 0.3f), false);
		this._rightWing = new Wing((int)(width * 0.14f), false);
		this._leftWing = new Wing((int)(width * 0.14f), false);
		this._rightFoot = new Foot(GdxGame.getInstance().getAssetManager().getTextureAtlas("parrot/parrot/right_foot/foot.atlas"), (int)(width * 0.35f), false);
		this._leftFoot = new Foot(GdxGame.getInstance().getAssetManager().getTextureAtlas("parrot/parrot/left_foot/foot.atlas"), (int)(width * 0.35f), false);
		
		_position = new Vector2();
	}
	
	private void setHeight(){
		int regionHeight = _body.getRegionHeight();
		int regionWidth = _body.getRegionWidth();
		int height = (int)(getWidth() * regionHeight / regionWidth);
		
		setHeight(height);
	}
	
	/**
	 * Hits count only while fully APPEARED, so taps while rising, sinking or showing stars are
	 * ignored.
	 */
	private void hitTheParrot() {
		if (_state == ParrotState.APPEARED) {
			_count++;
			setState(ParrotState.STARS);
		}
	}
	
	public void onClick(float x, float y) {
		if (hit(x, y)) {
			hitTheParrot();
		}
	}
	
	/**
	 * Box test in the same coordinates as getX/getY; the bottom edge is exclusive and the others
	 * inclusive.
	 */
	private boolean hit(float x, float y) {
		return x >= getX() && x <= getX() + getWidth()
				&& y > getY() && y <= getY() + getHeight();
	}
	
	public ParrotState getState() {
		return _state;
	}
	
	public void setState(ParrotState newState) {
		_state = newState;
		System.out.println(newState);
		switch (_state) {
		case APPEAR:
			// Starts 15% of the display height below home and rises to it over 0.5 s.
			setPosition(_position.x, _position.y - GdxGame.DISPLAY_HEIGHT * 0.15f);
			addAction(Actions.sequence(Actions.moveTo(_position.x, _position.y, 0.5f), Actions.run(new Runnable() {
				@Override
				public void run() {
					setState(ParrotState.APPEARED);
				}})));
			break;
		case DISAPPEAR:
			// Sinks from wherever it is to 15% of the display height below home over 0.1 s.
			// DISAPPEARED has no case and draws nothing.
			addAction(Actions.sequence(Actions.moveTo(_position.x, _position.y - GdxGame.DISPLAY_HEIGHT * 0.15f, 0.1f), Actions.run(new Runnable() {
				@Override
				public void run() {
					setState(ParrotState.DISAPPEARED);
				}})));
			break;
		case APPEARED:
			_timer = 0;
			break;
		case STARS:
			// Voice index is 19 + _count - 1, so the first hit plays voice 19, the second 20, and
			// so on.
			GdxGame.getInstance().getSoundManager().playVoice(GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(19 + _count - 1)));
			_stars.setState(Stars.StarsState.VISIBLE);
			// The top z-index makes the stars draw over other actors; this needs the parrot to be
			// on a stage.
			this.setZIndex(getStage().getActors().size - 1);
			break;
		}
	}
	
	public void setNewPosition(float x, float y) {
		this._position.x = x;
		this._position.y = y;
		
		_stars.setPosition(x, y);
	}
	
	/**
	 * Only the wings and body are drawn: the left wing behind the body and the right wing in
	 * front. STARS draws just the stars; REWARD and DISAPPEARED draw nothing.
	 */
	public void draw (Batch batch, float parentAlpha) {
		switch (_state) {
		case APPEAR:
		case DISAPPEAR:
		case APPEARED:
			this._leftWing.draw(batch, parentAlpha);
			batch.draw(_body, getX(), getY(), getWidth(), getHeight());
			this._rightWing.draw(batch, parentAlpha);
			
			break;
		case STARS:
			_stars.draw(batch, parentAlpha);
			break;
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		switch (_state) {
		case APPEARED:
			// One increment per act call, so at 60 frames per second the parrot stays about 2.5 s
			// before leaving.
			if (_timer < 150) {
				_timer++;
			} else {
				setState(ParrotState.DISAPPEAR);
			}
			break;
		case STARS:
			// The stars are not on the stage themselves, so the parrot drives their act.
			_stars.act(delta);
			if (_stars.getState() == Stars.StarsState.NOTVISIBLE) {
				if (_count < 10) {
					setState(ParrotState.DISAPPEARED);
				} else {
					setState(ParrotState.REWARD);
				}
			}
			break;
		}
	}
	
	@Override
	public void setPosition(float x, float y, int alignment) {
		// libGDX's moveTo sets the position here; passed on so the wings follow the body.
		setPosition(x, y);
	}
	
	@Override
	public void setPosition(float x, float y) {
		// The body snaps to whole pixels and each part is offset by fractions of its size; e.g.
		// width 200 puts the right wing 46 px to the right.
		super.setPosition((int)x, (int)y);
		this._tail.setPosition(x - getWidth() * 0.05f, y - getHeight() * 0.37f);
		this._rightWing.setPosition(x + getWidth() * 0.23f, y + getHeight() * 0.06f);
		this._leftWing.setPosition(x + getWidth() * 0.45f, y + getHeight() * 0.1f);
		this._rightFoot.setPosition(x + getWidth() * 0.22f, y - getHeight() * 0.14f);
		this._leftFoot.setPosition(x + getWidth() * 0.33f, y - getHeight() * 0.1f);
	}
	
	/**
	 * Releases the star sound and drops the stars, so the parrot must not enter STARS afterwards.
	 */
	public void dispose() {
		_stars.dispose();
		_stars = null;
	}
}
