/*
 * Draws the panda's eyes open for a random number of act calls, then plays the eyes atlas frames
 * once as a blink, then returns to open with a new random wait. act drives this cycle.
 * setEyesState resets the call counter when a blink starts, and resets the blink clock and picks a
 * new wait when the eyes reopen.
 */
package com.ellerix.jungle.reward.panda;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class PandaEyes extends MyActor {

    public enum EyesState {
        OPEN, BLINKING
    }

    private Animation<TextureRegion> _blinkingAnimation;
    /**
     * This counts act calls, not seconds, so the wait between blinks depends on the frame rate.
     */
    private int _timer;
    private float _stateTime = 0f;
    private int _blinkingPeriod = getBlinkingPeriod();
    private EyesState _eyesState = EyesState.OPEN;


    @SuppressWarnings("unchecked")
    public PandaEyes(int width) {
        super(GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("panda/eyes/eyes.atlas"), width);

        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance()
                .getAssetManager().getTextureAtlas("panda/eyes/eyes.atlas")
                .getRegions();
        _blinkingAnimation = new Animation(0.08f, regions);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (_eyesState == EyesState.OPEN) {
            super.draw(batch, parentAlpha);
        } else {
            drawTextureRegion(batch, _blinkingAnimation.getKeyFrame(_stateTime));
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (_eyesState == EyesState.OPEN) {
            // With a period of 250, the counter climbs from 0 to 250 and the blink begins on the
            // 251st call.
            if (_timer < _blinkingPeriod) {
                _timer++;
            } else {
                setEyesState(EyesState.BLINKING);
            }
        } else {
            // The finish check runs before the clock advances, so the eyes reopen on the call
            // after the clock passes the end of the blink.
            if (_blinkingAnimation.isAnimationFinished(_stateTime)) {
                setEyesState(EyesState.OPEN);
            } else {
                _stateTime += Gdx.graphics.getDeltaTime();
            }
        }
    }

    private void setEyesState(EyesState state) {
        switch (state) {
        case OPEN:
            _stateTime = 0f;
            _eyesState = EyesState.OPEN;
            _blinkingPeriod = getBlinkingPeriod(); // change blinking period
            break;

        case BLINKING:
            _timer = 0;
            _eyesState = EyesState.BLINKING;
            break;
        }
    }

    private int getBlinkingPeriod() {
        return (int) (Math.random() * 500 + 100); // in range 100-599
    }
}
