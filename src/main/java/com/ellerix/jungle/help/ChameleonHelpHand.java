package com.ellerix.jungle.help;

import com.ellerix.jungle.chameleon.Chameleon;

/**
 * Tutorial hand placed on a hidden chameleon, pulsing in size like the monkey's to say "touch it".
 */
public class ChameleonHelpHand
    extends MonkeyHelpHand
{
    public ChameleonHelpHand (float width)
    {
        super (width);
    }
    
    /**
     * The chameleon is read once; if it moves afterwards, the hand stays where it was placed.
     */
    public void show (Chameleon chameleon)
    {
        // Horizontal centre of the chameleon at its bottom edge; the chameleon's rotation is
        // ignored, as it is in Chameleon.hit.
        setPosition (chameleon.getX () + chameleon.getWidth () / 2.0f, chameleon.getY ());
    }
}
