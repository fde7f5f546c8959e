/*
 * Foliage scene with one front leaf placed at the foliage's origin, which openLeaves slides
 * sideways over one second instead of rotating.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.MyActor;

public class Foliage5 extends Foliage {

    private MyActor _frontFoliage;

    public Foliage5(TextureAtlas atlas, int width) {
        super(atlas, width);

        _frontFoliage = new MyActor(getFoliageRegion(1), (int) (width * 0.4f));
    }

    @Override
    public void drawLeaves(Batch batch, float parentAlpha) {
        _frontFoliage.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        _frontFoliage.act(delta);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        _frontFoliage.setPosition(x, y);
    }

    @Override
    public void openLeaves() {
        // The target x is absolute: with width 500 the leaf ends at -100 wherever it started, and
        // its y stays the same.
        _frontFoliage.addAction(Actions.moveTo(-getWidth() * 0.2f, _frontFoliage.getY(), 1));
    }
}
