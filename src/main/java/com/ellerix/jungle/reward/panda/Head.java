/*
 * Draws the panda's head image stretched to a given width, with the height scaled to keep the
 * image's aspect ratio. The texture loads in the field initializer, so it is ready before the
 * constructor calls setHeight.
 */
package com.ellerix.jungle.reward.panda;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;

public class Head extends Actor {

    protected Texture _texture = GdxGame.getInstance().getAssetManager()
            .getTexture("panda/head.png");

    public Head(int width) {
        setWidth(width);
        setHeight();
    }

    public void setHeight() {
        int originalHeight = _texture.getHeight();
        int originalWidth = _texture.getWidth();
        setHeight((originalHeight * getWidth()) / originalWidth);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(_texture, getX(), getY(), getWidth(), getHeight());
    }
}
