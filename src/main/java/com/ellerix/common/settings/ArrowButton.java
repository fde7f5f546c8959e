/*
 * Scene2d actor that draws a background region scaled to a given width, keeping its aspect ratio.
 * On top of it sits a separate arrow actor, 60% of that width and centred on the background;
 * calling setPosition recentres the arrow.
 */
package com.ellerix.common.settings;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.common.MyActor;

public class ArrowButton extends Actor
{
    private TextureRegion _region;
    private MyActor  _arrowRegion;

    public ArrowButton(TextureRegion region, TextureRegion arrowRegion, float width)
    {
        super();
        _region = region;
        _arrowRegion = new MyActor(arrowRegion, 0.6f*width);
        setWidth(width);
        setHeight();
    }

    public void setHeight()
    {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();
        // Height follows the region's aspect ratio and is truncated to int: a 200x100 region at
        // width 150 gives 100*150/200 = 75.
        int height = (int)((float)originalHeight*getWidth()/originalWidth);
        setHeight(height);
    }

    public void draw(Batch batch, float parentAlpha)
    {
        batch.draw(_region, getX(), getY(), getWidth(), getHeight());
        _arrowRegion.draw(batch,parentAlpha);
    }

    public void setPosition(float x, float y)
    {
        super.setPosition(x, y);
        // The arrow's offset uses both actors' sizes, so width and height must already be set when
        // this runs, as the constructor ensures.
        _arrowRegion.setPosition( (getWidth() - _arrowRegion.getWidth())/2.0f + x, (getHeight() - _arrowRegion.getHeight())/2 + y);
    }
}
