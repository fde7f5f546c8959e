/*
 * Foliage scene with two touch-disabled front leaves placed relative to the foliage's own
 * position, at 10% of its height. openLeaves rotates them 30 degrees in opposite directions over
 * one second.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.MyActor;

public class Foliage3 extends Foliage {

    private MyActor _rightFrontFoliage;
    private MyActor _leftFrontFoliage;

    public Foliage3(TextureAtlas atlas, int width) {
        super(atlas, width);

        _rightFrontFoliage = new MyActor(getFoliageRegion(2), (int) (width * 0.45f), Touchable.disabled);
        _leftFrontFoliage = new MyActor(getFoliageRegion(1), (int) (width * 0.4f), Touchable.disabled);
        // The left leaf pivots on its bottom-right corner; the right leaf keeps whatever origin
        // MyActor gives it.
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
        // With width 500, height 300 and position (0, 0), the left leaf goes to (100, 30) and the
        // right leaf to (250, 30).
        _leftFrontFoliage.setPosition(getWidth() * 0.2f + x, getHeight() * 0.1f + y);
        _rightFrontFoliage.setPosition(getWidth() * 0.5f + x, getHeight() * 0.1f + y);
    }

    @Override
    public void openLeaves() {
        // Opposite signs turn the two leaves away from each other, to absolute angles.
        _leftFrontFoliage.addAction(Actions.rotateTo(30f, 1f));
        _rightFrontFoliage.addAction(Actions.rotateTo(-30f, 1f));
    }
}
