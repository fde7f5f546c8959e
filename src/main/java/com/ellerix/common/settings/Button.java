/*
 * Plain image actor that draws one texture region stretched to its bounds. The caller gives the
 * width, and the height comes from the region's aspect ratio.
 */
package com.ellerix.common.settings;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor
{
    private TextureRegion _region;

    public Button(TextureRegion region, int width)
    {
        super();
        _region = region;
        setWidth(width);
        setHeight();
    }

    public Button(Texture texrure, int width)
    {
        super();
        // Wrapping the whole texture in a region lets both constructors share setHeight and draw.
        _region = new TextureRegion(texrure);
        setWidth(width);
        setHeight();
    }

    public void setHeight()
    {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();
        // The result is truncated toward zero: a 300x100 region at width 100 gives 33.33, stored
        // as 33.
        int height = (int)((float)originalHeight*getWidth()/originalWidth);
        setHeight(height);
    }

    public void draw(Batch batch, float parentAlpha)
    {
        batch.draw(_region, getX(), getY(), getWidth(), getHeight());
    }
}
