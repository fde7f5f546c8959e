/*
 * Adds one falling coconut to a crab. Each act advances the coconut and then reacts to its state:
 * a catch makes the crab HAPPY, and a miss makes it UPSET and re-drops the coconut.
 */
package com.ellerix.jungle.crab;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.ellerix.jungle.GdxGame;

public class CrabWithCoconut extends Crab {
	private Coconut _coconut;

	public CrabWithCoconut(float width) {
		super(width);
		_coconut = new Coconut(GdxGame.DISPLAY_WIDTH * 0.08f);
	}

	public void draw(Batch batch, float parentAlpha) {
		// A caught coconut is drawn between the basket back and the crab body
		if (_coconut.getState() == Coconut.CoconutState.IN_BASKET) {
			drawBack(batch, parentAlpha);
			_coconut.draw(batch, parentAlpha);
			drawCrab(batch, parentAlpha);
		} else {
			drawBack(batch, parentAlpha);
			drawCrab(batch, parentAlpha);
			_coconut.draw(batch, parentAlpha);
		}
	}

	public Coconut getCoconut() {
		return _coconut;
	}

	public void act(float delta) {
		super.act(delta);
		_coconut.act(delta);
		checkCoconut();
	}

	private void checkCoconut() {
		switch (_coconut.getState()) {
		case FALLING_DOWN:
			// isInBasket switches the coconut to IN_BASKET, so HAPPY fires once per catch.
			if (_coconut.isInBasket(getBasketRectangle())) {
				setState(CrabState.HAPPY);
			}
			break;
		case FELT_DOWN:
			setState(CrabState.UPSET);
			// reset returns the coconut to FALLING_DOWN, so UPSET fires once per miss.
			_coconut.reset();
			break;
		default:
			break;
		}
	}

	public Rectangle getBasketRectangle() {
		// Upper band of the crab: a 200x100 crab at (50,40) gives x 50..250, y 110..180.
		return new Rectangle(getX(), getY() + getHeight() * 0.7f, getWidth(),
				getHeight() * 0.7f);
	}

	public void setPosition(float x, float y) {
		// Moves are ignored while the hands animate. Otherwise x is always applied, but y only
		// below a third of the display height; both are truncated to int.
		if (_hands.getState() == Hands.HandsState.DOWN) {
			if (y < GdxGame.DISPLAY_HEIGHT / 3) {
				super.setY((int) y);
			}
			super.setX((int) x);
		}
	}

    public void dispose() {
        _coconut.dispose();
        _coconut = null;
    }
}
