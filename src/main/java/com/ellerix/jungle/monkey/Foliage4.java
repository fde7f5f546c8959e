/*
 * Foliage scene laid out like Foliage3, with smaller leaves set at 41% of the foliage's height.
 * The leaves are built without a Touchable argument, and openLeaves rotates them 30 degrees apart
 * over one second.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.MyActor;

public class Foliage4 extends Foliage {

    private MyActor _rightFrontFoliage;
    private MyActor _leftFrontFoliage;

    public Foliage4(TextureAtlas atlas, int width) {
        super(atlas, width);

        _rightFrontFoliage = new MyActor(getFoliageRegion(1), (int) (width * 0.3f));
        _leftFrontFoliage = new MyActor(getFoliageRegion(2), (int) (width * 0.35f));
        // Pivot on the bottom-right corner, so the left leaf turns about its lower inner corner.
        _leftFrontFoliage.setOrigin(_leftFrontFoliage.getWidth(), 0);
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
        // With height 200 and y 50, both leaves sit at y 132.
        _leftFrontFoliage.setPosition(getWidth() * 0.23f + x, getHeight() * 0.41f + y);
        _rightFrontFoliage.setPosition(getWidth() * 0.55f + x, getHeight() * 0.41f + y);
    }

    @Override
    public void openLeaves() {
        // Absolute target angles, so calling openLeaves again leaves the final pose unchanged.
        _leftFrontFoliage.addAction(Actions.rotateTo(30f, 1f));
        _rightFrontFoliage.addAction(Actions.rotateTo(-30f, 1f));
    }
}
