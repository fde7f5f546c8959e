/*
 * A ball bounced between two snakes, run as a small state machine. init picks a side at random,
 * makes that snake jump and sends the ball toward the other one. While the ball moves, act checks
 * whether the receiving snake is jumping and overlapping; if so it sends the ball back and counts
 * the hit. If not, the ball switches to APPEAR at the far point, fades in for three seconds and
 * calls init again. Outside APPEAR, setPosition derives y from x along an arc, so moveTo in effect
 * controls only x.
 */
package com.ellerix.jungle.snake;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.jungle.GdxGame;

public class Ball extends Actor {
	private Sound _snake_ball_out_sfx;
	private Sound _snake_ball_sfx;
	private Snake _leftSnake;
	private Snake _rightSnake;
	private Vector2 _leftPoint;
	private Vector2 _rightPoint;
	private TextureRegion _region;
	/**
	 * The state starts as APPEAR so that the first setPosition in init keeps the y it is given.
	 */
	private BallState _state = BallState.APPEAR;
	/**
	 * Counts the hits in the current rally; init sets it back to zero, and getCount reports it.
	 */
	private int _count = 0;

	public Ball(Snake leftSnake, Snake rightSnake) {
		_leftSnake = leftSnake;
		_rightSnake = rightSnake;
		_snake_ball_out_sfx = GdxGame
				.getInstance()
				.getAssetManager()
				.getSound("sounds/snake_ball_out_sfx.ogg");
		_snake_ball_sfx = GdxGame
				.getInstance()
				.getAssetManager()
				.getSound("sounds/snake_ball_sfx.ogg");
		_region = new TextureRegion(GdxGame
				.getInstance()
				.getAssetManager()
				.getTexture("snake/ball.png"));
		// The width is 10% of the display; both end points put the ball just off screen at 10% of
		// the display height.
		int width = (int)(GdxGame.DISPLAY_WIDTH * 0.1f);
		setWidth(width);
		setHeight();
		_leftPoint = new Vector2(-width, GdxGame.DISPLAY_HEIGHT * 0.1f);
		_rightPoint = new Vector2(GdxGame.DISPLAY_WIDTH , GdxGame.DISPLAY_HEIGHT * 0.1f);
		// init runs last because it needs the size and both end points.
		init();
	}
	
	public int getCount(){
		return _count;
	}

	private void init() {
		_count = 0;
		// Half the time the left snake serves: the ball starts at x = 0, one height above the left
		// point, and moves right.
		int random = MathUtils.random(1);
		if (random == 1) {
			_leftSnake.setState(Snake.SnakeState.JUMP_UP);
			// setPosition is called before setState so that the APPEAR branch keeps this y; once
			// the state is set, the arc takes over.
			setPosition(_leftPoint.x + getWidth(), _leftPoint.y + getHeight());
			setState(BallState.MOVE_TO_RIGHT);
		} else {
			_rightSnake.setState(Snake.SnakeState.JUMP_UP);
			setPosition(_rightPoint.x - getWidth(), _rightPoint.y + getHeight());
			setState(BallState.MOVE_TO_LEFT);
		}
	}

	public void setHeight() {
		int originalHeight = _region.getRegionHeight();
		int originalWidth = _region.getRegionWidth();
		int height = (int) ((float) originalHeight * getWidth() / (float) originalWidth);
		setHeight(height);
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.draw(_region, getX(), getY(), getWidth(), getHeight());
	}

	public void setPosition(float x, float y) {
		setX(x);
		if(_state != BallState.APPEAR) {
			// Quadratic Bezier arc across the screen, driven by x
			float t = x * 1.0f / GdxGame.DISPLAY_WIDTH;
			// t maps x from 0 to the display width onto 0..1 and can go slightly past either end
			// at the off-screen points. With an 800x480 display, ball height 40 and left point y
			// 48: y0 = 128, y1 = 720, y2 = 48, and at x = 400 (t = 0.5), y = 32 + 360 + 12 = 404.
			float y0 = _leftPoint.y + getHeight() * 2.0f;
			float y1 = GdxGame.DISPLAY_HEIGHT * 1.5f;
			float y2 = _rightPoint.y;
			y = (float)(Math.pow(1-t, 2) * y0 + (1 - t) * 2 * t * y1 + Math.pow(t, 2) * y2);
			setY(y);
		} else {
			setY(y);
		}
	}

