/*
 * Foliage scene with one left and one right front leaf, from atlas regions 2 and 1, both built
 * with touch disabled. The leaves hang from the top of the display, and openLeaves rotates them
 * apart about their top corners over half a second.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class Foliage2 extends Foliage {

    private MyActor _rightFrontFoliage;
    private MyActor _leftFrontFoliage;

    public Foliage2(TextureAtlas atlas, int width) {
        super(atlas, width);

        _rightFrontFoliage = new MyActor(getFoliageRegion(1), (int) (width * 0.8f), Touchable.disabled);
        // Pivot on the top-left corner, so the right leaf swings about that corner.
        _rightFrontFoliage.setOrigin(0, _rightFrontFoliage.getHeight());

        _leftFrontFoliage = new MyActor(getFoliageRegion(2), (int) (width * 0.9f), Touchable.disabled);
        // Pivot on the top-right corner, the mirror of the right leaf.
        _leftFrontFoliage.setOrigin(_leftFrontFoliage.getWidth(), _leftFrontFoliage.getHeight());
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
        // The left leaf starts half the foliage width left of x; with width 400 and x 100 it sits
        // at -100.
        _leftFrontFoliage.setPosition(x - getWidth() * 0.5f, GdxGame.DISPLAY_HEIGHT - _leftFrontFoliage.getHeight() * 0.8f);
        // Placing y at DISPLAY_HEIGHT minus 90% of the leaf height leaves its top tenth above the
        // screen.
        _rightFrontFoliage.setPosition(getWidth() * 0.2f + x, GdxGame.DISPLAY_HEIGHT - _rightFrontFoliage.getHeight() * 0.9f);
    }

    @Override
    public void openLeaves() {
        _leftFrontFoliage.addAction(Actions.rotateTo(-20f, 0.5f));
        _rightFrontFoliage.addAction(Actions.rotateTo(30f, 0.5f));
    }
}
