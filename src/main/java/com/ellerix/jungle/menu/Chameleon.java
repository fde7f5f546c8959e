/*
 * A menu actor drawn from the first frame of the chameleon walking atlas. Its tap box is three
 * widths by two heights, and resetBounds puts the box's corner half a width left of and half a
 * height below the given point.
 */
package com.ellerix.jungle.menu;

import com.badlogic.gdx.math.Rectangle;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.jungle.GdxGame;

public class Chameleon extends MenuActor {

    public Chameleon(int width) {
        super("chameleon", GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("chameleon/walking/walking.atlas").getRegions()
                .get(0), width);

    }

    @Override
    public void initBounds() {
        _actorsClickBounds = new Rectangle(0, 0, getWidth() * 3.0f, getHeight() * 2.0f);
    }

    @Override
    public void resetBounds(float x, float y) {
        _actorsClickBounds.x = x - getWidth() / 2.0f;
        _actorsClickBounds.y = y - getHeight() / 2.0f;
    }
}
