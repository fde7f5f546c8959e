package com.ellerix.jungle.help;

import com.ellerix.jungle.crab.Coconut;
import com.ellerix.jungle.crab.CrabWithCoconut;

/**
 * Tutorial hand that glides, as the panda's does, from the crab sideways to under the falling
 * coconut, waits a second, and repeats until show is called again.
 */
public class CrabHelpHand
    extends PandaHelpHand
{
    private CrabWithCoconut _crab;

    /**
     * Holds the crab so each show reads the current positions of the crab and its coconut.
     */
    public CrabHelpHand (float width, CrabWithCoconut crab)
    {
        super (width);
        
        _crab = crab;
    }
    
    public void show ()
    {
        // The coconut is frozen while help is shown, so its position is read once. The hand
        // starts at the crab's horizontal centre and ends where that centre must be for the
        // basket to sit under the coconut, staying at the crab's bottom edge.
        Coconut coconut = _crab.getCoconut ();
        
        // Both ends use the crab's bottom edge, so the glide is purely horizontal.
        show (_crab.getX () + _crab.getWidth () / 2.0f, _crab.getY (),
              coconut.getX () + coconut.getWidth () / 2.0f, _crab.getY ());
    }
}
