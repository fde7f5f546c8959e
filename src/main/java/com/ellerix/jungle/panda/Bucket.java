/*
 * Bucket actor that draws a copy of a region scaled to a given width, with the height matching the
 * region's aspect ratio. It is placed on whole units and hit-tested over an area taller than the
 * bucket itself.
 */
package com.ellerix.jungle.panda;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Bucket extends Actor {
    protected TextureRegion _region;

    public Bucket(TextureRegion region, int width) {
        // The region is copied, so changes the caller makes to its own region do not affect the
        // bucket.
        _region = new TextureRegion(region);
        setWidth(width);
        setHeight();
    }

    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();

        // An 80x40 region at width 160 gives height 80; fractional heights are truncated.
        int height = (int) (originalHeight * getWidth() / originalWidth);
        setHeight(height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        batch.draw(
            _region,
            getX(),
            getY(),
            getWidth(),
            getHeight());

    }

    @Override
    public void setPosition(float x, float y) {
        // Coordinates are truncated to ints, for example 10.7 becomes 10.
        super.setPosition((int) x, (int) y);
    }

    // hit area reaches five times the bucket height upwards
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // The touchable flag is ignored here; with a height of 60, any y from 0 up to but not
        // including 300 counts as a hit.
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() * 5 ? this : null;

    }
}
