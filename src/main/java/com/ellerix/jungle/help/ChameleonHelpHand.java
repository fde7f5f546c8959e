package com.ellerix.jungle.help;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ellerix.common.HelpHand;
import com.ellerix.jungle.chameleon.Chameleon;

/**
 * Tutorial hand placed on a hidden chameleon, pulsing in size to say "touch it".
 */
public class ChameleonHelpHand
    extends HelpHand
{
    private float _scale = 1.0f;
    
    private float _inc = -0.04f;

    public ChameleonHelpHand (float width)
    {
        super (width);
    }
    
    public void show (Chameleon chameleon)
    {
        // Horizontal centre of the chameleon at its bottom edge; the chameleon's rotation is
        // ignored, as it is in Chameleon.hit.
        setPosition (chameleon.getX () + chameleon.getWidth () / 2.0f, chameleon.getY ());
    }
    
    @Override
    public void act (float delta)
    {
        // Frame-based pulse: down 0.04 per frame below 0.5, up 0.01 per frame back to 1.0.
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
