/*
 * Places two front leaf actors over the base foliage and turns them to fixed angles when
 * openLeaves is called, sized and placed from the container's own dimensions.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.MyActor;

public class Foliage8 extends Foliage {
	private MyActor _rightFrontFoliage;
	private MyActor _leftFrontFoliage;
	
	public Foliage8(TextureAtlas atlas, int width) {
		super(atlas, width);

		_rightFrontFoliage = new MyActor(getFoliageRegion(1), (int) (width * 0.45f));
		_leftFrontFoliage = new MyActor(getFoliageRegion(2), (int) (width * 0.40f));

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

		// Without forwarding delta here, the rotateTo actions added by openLeaves would never
		// advance.
		_leftFrontFoliage.act(delta);
		_rightFrontFoliage.act(delta);
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);

		// Offsets use the container's getWidth and getHeight rather than each leaf's size. With
		// width 200, the left leaf sits 40 to the right of x.
		_leftFrontFoliage.setPosition(x + getWidth() * 0.2f, y + getHeight() * 0.38f);
		_rightFrontFoliage.setPosition(x + getWidth() * 0.50f, y + getHeight() * 0.30f);
	}
	
	@Override
	public void openLeaves() {
		// The left leaf turns to 60 degrees, twice as far as the right leaf. rotateTo sets an
		// absolute angle, so a second call changes nothing once that angle is reached.
		_leftFrontFoliage.addAction(Actions.rotateTo(60f, 1f));
		_rightFrontFoliage.addAction(Actions.rotateTo(-30f, 1f));
	}
}
