/*
 * Runs an endless pointing loop for a help hand: it jumps to a start point, glides to a fixed
 * target in 1.5 seconds, fades toward full opacity over one second, then starts over. show sets
 * the start point and restarts the loop. Each step queues an action sequence whose final run
 * callback calls setState with the other state.
 */
package com.ellerix.jungle.help;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.HelpHand;
import com.ellerix.jungle.lion.Item;

public class LionHelpHand
    extends HelpHand
{
    public enum LionHelpHandState
    {
        MOVE_TO_SOUP,
        AT_SOUP
    }
    
    /**
     * Stays null until show or setState is first called, so getState returns null before then.
     */
    private LionHelpHandState _state;
    
    private Vector2 _currentTarget;
    
    private Vector2 _currentItem;

    public LionHelpHand (float width, float x, float y, Array<Item> _items)
    {
        super (width);
        
        // The target is fixed here, and show changes only the start point, so every loop ends at
        // this position.
        _currentTarget = new Vector2 (x, y);
        _currentItem   = new Vector2 ();
    }
    
    public void setState (LionHelpHandState state)
    {
        _state = state;
        
        switch (_state)
        {
            case MOVE_TO_SOUP:
                // Snapping back to the start each cycle is what makes the glide repeat instead of
                // staying at the target.
                setPosition (_currentItem.x, _currentItem.y);
                addAction (
                    Actions.sequence (
                        Actions.moveTo (_currentTarget.x, _currentTarget.y, 1.5f),
                        Actions.run (new Runnable ()
                        {
                            @Override
                            public void run ()
                            {
                                setState (LionHelpHandState.AT_SOUP);
                            }
                        })));
                break;
                
            case AT_SOUP:
                addAction (
                    Actions.sequence (
                        Actions.fadeIn (1.0f),
                        Actions.run (new Runnable ()
                        {
                            @Override
                            public void run ()
                            {
                                setState (LionHelpHandState.MOVE_TO_SOUP);
                            }
                        })));
                break; 
        }
    }
    
    public LionHelpHandState getState ()
    {
        return _state;
    }
    
    public void show (float x, float y)
    {
        // Without clearing, the old sequence would keep running and its callback would start a
        // second, interleaved loop.
        clearActions ();
        
        _currentItem.x = x; _currentItem.y = y;
        
        setState (LionHelpHandState.MOVE_TO_SOUP);
    }
}
