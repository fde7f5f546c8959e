/*
 * Draws one fixed mouth frame, region 17 of the mouth atlas, so that atlas needs at least eighteen
 * regions; the height keeps the frame's aspect ratio.
 */
package com.ellerix.jungle.reward.lion;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.jungle.GdxGame;

public class Mouth extends Actor {
    private TextureRegion _region;

    public Mouth(int width) {
        _region = GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("lion/lion/mouth/mouth.atlas")
                .getRegions().get(17);

        setWidth(width);
        setHeight();
    }

    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();
        // No int cast here, so the height stays fractional: a 90x40 region at width 100 gives
        // 44.44.
        setHeight(originalHeight * getWidth() / originalWidth);
    }

    public void draw(final Batch batch, float parentAlpha) {
        batch.draw(_region, getX(), getY(), getWidth(), getHeight());
    }
}
