/*
 * A tappable snake that shows its first atlas frame at rest and, when hit, plays the atlas frames
 * forward as a jump up and then reversed as the drop back. Taps reach hitTheSnake through
 * JumpListener or through onClick's own bounds test. act then chains JUMP_UP to JUMP_DOWN to
 * NORMAL via setState, which resets the clock and the play mode.
 */
package com.ellerix.jungle.snake;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.jungle.GdxGame;

public class Snake extends MenuActor {

	public enum SnakeState {
		NORMAL, JUMP_UP, JUMP_DOWN
	}

	private boolean _isFlipedX = false;
	private float _stateTime = 0;
	private SnakeState _state = SnakeState.NORMAL;
	private Animation<TextureRegion> _jumpAnimation;

	public Snake(Boolean isFlipedX, int width) {
		super("snake", GdxGame.getInstance().getAssetManager().getTextureAtlas("snake/snake/snake.atlas").getRegions().get(0), width);

		Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("snake/snake/snake.atlas").getRegions();

		_isFlipedX = isFlipedX;

		// Uses every atlas region at 0.08 s each, so five regions make each jump phase last 0.4 s.
		this._jumpAnimation = new Animation(0.08f, regions);

		addListener(new JumpListener());
	}

	private void hitTheSnake() {
		// Only a resting snake starts a jump, so taps during a jump are ignored.
		if (this._state == SnakeState.NORMAL) {
			setState(SnakeState.JUMP_UP);
		}
	}

	public void onClick(float x, float y) {
		if (hit(x, y)) {
			hitTheSnake();
		}
	}

	private boolean hit(float x, float y) {
		return x >= getX() && x <= getX() + getWidth() && y > getY() && y <= getY() + getHeight();
	}

	public TextureRegion getRegion() {
		return this._region;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		switch (this._state) {
		case NORMAL:
			drawTextureRegion(batch, this._region);
			break;
		case JUMP_UP:
		case JUMP_DOWN:
			// Both phases share one animation; the play mode set by setState picks the direction,
			// and the non-looping flag holds the final frame.
			drawTextureRegion(batch, this._jumpAnimation.getKeyFrame(this._stateTime, false));
			break;
		default:
			break;
		}
	}

	public void drawTextureRegion(Batch batch, TextureRegion region) {
		batch.draw(region.getTexture(), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(), this._isFlipedX, false);

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		switch (this._state) {
		case JUMP_UP:
			// The phase ends once _stateTime passes the frame count times 0.08 s; time is taken
			// from Gdx.graphics rather than from the delta argument.
			if (this._jumpAnimation.isAnimationFinished(_stateTime)) {
				setState(SnakeState.JUMP_DOWN);
			} else {
				this._stateTime += Gdx.graphics.getDeltaTime();
			}
			break;
		case JUMP_DOWN:
			if (this._jumpAnimation.isAnimationFinished(_stateTime)) {
				setState(SnakeState.NORMAL);
			} else {
				this._stateTime += Gdx.graphics.getDeltaTime();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Each jump phase restarts the clock at zero; NORMAL leaves it as is, since draw then ignores
	 * the animation.
	 */
	public void setState(SnakeState state) {
		switch (state) {
		case NORMAL:
			this._state = SnakeState.NORMAL;
			break;
		case JUMP_UP:
			this._state = SnakeState.JUMP_UP;
			this._stateTime = 0;
			this._jumpAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			break;
		case JUMP_DOWN:
			this._state = SnakeState.JUMP_DOWN;
			this._stateTime = 0;
			this._jumpAnimation.setPlayMode(Animation.PlayMode.REVERSED);
			break;
		}
	}

	public Boolean isJumping() {
		return (this._state == SnakeState.JUMP_UP || this._state == SnakeState.JUMP_DOWN) ? true : false;
	}

	@Override
	public void initBounds() {
		// With resetBounds shifting it left by 0.3 width, a 100-wide snake at x gets click bounds
		// from x-30 to x+150.
		_actorsClickBounds = new Rectangle(0, 0, getWidth() * 1.8f, getHeight());
	}

	@Override
	public void resetBounds(float x, float y) {
		_actorsClickBounds.x = x - getWidth() * 0.3f;
		_actorsClickBounds.y = y;
	}

	public void move(float x, float y, float duration) {
		// Restarts the jump even mid-jump, while the moveTo action slides the actor over duration
		// seconds.
		this.addAction(Actions.moveTo(x, y, duration));
		setState(SnakeState.JUMP_UP);
	}

	class JumpListener extends ClickListener {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			hitTheSnake();
		}
	}
}
