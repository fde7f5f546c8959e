/*
 * Draws the head texture at a given width, with its height scaled to keep the texture's aspect
 * ratio.
 */
package com.ellerix.jungle.panda;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;

/**
 * Head actor.
 */

public class Head extends Actor {
    protected Texture _texture = GdxGame.getInstance().getAssetManager().getTexture("panda/head.png");

    public Head(int width) {
        setWidth(width);
        setHeight();
    }

    public void setHeight() {
        int originalHeight = _texture.getHeight();
        int originalWidth = _texture.getWidth();
        // A 200×100 texture at width 140 gives height 140 × 100 / 200 = 70.
        setHeight(originalHeight * getWidth() / originalWidth);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(_texture, getX(), getY(), getWidth(), getHeight());
    }
}
