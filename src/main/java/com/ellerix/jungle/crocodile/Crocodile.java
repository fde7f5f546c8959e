package com.ellerix.jungle.crocodile;

import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

/**
 * Game crocodile: the body image, with a separate, slightly wider head that the stage adds itself
 * so it draws over the body. The head offsets are the same as the menu crocodile's.
 */
public class Crocodile extends MyActor {
    private Head _head;

    public Crocodile(int width) {
        super(GdxGame.getInstance().getAssetManager().getTexture("crocodile/body.png"), width);
        // The head is 8% wider than the body, truncated; a body 500 wide gives a head 540 wide.
        _head = new Head((int) (getWidth() * 1.08f));
    }

    public Head getHead() {
        return _head;
    }

    @Override
    public void setPosition(float x, float y) {
        // The override keeps the head following every move of the body, since the head is not a
        // child of it.
        super.setPosition(x, y);
        // The head sits to the left of the body and slightly lower.
        _head.setPosition((int) (getX() - getWidth() * 0.84f), (int) (getY() - getHeight() * 0.055f));
    }
}
