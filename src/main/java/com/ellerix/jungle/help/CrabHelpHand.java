package com.ellerix.jungle.help;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.HelpHand;
import com.ellerix.jungle.crab.Coconut;
import com.ellerix.jungle.crab.CrabWithCoconut;

/**
 * Tutorial hand that drags from the crab sideways to under the falling coconut, waits a second,
 * and repeats until show is called again.
 */
public class CrabHelpHand
    extends HelpHand
{
    public enum CrabHelpHandState
    {
        MOVE_TO_COCONUT,
        UNDER_COCONUT
    }
    
    private CrabHelpHandState _state;
    
    private CrabWithCoconut _crab;
    
    private float _startX, _targetX, _y;

    public CrabHelpHand (float width, CrabWithCoconut crab)
    {
        super (width);
        
        _crab = crab;
    }
    
    /**
     * As in PandaHelpHand, each state's action ends by setting the other one; clearActions (in
     * show or stop) ends the loop.
     */
    public void setState (CrabHelpHandState state)
    {
        _state = state;
        
        switch (_state)
        {
            case MOVE_TO_COCONUT:
                // Snaps back to the crab so every drag covers the same path.
                setPosition (_startX, _y);
                addAction (
                    Actions.sequence (
                        Actions.moveTo (_targetX, _y, 1.5f),
                        Actions.run (new Runnable ()
                        {
                            @Override
                            public void run ()
                            {
                                setState (CrabHelpHandState.UNDER_COCONUT);
                            }
                        })));
                break;
                
            case UNDER_COCONUT:
                // A one-second pause under the coconut; the hand does not move.
                addAction (
                    Actions.sequence (
                        Actions.fadeIn (1.0f),
                        Actions.run (new Runnable ()
                        {
                            @Override
                            public void run ()
                            {
                                setState (CrabHelpHandState.MOVE_TO_COCONUT);
                            }
                        })));
                break;
        }
    }
    
    public CrabHelpHandState getState ()
    {
        return _state;
    }
    
    public void show ()
    {
        clearActions ();
        
        // The coconut is frozen while help is shown, so its position is read once. The hand
        // starts at the crab's horizontal centre and ends where that centre must be for the
        // basket to sit under the coconut, staying at the crab's bottom edge.
        Coconut coconut = _crab.getCoconut ();
        
        _startX  = _crab.getX () + _crab.getWidth () / 2.0f;
        _targetX = coconut.getX () + coconut.getWidth () / 2.0f;
        _y       = _crab.getY ();
        
        setState (CrabHelpHandState.MOVE_TO_COCONUT);
    }
}
