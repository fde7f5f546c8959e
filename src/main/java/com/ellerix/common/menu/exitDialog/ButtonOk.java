/*
 * Builds a clickable OK button for the exit dialog: it paints a background region stretched to the
 * actor's bounds, then an icon actor on top, and does its own rectangle test for touches.
 */
package com.ellerix.common.menu.exitDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class ButtonOk extends Actor {

	/**
	 * Icon drawn over the background; its size is fixed once from the constructor width and
	 * afterwards it only follows position.
	 */
	private MyActor _region;
	private TextureRegion _background;

	public ButtonOk(float width) {
		_region = new MyActor(
				GdxGame
						.getInstance()
						.getAssetManager()
						.getTextureAtlas("settings/button/button.atlas")
						.getRegions().get(10), width);
		_background = GdxGame
				.getInstance().getAssetManager()
				.getTextureAtlas("homebutton/button.atlas").getRegions()
				.get(1);

		// Set relative width on the screen
		setWidth(width);
		// Calculate and set real device height
		setHeight();
	}

	/**
	 * Height keeps the background's aspect ratio: a 200x100 region at width 60 gives
	 * (int)(100*60/200) = 30.
	 */
	public void setHeight() {
		int originalHeight = _background.getRegionHeight();
		int originalWidth = _background.getRegionWidth();
		int height = (int) (originalHeight * getWidth() / originalWidth);
		setHeight(height);
	};

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(_background, getX(), getY(), getWidth(), getHeight());
		_region.draw(batch, parentAlpha);
	}

	@Override
	public void setPosition(float x, float y) {
		// This actor's position is truncated to whole pixels, but the icon gets the unrounded
		// values, so the two can sit up to a pixel apart.
		super.setPosition((int) x, (int) y);

		_region.setPosition(x, y);
	}

	/**
	 * Half-open bounds: the left and bottom edges count as hits, the right and top edges do not.
	 */
	public boolean hit(float x, float y) {
		if (x >= getX() && x < (getX() + getWidth()) && y >= getY()
				&& y < (getY() + getHeight())) {
			return true;
		}

		return false;
	};
}
