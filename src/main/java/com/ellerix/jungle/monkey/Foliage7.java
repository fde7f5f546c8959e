/*
 * Renders two front leaf actors on top of the base foliage. The constructor sizes them from the
 * given width, and setPosition places them relative to the container's point. act advances their
 * actions, and openLeaves starts a one-second turn of each leaf in opposite directions.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.MyActor;

public class Foliage7 extends Foliage {
	private MyActor _rightFrontFoliage;
	private MyActor _leftFrontFoliage;
	
	public Foliage7(TextureAtlas atlas, int width) {
		super(atlas, width);

		// Leaf widths are fractions of the container width, truncated to int. With width 200, the
		// right leaf is 100 wide and the left leaf 120.
		_rightFrontFoliage = new MyActor(getFoliageRegion(2), (int) (width * 0.50f));
		_leftFrontFoliage = new MyActor(getFoliageRegion(1), (int) (width * 0.60f));

		// The left leaf pivots on its bottom-right corner, so its rotation in openLeaves swings
		// about that point.
		_leftFrontFoliage.setOrigin(_leftFrontFoliage.getWidth(), 0f);
	}

	@Override
	public void drawLeaves(Batch batch, float parentAlpha) {
		_leftFrontFoliage.drawRegion(batch, parentAlpha);
		_rightFrontFoliage.drawRegion(batch, parentAlpha);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);

		_leftFrontFoliage.act(delta);
		_rightFrontFoliage.act(delta);
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);

		// Offsets scale with each leaf's own size. With x = 0, the 120-wide left leaf starts at 12
		// and the 100-wide right leaf at 70.
		_leftFrontFoliage.setPosition(x + _leftFrontFoliage.getWidth() * 0.1f, y - _leftFrontFoliage.getHeight() * 0.20f);	
		_rightFrontFoliage.setPosition(x + _rightFrontFoliage.getWidth() * 0.70f, y - _rightFrontFoliage.getHeight() * 0.20f);	
	}
	
	@Override
	public void openLeaves() {
		_leftFrontFoliage.addAction(Actions.rotateTo(30f, 1f));
		_rightFrontFoliage.addAction(Actions.rotateTo(-30f, 1f));
	}
}
