/*
 * Runs an endless pointing loop between two points: the hand jumps to a fruit position, glides to
 * a basket position in 1.5 seconds, fades toward full opacity over one second, then repeats. show
 * sets both points and starts the loop. Each state queues an action sequence whose run callback
 * calls setState with the other state.
 */
package com.ellerix.jungle.help;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.HelpHand;

public class PandaHelpHand
    extends HelpHand
{
    public enum PandaHelpHandState
    {
        MOVE_TO_BASKET,
        AT_BASKET
    }
    
    private PandaHelpHandState _state;
    
    private Vector2 _currentFruit;
    
    private Vector2 _currentTarget;

    public PandaHelpHand (float width)
    {
        super (width);
        
        // Starting in AT_BASKET only sets the field, and no actions run until show is called.
        _state = PandaHelpHandState.AT_BASKET;
        
        _currentFruit  = new Vector2 ();
        _currentTarget = new Vector2 ();
    }

    public void setState (PandaHelpHandState state)
    {
        _state = state;
        
        switch (_state)
        {
            case MOVE_TO_BASKET:
                // Jumping back to the fruit each cycle restarts the glide from the same place.
                setPosition (_currentFruit.x, _currentFruit.y);
                addAction (
                    Actions.sequence (
                        Actions.moveTo (_currentTarget.x, _currentTarget.y, 1.5f),
                        Actions.run (new Runnable ()
                        {
                            @Override
                            public void run ()
                            {
                                setState (PandaHelpHandState.AT_BASKET);
                            }
                        })));
                break;
            case AT_BASKET:
                // If the hand is already opaque the fade changes nothing, so this acts as a
                // one-second pause at the basket.
                addAction (
                    Actions.sequence (
                        Actions.fadeIn (1.0f),
                        Actions.run (new Runnable ()
                        {
                            @Override
                            public void run ()
                            {
                                setState (PandaHelpHandState.MOVE_TO_BASKET);
                            }
                        })));
                break;
        }
    }
    
    public PandaHelpHandState getState ()
    {
        return _state;
    }
    
    public void show (float x1, float y1, float x2, float y2)
    {
        // Drops the previous loop's pending actions, since otherwise its callback would keep a
        // second loop running alongside the new one.
        clearActions ();
        
        _currentFruit.x = x1;
        _currentFruit.y = y1;
        
        _currentTarget.x = x2;
        _currentTarget.y = y2;
        
        setState (PandaHelpHandState.MOVE_TO_BASKET);
    }
}
