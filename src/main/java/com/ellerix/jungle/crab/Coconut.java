/*
 * Runs one coconut through a small state machine. It falls from above the screen and either lands
 * in the basket rectangle passed to isInBasket or drops off the bottom, which makes it FELT_DOWN.
 * setState records each change and plays its sound. The stored basket is then read by act and draw
 * to glide the coconut into place and re-drop it, until ten catches have been counted.
 */
package com.ellerix.jungle.crab;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ellerix.jungle.GdxGame;

public class Coconut extends Actor {
	private Texture _texture;
	private CoconutState _state;
	private Rectangle _basket;
	private Sound _crab_basket_sfx;
	private Sound _crab_ground_sfx;
	private Sound _crab_fly_sfx;
	/**
	 * Catch count. It goes up on each entry into IN_BASKET and is never cleared, so it also picks
	 * the voice clip and stops re-dropping at 10.
	 */
	private int _count = 0;

	public Coconut(float width) {
		_state = CoconutState.FALLING_DOWN;
		_texture = GdxGame.getInstance().getAssetManager()
				.getTexture("crab/coconut.png");
		_crab_basket_sfx = GdxGame.getInstance().getAssetManager()
				.getSound("sounds/crab_basket_sfx.ogg");
		_crab_ground_sfx = GdxGame.getInstance().getAssetManager()
				.getSound("sounds/crab_ground_sfx.ogg");
		_crab_fly_sfx = GdxGame.getInstance().getAssetManager()
				.getSound("sounds/crab_fly_sfx.ogg");
		setWidth(width);
		setHeight();
		reset();
		setTouchable(Touchable.disabled);
	}

	public int getCount() {
		return _count;
	}

	public void draw(Batch batch, float parentAlpha) {
		// Once the coconut has sunk below the basket's bottom edge, only a third-height slice of
		// the texture (source rows 0 to height/3) is drawn, at a third of the actor height.
		if (_state == CoconutState.IN_BASKET && getY() < _basket.getY()) {
			batch.draw(_texture, getX(), getY(), getWidth(), getHeight() / 3, 0,
					0, _texture.getWidth(), _texture.getHeight() / 3, false,
					false);
		} else {
			batch.draw(_texture, getX(), getY(), getWidth(), getHeight());
		}

	}

	public void setHeight() {
		int originalHeight = _texture.getHeight();
		int originalWidth = _texture.getWidth();

		// Keeps the texture's aspect ratio, truncated to int: a 200x300 texture at width 100 gives
		// height 150.
		int height = (int) (originalHeight * getWidth() / originalWidth);

		setHeight(height);
	}

	private int getRandomX() {
		// Random left edge in [0, DISPLAY_WIDTH - width), so the whole coconut starts within the
		// display horizontally.
		return (int) MathUtils.random(GdxGame.DISPLAY_WIDTH - getWidth());
	}

	public void act(float delta) {
		super.act(delta);

		switch (_state) {
		case FALLING_DOWN:
			updatePosition();
			break;
		case IN_BASKET:
			// Settled once its bottom 20% is below the basket's y. With height 100 and basket y
			// 500 that is y < 480, and the lerp target of 450 lies past it, so the glide ends.
			if (getY() + getHeight() * 0.2f < _basket.getY()) {
				// After the tenth catch there is no reset, so the coconut stays IN_BASKET below
				// the threshold and stops moving.
				if (_count < 10) {
					reset();
				}
			} else {
				Vector2 position = new Vector2(getX(), getY());
				Vector2 target = new Vector2(_basket.getX()
						+ _basket.getWidth() / 2 - getWidth() / 2,
						_basket.getY() - getHeight() / 2);
				// Moves 6% of the remaining distance per call toward the basket's horizontal
				// centre, half a coconut below its bottom edge. Speed depends on call rate, not
				// delta.
				position.lerp(target, 0.06f);
				setPosition(position.x, position.y);
			}
			break;
		default:
			break;
		}

	}

	private void updatePosition() {
		// Fixed 2 units per act call, independent of delta.
		setY(getY() - 2);
		if (isOutOfScreen()) {
			setState(CoconutState.FELT_DOWN);
		}
	}

	public void reset() {
		setState(CoconutState.FALLING_DOWN);
		setX(getRandomX());
		// Starts 10% above the display height, so it enters from off screen.
		setY(1.1f * GdxGame.DISPLAY_HEIGHT);
	}

	private boolean isOutOfScreen() {
		return (getY() + getHeight() < 0);
	}

	public boolean isInBasket(Rectangle basket) {
		_basket = basket;
		Rectangle coconut = new Rectangle(getX(), getY(), getWidth(),
				getHeight());
		boolean isInBasket = false;
		// Rectangle.contains needs the whole coconut inside the basket, so a partial overlap keeps
		// it falling.
		if (_basket.contains(coconut)) {
			setState(CoconutState.IN_BASKET);
			isInBasket = true;
		}
		return isInBasket;
	}

	public CoconutState getState() {
		return _state;
	}

	public void setState(CoconutState state) {
		_state = state;
		switch (_state) {
		case FALLING_DOWN:
			GdxGame.getInstance().getSoundManager().playSound(_crab_fly_sfx);
			break;
		case IN_BASKET:
			_count++;
			GdxGame.getInstance().getSoundManager()
					.playVoice(
							GdxGame.getInstance()
									.getAssetManager()
									.getSound(
											GdxGame.getInstance().getVoice(
													_count + 18)));
			GdxGame.getInstance().getSoundManager()
					.playSound(_crab_basket_sfx);
			break;
		case FELT_DOWN:
			GdxGame.getInstance().getSoundManager().playSound(_crab_ground_sfx);
			break;
		default:
			break;
		}

	}

	public enum CoconutState {
		FALLING_DOWN, IN_BASKET, FELT_DOWN, FINISH;
	}

	/**
	 * Releases and nulls the three sounds, so this belongs after the coconut's last state change.
	 */
	public void dispose() {
		_crab_basket_sfx.dispose();
		_crab_basket_sfx = null;
		_crab_ground_sfx.dispose();
		_crab_ground_sfx = null;
		_crab_fly_sfx.dispose();
		_crab_fly_sfx = null;
	}
}
