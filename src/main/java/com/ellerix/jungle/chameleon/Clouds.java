package com.ellerix.jungle.chameleon;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;

/**
 * Band of clouds as wide as the display along the top of the sky, drifting slowly to the left
 * without end.
 */
public class Clouds extends Actor {

	/**
	 * Drawn twice per frame, side by side, so it must tile horizontally.
	 */
	private Texture _texture;

	public Clouds(Texture texture) {
		_texture = texture;

		// Height keeps the texture's aspect ratio at display width.
		setWidth(GdxGame.DISPLAY_WIDTH);
		// Example: a 2000x300 texture at a display width of 1000 gives a height of 150.
		setHeight(_texture.getHeight() * getWidth() / _texture.getWidth());
		setPosition(0, GdxGame.DISPLAY_HEIGHT - getHeight());
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// A twentieth of the band per second; once a whole band has passed, the start wraps back
		// so the second copy drawn to the right takes over seamlessly.
		setX(getX() - getWidth() * 0.05f * delta);
		// Adding one width instead of resetting to 0 keeps the overshoot, so the drift stays even
		// at any frame delta.
		if (getX() <= -getWidth())
			setX(getX() + getWidth());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(_texture, getX(), getY(), getWidth(), getHeight());
		// This copy starts at the first one's right edge and fills the gap the drift leaves.
		batch.draw(_texture, getX() + getWidth(), getY(), getWidth(), getHeight());
	}
}
