/*
 * A menu crocodile made of a body texture 0.3 screen widths wide and a separate Head actor
 * slightly wider than the body, which is kept to the left of the body.
 */
package com.ellerix.jungle.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.crocodile.Head;

public class Crocodile extends MenuActor {

    private Head _head;

    public Crocodile() {
        super("crocodile",
                GdxGame.getInstance().
                        getAssetManager().getTexture("crocodile/body.png"),
                (int) (GdxGame.DISPLAY_WIDTH * .3f)
        );
        _head = new Head((int) (getWidth() * 1.08f));
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // The head starts 0.84 body widths left of the body and slightly lower; the int casts drop
        // fractional pixels.
        _head.setPosition(
                (int) (getX() - getWidth() * 0.84f),
                (int) (getY() - getHeight() * 0.055f)
        );

    }

    public Head getHead() {
        return _head;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Culling is keyed to the head because it is the leftmost part.
        if (_head.getX() < GdxGame.DISPLAY_WIDTH &&
                _head.getX() + getWidth() * 2 > 0) {

            super.draw(batch, parentAlpha);
            _head.draw(batch, parentAlpha);
        }
    }

    @Override
    public void initBounds() {
        _actorsClickBounds = new Rectangle(0, 0, getWidth() * 2.0f, getHeight() * 1.5f);
    }

    @Override
    public void resetBounds(float x, float y) {
        // The tap box reaches one body width left of x, so it covers the head as well.
        _actorsClickBounds.x = x - getWidth();
        _actorsClickBounds.y = y;
    }
}
