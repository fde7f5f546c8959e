/*
 * Draws a menu lion made of a body texture plus eyes, tail and mouth parts, whose sizes are
 * fractions of the body width; the body width is 15% of the display width. setPosition moves the
 * body and offsets each part by fractions of the body size, so the parts stay aligned only when
 * placement goes through it. Clicks are tested against a rectangle larger than the body.
 */
package com.ellerix.jungle.menu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.lion.Eyes;
import com.ellerix.jungle.lion.Mouth;
import com.ellerix.jungle.lion.Tail;

public class Lion extends MenuActor {

    private Eyes _eyes;
    private Tail _tail;
    private Mouth _mouth;

    public Lion(Texture body,TextureAtlas eyes,TextureAtlas tail,TextureAtlas mouth) {
        super("lion",body,(int)(GdxGame.DISPLAY_WIDTH * 0.15f));
        _eyes = new Eyes((int)(getWidth() * 0.28f));
        _tail = new Tail((int)(getWidth() * 0.6f));
        _mouth = new Mouth((int)(getWidth() * 0.3f));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Visibility is tested on the tail, which sits 0.2 widths left of the body; with width 100
        // the lion is drawn while the tail's x lies between -200 and the display width.
        if(_tail.getX() < GdxGame.DISPLAY_WIDTH &&  _tail.getX() + getWidth() * 2 > 0) {
            // The tail is drawn first so the body covers it, and the eyes and mouth are drawn last
            // so they sit on top.
            _tail.draw(batch, parentAlpha);
            super.draw(batch, parentAlpha);
            _eyes.draw(batch, parentAlpha);
            _mouth.draw(batch, parentAlpha);
        }
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        _eyes.setPosition(x+getWidth( )*0.217f,y + getHeight()*0.625f);
        _tail.setPosition(x - getWidth()*0.2f,y + getHeight()*0.05f);
        _mouth.setPosition(x + getWidth()*0.2f, y + getHeight()*0.35f);
    }

    @Override
    public void initBounds() {
        // The click area is twice the body width and 1.5 times its height; only its size is set
        // here, and resetBounds moves it.
        _actorsClickBounds = new Rectangle(0,0,getWidth()*2,getHeight()*1.5f);
    }

    @Override
    public void resetBounds(float x, float y) {
        // Starting half a width left of x makes the area run from x-0.5w to x+1.5w.
        _actorsClickBounds.x = x - getWidth()/2;
        _actorsClickBounds.y = y;
    }
}
