package com.ellerix.jungle.help;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.HelpHand;

/**
 * Tutorial hand that glides from the toothbrush to the head, rubs back and forth there three
 * times, and repeats until show is called again.
 */
public class CrocodileHelpHand
    extends HelpHand
{
    /**
     * One cycle runs MOVE_TO_HEAD, then BRUSHING, then back again.
     */
    public enum CrocodileHelpHandState
    {
        MOVE_TO_HEAD,
        BRUSHING
    }
    
    private Vector2 _brush;
    
    private Vector2 _head;

    /**
     * (x1, y1) is the brush point where every cycle starts; (x2, y2) is the head point where the
     * strokes happen.
     */
    public CrocodileHelpHand (float width, float x1, float y1, float x2, float y2)
    {
        super (width);
        
        _brush = new Vector2 (x1, y1);
        _head  = new Vector2 (x2, y2);
    }
    
    /**
     * Each state's action ends by setting the other state, so the loop runs until clearActions.
     */
    private void setState (CrocodileHelpHandState state)
    {
        switch (state)
        {
            case MOVE_TO_HEAD:
                // Snaps back to the brush so every cycle starts from the same place.
                setPosition (_brush.x, _brush.y);
                // The glide takes 1.5 s and the strokes 3 × 0.5 s, so one cycle lasts 3 s.
                addAction (
                    Actions.sequence (
                        Actions.moveTo (_head.x, _head.y, 1.5f),
                        Actions.run (new Runnable ()
                        {
                            @Override
                            public void run ()
                            {
                                setState (CrocodileHelpHandState.BRUSHING);
                            }
                        })));
                break;
            // The stroke length is the hand's width, read each time brushing starts; each stroke
            // returns to where it began, so the hand ends on the head point.
            case BRUSHING:
                // Three strokes of one hand width to the right and back.
                addAction (
                    Actions.sequence (
                        Actions.repeat (3,
                            Actions.sequence (
                                Actions.moveBy (getWidth (), 0, 0.25f),
                                Actions.moveBy (-getWidth (), 0, 0.25f))),
                        Actions.run (new Runnable ()
                        {
                            @Override
                            public void run ()
                            {
                                // Called from inside the running action, so the next state's
                                // action is added while the current one finishes.
                                setState (CrocodileHelpHandState.MOVE_TO_HEAD);
                            }
                        })));
                break;
        }
    }
    
    /**
     * Calling show again restarts the cycle from the brush at once.
     */
    public void show ()
    {
        // Drops the running loop first, otherwise two loops would move the hand at once.
        clearActions ();
        
        setState (CrocodileHelpHandState.MOVE_TO_HEAD);
    }
}
