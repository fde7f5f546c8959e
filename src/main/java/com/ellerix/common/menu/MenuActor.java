/*
 * Serves as the base for named menu buttons: a texture region scaled to a given width with the
 * height set by the aspect ratio, plus a click rectangle in the same coordinates as the actor's
 * position. The click handler finds the tapped button by comparing its coordinates to getBounds
 * and then acts on getName. Moving the actor through either setPosition overload moves the
 * rectangle with it.
 */
package com.ellerix.common.menu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;

public class MenuActor extends Actor {
    private boolean _flipX = false;
    private String _actorName;
    protected TextureRegion _region;
    /**
     * Size is fixed when the actor is built; later calls to setWidth or setHeight do not update
     * the click rectangle, only setPosition changes it.
     */
    public Rectangle _actorsClickBounds;

    public MenuActor(String actorName, Texture texture, int width) {
        _region = new TextureRegion(texture);
        setWidth(width);
        setHeight();
        _actorName = actorName;
        initBounds();
    }

    public MenuActor(String actorName, Texture texture, int width, int height) {
        _region = new TextureRegion(texture);
        setWidth(width);
        setHeight();
        _actorName = actorName;
        initBounds();
    }

    public MenuActor(String actorName, TextureRegion texture, int width) {
        _region = new TextureRegion(texture);
        setWidth(width);
        setHeight();
        _actorName = actorName;
        initBounds();
    }

    public void initBounds() {
        // The rectangle starts at 0,0 and gets its real place only on the first setPosition call.
        _actorsClickBounds = new Rectangle(0, 0, getWidth(), getHeight());
    }

    /**
     * Overrides Actor.getName, so the name given to the constructor is returned instead of any
     * scene2d name set later.
     */
    public String getName() {
        return _actorName;
    }

    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();
        int height = (int) (originalHeight * getWidth() / originalWidth);
        setHeight(height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Skips drawing when the actor lies wholly off the screen to the left or right; the
        // vertical position is not checked.
        if (getX() < GdxGame.DISPLAY_WIDTH && getX() + getWidth() > 0) {
            // The flipped path uses the texture overload, because plain region drawing has no flip
            // flag; this path also applies origin, scale and rotation, which the unflipped path
            // ignores.
            if (_flipX)
                batch.draw(_region.getTexture(), getX(), getY(), getOriginX(), getOriginY(),
                        getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), _region.getRegionX(), _region.getRegionY(),
                        _region.getRegionWidth(), _region.getRegionHeight(), _flipX, false);
            else
                batch.draw(_region, getX(), getY(), getWidth(), getHeight());

        }
    }

    public void setFlipX(boolean flipX) {
        _flipX = flipX;
    }

    public Rectangle getBounds() {
        return _actorsClickBounds;
    }

    /**
     * The alignment argument is ignored, so x and y always set the bottom-left corner.
     */
    @Override
    public void setPosition(float x, float y, int alignment) {
        // libGDX's moveTo sets the position here; passed on so the parts follow.
        setPosition(x, y);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        resetBounds(x, y);
    }

    public void resetBounds(float x, float y) {
        _actorsClickBounds.x = x;
        _actorsClickBounds.y = y;
    }
}
