/*
 * Makes a twinkling star actor that waits hidden for a random number of frames, then grows over
 * one second, shrinks over half a second, hides again and restarts the wait with a new random
 * delay. act counts the hidden frames, and setState queues the scale actions that drive the other
 * two phases. Each of those actions ends by calling setState again, which closes the cycle.
 */
package com.ellerix.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Star extends Actor {


    /**
     * Only NOT_VISIBLE is handled in act; INCREASE and DECREASE last only as long as their queued
     * scale actions, which move the state on when they finish.
     */
    public enum StarState {INCREASE, DECREASE, NOT_VISIBLE}

    private float _y;

    private int _timer = 0;
    /**
     * Delay is counted in act calls, not seconds, and a new one is drawn on every return to
     * NOT_VISIBLE.
     */
    private int _delay = getDealy();

    private StarState _state = StarState.NOT_VISIBLE;

    private TextureRegion _region;

    public Star(TextureRegion region, int width) {
        _region = new TextureRegion(region);
        setWidth(width);
        setHeight();

        // A centred origin makes the scale actions grow and shrink the star about its middle
        // rather than its bottom-left corner.
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    /**
     * Keeps the region's aspect ratio for the current width, truncated to whole pixels; for
     * example, a 64x32 region at width 40 gives height 20.
     */
    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();
        int height = (int) (originalHeight * getWidth() / originalWidth);
        setHeight(height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (_state != StarState.NOT_VISIBLE)
            batch.draw(_region, getX(), getY(), getOriginX(), getOriginY(),
                    getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

    }

    @Override
    public void act(float delta) {
        super.act(delta);

        switch (_state) {
            case NOT_VISIBLE:
                // With a delay of 100 the star stays hidden for 101 act calls, because the switch
                // happens on the call after the timer reaches the delay.
                if (_timer < _delay)
                    _timer++;
                else
                    setState(StarState.INCREASE);

                break;
        }
    }

    private void setState(StarState state) {
        _state = state;
        switch (_state) {
            case INCREASE:
                addAction(Actions.sequence(Actions.scaleTo(1, 1, 1),
                        Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                setState(StarState.DECREASE);
                            }
                        })
                ));
                break;
            case DECREASE:
                addAction(Actions.sequence(Actions.scaleTo(0, 0, .5f),
                        Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                setState(StarState.NOT_VISIBLE);

                            }
                        })
                ));
                break;
            case NOT_VISIBLE:
                _timer = 0;
                _delay = getDealy();
                break;

            default:
                break;
        }
    }

    /**
     * MathUtils.random(int) is inclusive, so this yields 0 to 100.
     */
    private int getDealy() {
        return MathUtils.random(100);
    }

    public void setRelativeY(float y) {
        _y = y;

    }

    /**
     * The x argument is not used and the current x is kept, while y is shifted by the offset from
     * setRelativeY; a relative offset of 20 with y 100 places the star at 120.
     */
    public void setPosition(float x, float y) {
        super.setPosition(getX(), _y + y);
    }

    public void setRegion(TextureRegion _starRegion) {
        _region = _starRegion;

    }
}
