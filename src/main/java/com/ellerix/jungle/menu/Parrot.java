/*
 * Draws a menu parrot made of the first region of a body atlas plus a tail, two wings and two
 * feet, each sized as a fraction of the given width. setPosition places the body at whole-number
 * coordinates and offsets every part by fractions of the body size. draw puts the left foot, tail
 * and left wing behind the body and the right foot and right wing in front of it. The click
 * rectangle is larger than the body and is moved by resetBounds.
 */
package com.ellerix.jungle.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.parrot.Foot;
import com.ellerix.jungle.parrot.Tail;
import com.ellerix.jungle.parrot.Wing;

public class Parrot extends MenuActor {
    private Tail _tail;
    private Wing _rightWing;
    private Wing _leftWing;
    private Foot _rightFoot;
    private Foot _leftFoot;

    public Parrot(int width) {
        super("parrot", GdxGame.getInstance().getAssetManager().getTextureAtlas("parrot/parrot/body/body.atlas").getRegions().get(0), width);
        // With width 100, the tail is 30, each wing 14 and each foot 35.
        _tail = new Tail((int)(width * 0.3f),false);
        _rightWing = new Wing((int)(width * 0.14f),false);
        _leftWing = new Wing((int)(width * 0.14f),false);
        _rightFoot = new Foot(GdxGame.getInstance().getAssetManager().getTextureAtlas("parrot/parrot/right_foot/foot.atlas"),(int)(width * 0.35f),false);
        _leftFoot = new Foot(GdxGame.getInstance().getAssetManager().getTextureAtlas("parrot/parrot/left_foot/foot.atlas"),(int)(width * 0.35f),false);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Visibility is tested on the body's x only, and the parts are culled along with it.
        if (getX() < GdxGame.DISPLAY_WIDTH && getX() + getWidth() > 0) {
            _leftFoot.draw(batch, parentAlpha);
            _tail.draw(batch, parentAlpha);
            _leftWing.draw(batch, parentAlpha);
            super.draw(batch, parentAlpha);
            _rightFoot.draw(batch, parentAlpha);
            _rightWing.draw(batch, parentAlpha);
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // The body is placed at truncated coordinates, while the parts use the untruncated x and
        // y, so the parts can be up to a pixel off the body.
        super.setPosition((int)x,(int)y);
        _tail.setPosition(x - getWidth() * 0.05f, y - getHeight() * 0.37f);
        _rightWing.setPosition(x + getWidth() * 0.23f,y + getHeight() * 0.06f);
        _leftWing.setPosition(x + getWidth() * 0.45f,y + getHeight() * 0.1f);
        _rightFoot.setPosition(x + getWidth() * 0.22f,y - getHeight() * 0.14f);
        _leftFoot.setPosition(x + getWidth() * 0.33f,y - getHeight() * 0.1f);
    }

    @Override
    public void initBounds() {
        // The click area is three body widths by two heights.
        _actorsClickBounds = new Rectangle(0,0,getWidth() * 3,getHeight() * 2);
    }

    @Override
    public void resetBounds(float x, float y) {
        // The area covers x-w to x+2w and y-0.5h to y+1.5h around the given point.
        _actorsClickBounds.x = x - getWidth();
        _actorsClickBounds.y = y - getHeight()/2;
    }
}
