/*
 * Draws an answer button: a background region scaled to a given width, with two digit actors over
 * it taken from the tens and units of an integer answer. The owner places it through setX and
 * setY, which carry the digits along at fixed offsets. It then asks hit whether a point falls
 * inside before reading getAnswer.
 */
package com.ellerix.common.menu.parentControl;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class AnswerButton extends Actor {

	private TextureRegion _region;
	private Array<TextureAtlas.AtlasRegion> _regions;
	private int _answer;
	private MyActor _digit1;
	private MyActor _digit2;

	/**
	 * Splits the answer into tens and units and takes the numbers-atlas region at index digit
	 * minus one for each, so 14 gives regions 0 and 3. The width is set before setHeight because
	 * setHeight reads it.
	 */
	public AnswerButton(TextureRegion region, float width, int answer) {
		_region = new TextureRegion(region);
		_regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("menu/numbers/numbers.atlas").getRegions();

		_answer = answer;
		int digit1 = _answer / 10;
		int digit2 = _answer % 10;

		_digit1 = new MyActor(_regions.get(digit1 - 1), width * 0.5f);
		_digit2 = new MyActor(_regions.get(digit2 - 1), width * 0.5f);

		setWidth(width);
		setHeight();
	}

	/**
	 * Keeps the region's aspect ratio: a 200×80 region at width 100 gives height 40, truncated to
	 * an int.
	 */
	public void setHeight() {
		int originalHeight = _region.getRegionHeight();
		int originalWidth = _region.getRegionWidth();
		int height = (int) (originalHeight * getWidth() / originalWidth);
		setHeight(height);
	}

	public int getAnswer() {
		return _answer;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(_region, getX(), getY(), getWidth(), getHeight());
		_digit1.draw(batch, parentAlpha);
		_digit2.draw(batch, parentAlpha);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition((int) x, (int) y);
		_digit1.setPosition(x, y);
		_digit2.setPosition(x, y);
	}
	
	/**
	 * Digit one sits at 10% of the button width and digit two at 0.7 of its own width, which is
	 * half the button's, so at width 100 they start at x+10 and x+35.
	 */
	@Override
	public void setX(float x) {
		super.setX(x);
		_digit1.setX(getWidth() * 0.1f + x);
		_digit2.setX(_digit2.getWidth() * 0.7f + x);
	}

	@Override
	public void setY(float y) {
		super.setY(y);
		_digit1.setY(getHeight() * 0.23f + y);
		_digit2.setY(getHeight() * 0.23f + y);
	}
	
	public boolean hit(float x, float y) {
		return x >= getX() && x < getX() + getWidth() && y >= getY() && y < getY() + getHeight();
	}
}
