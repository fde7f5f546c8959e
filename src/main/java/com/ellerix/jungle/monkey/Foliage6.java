/*
 * Foliage scene with one touch-disabled front leaf as wide as the foliage, placed at its origin;
 * openLeaves slides it down by half its own height over one second.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.MyActor;

public class Foliage6 extends Foliage {

    private MyActor _frontFoliage;

    public Foliage6(TextureAtlas atlas, int width) {
        super(atlas, width);

        _frontFoliage = new MyActor(getFoliageRegion(1), width, Touchable.disabled);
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
    public void openLeaves() {
        // The target is taken from the current y when the call is made, so a 300-high leaf drops
        // 150 and a later call moves it lower still.
        _frontFoliage.addAction(Actions.moveTo(_frontFoliage.getX(),
                _frontFoliage.getY() - _frontFoliage.getHeight() / 2, 1));
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        _frontFoliage.setPosition(x, y);
    }
}
