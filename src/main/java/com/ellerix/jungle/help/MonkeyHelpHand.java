/*
 * Pulses a help-hand sprite in size over a monkey: show places it, act changes the draw scale each
 * frame, and draw renders the region at that scale.
 */
package com.ellerix.jungle.help;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ellerix.common.HelpHand;
import com.ellerix.jungle.monkey.Monkey;

public class MonkeyHelpHand
    extends HelpHand
{
    
    private float _scale = 1.0f;
    
    private float _inc = -0.04f;

    public MonkeyHelpHand (float width)
    {
        super (width);
    }
    
    public void show (Monkey monkey)
    {
        // Anchors the hand at the monkey's horizontal centre and bottom edge.
        setPosition (monkey.getX () + monkey.getWidth () / 2.0f, monkey.getY ());
    }
    
    @Override
    public void act (float delta)
    {
        // The scale shrinks by 0.04 per frame from 1.0 to about 0.48 in 13 frames, then grows by
        // 0.01 per frame until it passes 1.0 and snaps back. delta is ignored, so the speed
        // follows the frame rate.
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
