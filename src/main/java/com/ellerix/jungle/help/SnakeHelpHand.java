/*
 * Keeps a pulsing help hand on the side of the screen that matches a ball's direction. The
 * constructor reads the ball's state once. After that, act both pulses the draw scale and watches
 * the ball, calling setState to jump the hand to the other side when the ball reverses, and draw
 * renders the region at the current scale.
 */
package com.ellerix.jungle.help;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ellerix.common.HelpHand;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.snake.Ball;
import com.ellerix.jungle.snake.Ball.BallState;

public class SnakeHelpHand
    extends HelpHand
{
    public enum SnakeHelpHandState
    {
        MOVE_TO_LEFT,
        MOVE_TO_RIGHT
    }
    
    private SnakeHelpHandState _state;
    
    private float _scale = 1.0f;
    
    private float _inc = -0.04f;
    
    private Ball _ball;
    
    public SnakeHelpHand (float width, Ball ball)
    {
        super (width);
        
        _ball = ball;
        
        // Any ball state other than MOVE_TO_LEFT starts the hand on the right.
        if (_ball.getState () == BallState.MOVE_TO_LEFT)
        {
            setState (SnakeHelpHandState.MOVE_TO_LEFT);
        }
        else
        {
            setState (SnakeHelpHandState.MOVE_TO_RIGHT);
        }
    }
    
    @Override
    public void act (float delta)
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
        
        // Only a switch to the opposite direction moves the hand, and any other ball state leaves
        // it where it is. The checks against _state also stop setPosition from repeating every
        // frame.
        if (_state == SnakeHelpHandState.MOVE_TO_LEFT
            && _ball.getState () == BallState.MOVE_TO_RIGHT)
        {
            setState (SnakeHelpHandState.MOVE_TO_RIGHT);
        }
        else if (_state == SnakeHelpHandState.MOVE_TO_RIGHT
            && _ball.getState () == BallState.MOVE_TO_LEFT)
        {
            setState (SnakeHelpHandState.MOVE_TO_LEFT);
        }
    }
    
    private void setState (SnakeHelpHandState state)
    {
        _state = state;
        
        switch (_state)
        {
            case MOVE_TO_LEFT:
                // With a display 1000 wide and 600 high, this gives (100, 120), and the right side
                // gives (900, 120).
                setPosition (GdxGame.DISPLAY_WIDTH * 0.1f, GdxGame.DISPLAY_HEIGHT * 0.2f);
                break;
                
            case MOVE_TO_RIGHT:
                setPosition (GdxGame.DISPLAY_WIDTH * 0.9f, GdxGame.DISPLAY_HEIGHT * 0.2f);
                break;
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
