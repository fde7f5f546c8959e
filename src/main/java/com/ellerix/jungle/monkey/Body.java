/*
 * Draws one texture region as an actor whose height follows the region's aspect ratio for a given
 * width, optionally mirrored horizontally.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Body extends Actor {

    protected TextureRegion _region;
    private Boolean _isFlippedX = false;
    private Boolean _isFlippedY = false;


    public Body(TextureRegion region, int width, Boolean isFlipped) {
        _isFlippedX = isFlipped;
        _region = region;
        setWidth(width);
        // Width must be set first, because the height is derived from it.
        setHeight();
    }

    public TextureRegion getRegion() {
        return _region;
    }

    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();

        // A 200 by 100 region at width 50 gives height 25; the cast drops any fraction.
        int height = (int) (originalHeight * this.getWidth() / originalWidth);
        setHeight(height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Origin 0,0 makes scale and rotation pivot on the bottom-left corner, and the flip flags
        // mirror the region in place.
        batch.draw(_region.getTexture(),
                getX(), getY(),
                0, 0, getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation(),
                _region.getRegionX(), _region.getRegionY(),
                _region.getRegionWidth(), _region.getRegionHeight(),
                _isFlippedX, _isFlippedY);
    }

    @Override
    public void setPosition(float x, float y) {
        // The int cast truncates toward zero, so 10.7 becomes 10 and -3.5 becomes -3.
        super.setPosition((int) x, (int) y);
    }
}
