/*
 * Adds two oversized front leaf actors to the base foliage, placed above its point and opened by a
 * one-second turn to fixed angles.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.MyActor;

public class Foliage9 extends Foliage {
	private MyActor _rightFrontFoliage;
	private MyActor _leftFrontFoliage;
	
	public Foliage9(TextureAtlas atlas, int width) {
		super(atlas, width);

		// Both leaves are wider than the container. With width 100, the right leaf is 110 wide and
		// the left leaf 130.
		_rightFrontFoliage = new MyActor(getFoliageRegion(1), (int) (width * 1.1f));
		_leftFrontFoliage = new MyActor(getFoliageRegion(2), (int) (width * 1.3f));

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

		// Each leaf sits 1.6 of its own height above y. The left leaf starts 0.7 of its width left
		// of x, so a 130-wide leaf begins 91 to the left.
		_leftFrontFoliage.setPosition(x - _leftFrontFoliage.getWidth() * 0.70f, _leftFrontFoliage.getHeight() * 1.6f + y);
		_rightFrontFoliage.setPosition(x + _rightFrontFoliage.getWidth() * 0.20f, _rightFrontFoliage.getHeight() * 1.6f + y);
	}
	
	@Override
	public void openLeaves() {
		_leftFrontFoliage.addAction(Actions.rotateTo(20f, 1f));
		// rotateTo targets absolute angles, so repeated calls after the turn completes leave the
		// leaves where they are.
		_rightFrontFoliage.addAction(Actions.rotateTo(-25f, 1f));
	}
}
