/*
 * Draws a boy from a body texture and a separate animated Legs actor that it positions, flips and
 * drives. Calling setSate(WALK) starts one pass of the leg animation; act advances it and drops
 * the boy back to STAY once the legs report STAY. The legs are drawn first so the body overlaps
 * them.
 */
package com.ellerix.common.menu.kids.boy;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;

public class Boy extends Actor {

	public static enum BoyState {
		STAY, WALK
	}

	private boolean _flipX = false;

	private BoyState _state = BoyState.STAY;

	private Texture _region;

	private Legs _legs;

	public Boy(int width) {
		_region = GdxGame.getInstance().getAssetManager()
				.getTexture("menu/boy/body.png");
		// Set relative width on the screen
		setWidth(width);
		// Calculate and set real device height
		setHeight();

		// The legs are half the body width, and their height follows from their own region's
		// aspect ratio.
		_legs = new Legs((int) (width * 0.5f));
	}

	public void setHeight() {
		int originalHeight = _region.getHeight();
		int originalWidth = _region.getWidth();
		int height = (int) (originalHeight * getWidth() / originalWidth);
		setHeight(height);
	};

	@Override
	public void draw(Batch batch, float parentAlpha) {
		_legs.draw(batch, parentAlpha);
		batch.draw(_region, getX(), getY(), getWidth(), getHeight(), 0, 0,
				_region.getWidth(), _region.getHeight(), _flipX, false);

	}

	@Override
	public void setPosition(float x, float y, int alignment) {
		// libGDX's moveTo sets the position here; passed on so the parts follow.
		setPosition(x, y);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition((int) x, (int) y);
		// The legs start 11% of the body height below the body's bottom, using the unrounded y.
		// The x offset is slightly larger when flipped.
		_legs.setY(y - getHeight() * 0.11f);

		if (_flipX) {
			_legs.setX(x + getWidth() * 0.46f);
		} else {
			_legs.setX(x + getWidth() * 0.45f);
		}
	}

	public void setFlipedX(boolean flipX) {
		this._flipX = flipX;
		_legs.setFlipedX(_flipX);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The legs advance only while walking. The boy switches to STAY on the frame after the
		// legs stop, so for one frame the legs stand still while the boy is still WALK.
		if (_state == BoyState.WALK) {
			if (_legs.getState() == Legs.LegsState.STAY) {
				setSate(BoyState.STAY);
			} else {
				_legs.act(delta);
			}
		}
	}

	public void setSate(BoyState state) {
		// Repeated states are ignored, so a second WALK call does not restart the leg animation.
		if (_state != state) {
			_state = state;
			switch (_state) {
			case STAY:
				_legs.setState(Legs.LegsState.STAY);
				break;

			case WALK:
				_legs.setState(Legs.LegsState.WALK);
				break;
			}
		}
	}

	public BoyState getState() {
		return _state;
	}

}
