package com.ellerix.jungle.help;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.hippo.Frog;
import com.ellerix.jungle.hippo.Hippo;
import com.ellerix.jungle.hippo.JumpArea;
import com.ellerix.jungle.hippo.Rock;

/**
 * Tutorial hand that pulses, like the monkey's, on the next place the frog can jump to: the left
 * rock when it is in reach, otherwise the leftmost hippo in reach that is above water.
 */
public class FrogHelpHand
    extends MonkeyHelpHand
{
    private Frog _frog;
    
    private Array<Hippo> _hippos;
    
    private Rock _leftRock;

    public FrogHelpHand (float width, Frog frog, Array<Hippo> hippos, Rock leftRock)
    {
        super (width);
        
        _frog     = frog;
        _hippos   = hippos;
        _leftRock = leftRock;
    }
    
    /**
     * The scene is frozen while help is shown, so the target is chosen once. With no hippo up in
     * reach the hand stays hidden.
     */
    public void show ()
    {
        // The frog must always have a current area; it is dereferenced without a check.
        JumpArea area   = _frog.getCurrentArea ();
        JumpArea target = null;
        
        // In reach, the left rock wins over every hippo, even a closer one.
        if (area.isNear (_leftRock.getIndex ()))
        {
            target = _leftRock;
        }
        else
        {
            // A hippo that is going under (or already under) would drown the frog, so only rising
            // and standing hippos count; the leftmost one leads towards the goal.
            for (Hippo hippo : _hippos)
            {
                if ((hippo.getState () == Hippo.HippoState.NORMAL
                     || hippo.getState () == Hippo.HippoState.APPEAR)
                    && area.isNear (hippo.getIndex ())
                    && (target == null || hippo.getX () < target.getX ()))
                {
                    target = hippo;
                }
            }
        }
        
        // Set on every show, so a hand hidden by an earlier show appears again once there is a
        // target.
        setVisible (target != null);
        
        if (target != null)
        {
            // Centre of the tap area at its bottom edge.
            Rectangle bounds = target.getBounds ();
            // With no target the old position is kept, but the hand is hidden.
            setPosition (bounds.x + bounds.width / 2.0f, bounds.y);
        }
    }
}
