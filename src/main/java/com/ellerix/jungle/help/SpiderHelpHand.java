/*
 * Pulses a help-hand sprite in size over a spider item's active point: show places it, act changes
 * the draw scale each frame, and draw renders the region at that scale.
 */
package com.ellerix.jungle.help;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ellerix.common.HelpHand;
import com.ellerix.jungle.spider.Item;
import com.ellerix.jungle.spider.Point;

public class SpiderHelpHand
    extends HelpHand
{
    private float _scale = 1.0f;
    
    private float _inc = -0.04f;

    public SpiderHelpHand (float width)
    {
        super (width);
    }
    
    public void show (Item _item)
    {
        Point point = _item.getActivePoint ();
        
        // The hand is centred on the point and sits a tenth of its height below its bottom, so a
        // point at (40, 200) sized 20 by 30 gives (50, 197).
        setPosition (point.getX () + point.getWidth () / 2.0f, 
                     point.getY () - point.getHeight () * 0.1f);
    }
    
    @Override
    public void act (float delta)
    {
        // The scale steps per frame, not per delta: it drops by 0.04 to under 0.5, then rises by
        // 0.01 until it passes 1.0 and is clamped back to 1.0.
        _scale += _inc;
        
        if (_scale < 0.5f)
        {
            _inc = 0.01f;
        }
        else if (_scale > 1.0f)
        {
            _inc = -0.04f;
            
            _scale = 1.0f;
        }
    }
    
    @Override
    public void draw (Batch batch, float parentAlpha)
    {
        batch.draw (getRegion (),
                    getX (), getY (),
                    getOriginX (), getOriginY (),
                    getWidth (), getHeight (),
                    _scale, _scale,
                    getRotation (),
                    0, 0,
                    getRegion ().getWidth (), getRegion ().getHeight (),
                    false, false);
    }
}
