/*
 * A plain scene2d actor that draws the last region of a given atlas at 0.45 screen widths wide,
 * mirrored horizontally, and skips drawing when it is wholly off screen.
 */
package com.ellerix.jungle.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Hippo extends Actor {

    TextureRegion _region;

    public Hippo(TextureAtlas atlas){

        Array<TextureAtlas.AtlasRegion> regions = atlas.getRegions();
        _region = regions.get(regions.size - 1);
        setWidth(GdxGame.DISPLAY_WIDTH * 0.45f);
        // setHeight() reads the region size, so _region must be assigned first.
        setHeight();
    }

    public void setHeight(){
        // Keeps the region's aspect ratio: a 400 by 200 region at width 450 gets height 225, and
        // the int cast truncates any fraction.
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();
        int height  = (int)(originalHeight * getWidth() / originalWidth);
        setHeight(height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(getX() < GdxGame.DISPLAY_WIDTH &&
                getX() + getWidth() > 0){

            batch.draw(_region.getTexture(), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), _region.getRegionX(), _region.getRegionY(), _region.getRegionWidth(), _region.getRegionHeight(), true, false);
        }
    }
}
