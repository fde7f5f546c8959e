/*
 * A single ant that walks across the snake game, with a separate Legs actor drawn with its body.
 * Ants calls init after taking one from its pool, then calls act and draw each frame. init starts
 * a three-second moveTo toward the far side, and the callback at its end clears the alive flag so
 * that Ants returns the ant to the pool, where reset clears the flip. setPosition is overridden so
 * that every move also places the legs, at offsets that depend on which way the ant faces.
 */
package com.ellerix.jungle.snake;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;
import com.ellerix.jungle.GdxGame;

public class Ant extends Actor implements Pool.Poolable {

	private TextureRegion _region;
	private boolean _isFlipedX = false;
	private boolean _alive = false;
	private Legs _legs;

	public Ant(TextureRegion body, TextureAtlas legs) {
		// The ant keeps a copy of the region it is given rather than holding the atlas region
		// itself.
		_region = new TextureRegion(body);
		setTouchable(Touchable.disabled);
		// The width is 5% of the display width; the height and the Legs size both come from this
		// width, so it has to be set first.
		setWidth(GdxGame.DISPLAY_WIDTH * 0.05f);
		setHeight();
		_legs = new Legs(legs, getWidth());
	}

	public void setHeight() {
		int originalHeight = _region.getRegionHeight();
		int originalWidth = _region.getRegionWidth();
		// This keeps the region's aspect ratio: a 40x20 region at width 50 gives a height of 25,
		// truncated to an int.
		int height = (int) ((float) originalHeight * getWidth() / (float) originalWidth);
		setHeight(height);
	}

	public void init() {
		// A pooled ant comes back unflipped from reset, so each use picks its side again.
		int random = MathUtils.random(1);
		// random(1) returns 0 or 1, so half the ants are flipped; a flipped ant starts just off
		// the left edge at 35% of the display height, and an unflipped one starts at the right
		// edge at 1%.
		if (random == 1) {
			_isFlipedX = true;
			_legs.setFliped(true);
		}
		if (_isFlipedX) {
			setPosition(-getWidth(), GdxGame.DISPLAY_HEIGHT * 0.35f);
		} else {
			setPosition(GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT * 0.01f);
		}

		_alive = true;
		// The target keeps the start y, so the walk is horizontal, and it ends fully past the far
		// edge.
		Vector2 target = new Vector2(0, getY());
		if (_isFlipedX) {
			target.x = GdxGame.DISPLAY_WIDTH;
		} else {
			target.x = -getWidth();
		}
		// After three seconds the run action marks the ant dead, and Ants.act frees it to the pool
		// on its next pass.
		addAction(Actions.sequence(Actions.moveTo(target.x, target.y, 3.0f), Actions.run(new Runnable() {
			public void run() {
				_alive = false;
			}
		})));
	}

	@Override
	public void reset() {
		// The pool calls this on free; clearing the flip on both the ant and its legs means init
		// only has to set it for flipped ants.
		_alive = false;
		_isFlipedX = false;
		_legs.setFliped(false);
	}

	public boolean isAlive() {
		return _alive;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (_isFlipedX) {
			// Flipped ants use the long draw overload so the texture can be mirrored on x; in both
			// branches the legs are drawn after the body.
			batch.draw(_region.getTexture(), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
					getScaleX(), getScaleY(), getRotation(), _region.getRegionX(), _region.getRegionY(),
					_region.getRegionWidth(), _region.getRegionHeight(), _isFlipedX, false);
			_legs.draw(batch, parentAlpha);
		} else {
			batch.draw(_region, getX(), getY(), getWidth(), getHeight());
			_legs.draw(batch, parentAlpha);
		}
	}

	@Override
	public void act(float delta) {
		// Actions run first, then the legs animate, then the ant is nudged one unit in the
		// direction it faces.
		super.act(delta);
		_legs.act(delta);
		updatePosition();
	}

	private void updatePosition() {
		if (_isFlipedX) {
			// One unit per act call, added on top of the moveTo action.
			setPosition(getX() + 1, getY());
		} else {
			setPosition(getX() - 1, getY());
		}
	}

	public void setPosition(float x, float y) {
		// Coordinates are truncated to whole units; the legs sit 9% of the height below the body
		// and 35% (flipped) or 22% of the width in from the given x.
		super.setPosition((int) x, (int) y);
		if (_isFlipedX) {
			_legs.setPosition(getWidth() * 0.35f + x, y - getHeight() * 0.09f);
		} else {
			_legs.setPosition(getWidth() * 0.22f + x, y - getHeight() * 0.09f);
		}
	}

	public boolean isFliped() {
		return _isFlipedX;
	}
}
