/*
 * A menu frog drawn from the first frame of the frog atlas, with a tap box one and a half times
 * its size; for a 100 by 60 frog the box is 150 by 90, with its corner at (x - 30, y - 21).
 */
package com.ellerix.jungle.menu;

import com.badlogic.gdx.math.Rectangle;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.jungle.GdxGame;

public class Frog extends MenuActor {
    public Frog(int width) {
        super(
                "frog",
                GdxGame.getInstance().getAssetManager().
                        getTextureAtlas("hippopotamus/frog/frog.atlas").
                        getRegions().get(0),
                width
        );
    }

    @Override
    public void initBounds() {
        _actorsClickBounds = new Rectangle(0, 0, getWidth() * 1.5f, getHeight() * 1.5f);
    }

    @Override
    public void resetBounds(float x, float y) {
        _actorsClickBounds.x = x - getWidth() * 0.3f;
        _actorsClickBounds.y = y - getHeight() * 0.35f;
    }
}