	@Override
	public void setPosition(float x, float y, int alignment) {
		// libGDX's moveTo sets the position here; passed on so the parts follow.
		setPosition(x, y);
	}

	public void setState(BallState state) {
		// The state is stored before the action is added; each move plays the bounce sound and
		// starts a three-second moveTo, whose y target is replaced by the arc.
		_state = state;
		switch(state) {
			case MOVE_TO_LEFT:
				GdxGame.getInstance().getSoundManager().playSound(_snake_ball_sfx);
				addAction(Actions.moveTo(_leftPoint.x, _leftPoint.y, 3.0f));
				break;
			case MOVE_TO_RIGHT:
				GdxGame.getInstance().getSoundManager().playSound(_snake_ball_sfx);
				addAction(Actions.moveTo(_rightPoint.x, _rightPoint.y, 3.0f));
				break;
			case APPEAR:
				GdxGame.getInstance().getSoundManager().playSound(_snake_ball_out_sfx);
				break;
			default:
				break;
		}
	}

	public BallState getState() {
		return _state;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Only the two moving states are checked; in APPEAR nothing happens until the fade's
		// callback calls init.
		switch(_state) {
			case MOVE_TO_LEFT:
				if(getX() > _leftPoint.x) {
					// A hit needs the left snake to be jumping while the ball's left edge is
					// inside the snake's right edge; the ball then heads right.
					if(_leftSnake.isJumping() && getX() < _leftSnake.getX() + _leftSnake.getWidth()) {
						setState(BallState.MOVE_TO_RIGHT);
						_count++;
						// Voice clips play only for the first ten hits of a rally; hit n asks
						// getVoice for n + 18.
						if(_count <= 10) {
							GdxGame
								.getInstance()
								.getSoundManager()
								.playVoice(GdxGame
									.getInstance()
									.getAssetManager()
									.getSound(GdxGame
										.getInstance()
										.getVoice(_count + 18)));
						}
					}
				} else {
					// Reaching the left point without a hit ends the rally: APPEAR plays the out
					// sound, and after the three-second fade, init serves again and resets the
					// count.
					setState(BallState.APPEAR);
					addAction(Actions.sequence(Actions.fadeIn(3.0f), Actions.run(new Runnable() {
						public void run() {
							init();				
						}					
					})));
				}
				break;
			case MOVE_TO_RIGHT:
				if(getX() < _rightPoint.x) {
					// This mirrors the left check, comparing the ball's right edge with the right
					// snake's left edge.
					if(_rightSnake.isJumping() && getX() + getWidth() > _rightSnake.getX()) {
						setState(BallState.MOVE_TO_LEFT);
						_count++;
						if(_count <= 10) {
							GdxGame
								.getInstance()
								.getSoundManager()
								.playVoice(GdxGame
									.getInstance()
									.getAssetManager()
									.getSound(GdxGame
										.getInstance()
										.getVoice(_count + 18)));
						}
					}
				} else {
					// A miss on the right takes the same restart path as a miss on the left.
					setState(BallState.APPEAR);
					addAction(Actions.sequence(Actions.fadeIn(3.0f), Actions.run(new Runnable() {
						public void run() {
							init();				
						}					
					})));
					
				}
				break;
			default:
				break;
		}
	}
	
	public void dispose() {
		// Both sounds are released and their fields cleared; setState passes these fields to the
		// sound manager, so after this it would get null.
		_snake_ball_out_sfx.dispose();
		_snake_ball_out_sfx = null;
		_snake_ball_sfx.dispose();
		_snake_ball_sfx = null;
	}

	public enum BallState {
		MOVE_TO_LEFT,
		MOVE_TO_RIGHT,
		APPEAR
	}
}
