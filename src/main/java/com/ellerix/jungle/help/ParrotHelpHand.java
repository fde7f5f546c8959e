/*
 * Shows a pulsing help hand over a parrot only while the parrot is appearing, appeared or
 * disappearing. act changes the draw scale each frame and draw renders with it, and both are gated
 * on the same three parrot states. reset places the hand relative to the parrot's current bounds.
 */
package com.ellerix.jungle.help;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ellerix.common.HelpHand;
import com.ellerix.jungle.parrot.Parrot;
import com.ellerix.jungle.parrot.Parrot.ParrotState;

public class ParrotHelpHand
    extends HelpHand
{
    private float _scale = 1.0f;
    
    private float _inc = -0.04f;
    
    private Parrot _parrot;

    public ParrotHelpHand (float width, Parrot parrot)
    {
        super (width);
        
        _parrot = parrot;
    }
    
    public void reset ()
    {
        // For example, a parrot at (100, 50) sized 200 by 300 puts the hand at (160, 80).
        setPosition (_parrot.getX () + _parrot.getWidth () * 0.3f,
                     _parrot.getY () + _parrot.getHeight () * 0.1f);
    }
    
    @Override
    public void act (float delta)
    {
        // In any other parrot state the scale freezes at its current value and later resumes from
        // there.
        if (_parrot.getState () == ParrotState.APPEAR
            || _parrot.getState () == ParrotState.DISAPPEAR
            || _parrot.getState () == ParrotState.APPEARED)
        {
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
    }
    
    @Override
    public void draw (Batch batch, float parentAlpha)
    {
        // Outside these states nothing is drawn, so the hand is hidden without changing its
        // visibility.
        if (_parrot.getState () == ParrotState.APPEAR
            || _parrot.getState () == ParrotState.DISAPPEAR
            || _parrot.getState () == ParrotState.APPEARED)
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
}
