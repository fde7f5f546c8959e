/*
 * Animates a tail actor that rests on a still frame and wiggles by itself at random intervals.
 * While resting, act counts calls until a random wait runs out, then plays the wiggle sequence
 * once, returns to rest and rolls a new wait. Callers can switch to FAST_WIGGLE through setState,
 * which loops the same frames faster until another state is set. The clock _stateTime and the
 * counter _timer are reset only by setState, so state changes should go through it.
 */
package com.ellerix.jungle.lion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Tail extends Actor {

    public enum TailState {
        DONT_WIGGLE, WIGGLE, FAST_WIGGLE
    }

    /**
     * Seconds into the current wiggle, read by draw and compared with the sequence length in act.
     */
    private float _stateTime = 0;
    /**
     * Rolled at construction, so the very first rest also has a random length.
     */
    private int _waitPeriod = getWaitPeriod();
    /**
     * act calls spent resting, compared with _waitPeriod.
     */
    private int _timer;

    private TailState _state = TailState.DONT_WIGGLE;

    private TextureRegion _region;

    private Animation<TextureRegion> _wiggleAnimation;
    private Animation<TextureRegion> _fastWiggleAnimation;

    public Tail(int width) {
        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("lion/lion/tail/tail.atlas").getRegions();

        _region = regions.get(0);
        setWidth(width);
        setHeight();

        // Both sequences use every atlas region, the wiggle once at 0.18 s per frame and the fast
        // one at 0.08 s; with n regions one wiggle lasts 0.18n seconds.
        _wiggleAnimation = new Animation(0.18f, regions);
        _fastWiggleAnimation = new Animation(0.08f, regions);
    }

    /**
     * Height = regionHeight * width / regionWidth, so width must be set first.
     */
    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();

        setHeight((originalHeight * getWidth()) / originalWidth);
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        switch(_state) {
            case DONT_WIGGLE:
                drawTextureRegion(batch, _region);
                break;
            case WIGGLE:
                drawTextureRegion(batch, _wiggleAnimation.getKeyFrame(_stateTime, false));
                break;
            case FAST_WIGGLE:
                // Only the fast wiggle loops, so its frame wraps; the plain wiggle clamps to its
                // last frame.
                drawTextureRegion(batch, _fastWiggleAnimation.getKeyFrame(_stateTime, true));
                break;
        }
    }

    private void drawTextureRegion(Batch batch, TextureRegion region) {
        batch.draw(region, getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void act (float delta) {
        // super.act runs here, so actions added to the tail are still advanced.
        super.act(delta);

        switch(_state) {
            case DONT_WIGGLE:
                // Counts calls, not seconds, so the rest length depends on frame rate.
                if (_timer < _waitPeriod) {
                    _timer++;
                }
                else {
                    setState(TailState.WIGGLE);
                }
                break;
            case WIGGLE:
                // On the call after the clock passes the end, resting resumes with a fresh wait.
                if (_wiggleAnimation.isAnimationFinished(_stateTime)) {
                    setState(TailState.DONT_WIGGLE);
                }
                else {
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;
            case FAST_WIGGLE:
                // No end check: FAST_WIGGLE keeps going until setState picks another state.
                _stateTime += Gdx.graphics.getDeltaTime();
                break;
        }
    }

    /**
     * Entering DONT_WIGGLE restarts the rest count and rerolls the wait; entering either wiggle
     * restarts its clock, so WIGGLE set from outside plays one full pass early.
     */
    public void setState(TailState state) {
        switch(state) {
            case DONT_WIGGLE:
                _timer = 0;
                _state = TailState.DONT_WIGGLE;

                _waitPeriod = getWaitPeriod();
                break;
            case WIGGLE:
                _stateTime = 0;
                _state = TailState.WIGGLE;
                break;
            case FAST_WIGGLE:
                _stateTime = 0;
                _state = TailState.FAST_WIGGLE;
                break;
        }
    }

    public TailState getState() {
        return _state;
    }

    // Random number of ticks between idle wiggles
    private int getWaitPeriod() {
        // Math.random() lies in [0, 1), so the result runs from 100 to 399; e.g. 0.5 gives 250.
        return (int)((Math.random() * 300) + 100);
    }

}
