/*
 * A non-touchable spider figure drawn from a body texture plus six leg sprites, eyes and hands,
 * all laid out relative to the body in setPosition. The parts are not scene children, so draw
 * paints them in back-to-front order around the body, and act advances only the eyes and hands.
 */
package com.ellerix.jungle.spider;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.jungle.GdxGame;

public class Spider extends MenuActor {

	/**
	 * Field initializers run after the MenuActor constructor, so getWidth() here is whatever width
	 * that constructor left set.
	 */
	private SpiderEyes _eyes = new SpiderEyes((int) (getWidth() * 0.8f));
	private SpiderHands _hands = new SpiderHands((int) (getWidth() * 1.5f));

	private MyActor _leftFrontLeg;
	private MyActor _leftBackLeg;
	private MyActor _rightFrontLeg;
	private MyActor _rightBackLeg;
	private MyActor _rightMiddleLeg;
	private MyActor _leftMiddleLeg;

	public Spider(int width) {
		super("spider", GdxGame.getInstance().getAssetManager().getTexture("spider/spider/body.png"), width);

		TextureAtlas atlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("spider/spider/feet/feet.atlas");

		Array<TextureAtlas.AtlasRegion> regions = atlas.getRegions();

		_leftFrontLeg = new MyActor(regions.get(0), (int) (getWidth() * 0.7f));
		_leftBackLeg = new MyActor(regions.get(1), (int) (getWidth() * 0.9f));
		_rightFrontLeg = new MyActor(regions.get(2), (int) (getWidth() * 0.7f));
		_rightBackLeg = new MyActor(regions.get(3), (int) (getWidth() * 0.9f));

		// The middle legs reuse the back-leg regions at 0.8 of the body width.
		_rightMiddleLeg = new MyActor(regions.get(3), (int) (getWidth() * 0.8f));
		_leftMiddleLeg = new MyActor(regions.get(1), (int) (getWidth() * 0.8f));

		setTouchable(Touchable.disabled);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Legs first, then the body, then eyes and hands, so each later part overlaps the earlier
		// ones.
		_leftBackLeg.draw(batch, parentAlpha);
		_rightBackLeg.draw(batch, parentAlpha);

		_rightMiddleLeg.draw(batch, parentAlpha);
		_leftMiddleLeg.draw(batch, parentAlpha);

		_leftFrontLeg.draw(batch, parentAlpha);
		_rightFrontLeg.draw(batch, parentAlpha);

		super.draw(batch, parentAlpha);

		_eyes.draw(batch, parentAlpha);
		_hands.draw(batch, parentAlpha);

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		_eyes.act(delta);
		_hands.act(delta);
	}

	@Override
	public void setPosition(float x, float y) {
		// Truncates the position to whole units before placing the parts from it.
		super.setPosition((int) x, (int) y);

		_hands.setPosition(getX() - getWidth() * .27f, getY() - getHeight() * 1.1f);
		_eyes.setPosition(getX() + getWidth() * 0.1f, getY() + getHeight() * 0.16f);

		_leftFrontLeg.setPosition(getX() - getWidth() * 0.3f, getY() + getHeight() * 0.4f);
		_leftBackLeg.setPosition(getX() - getWidth() * 0.4f, getY() + getHeight() * 0.6f);

		_rightFrontLeg.setPosition(getX() + getWidth() * 0.5f, getY() - getHeight() * 0.2f);
		_rightBackLeg.setPosition(getX() + getWidth() * 0.5f, getY() + getHeight() * 0.2f);

		_leftMiddleLeg.setPosition(getX() - getWidth() * 0.4f, getY() + getHeight() * 0.5f);
		_rightMiddleLeg.setPosition(getX() + getWidth() * 0.5f, getY() - getHeight() * 0.05f);
	}

	@Override
	public void initBounds() {
		// The click area is four times the body size, and resetBounds shifts it back by one body
		// size, so a 100x100 spider at (x, y) answers from x-100 to x+300 and from y-100 to y+300.
		_actorsClickBounds = new Rectangle(0, 0, getWidth() * 4, getHeight() * 4);
	}

	@Override
	public void resetBounds(float x, float y) {
		_actorsClickBounds.x = x - getWidth();
		_actorsClickBounds.y = y - getHeight();
	}

}
