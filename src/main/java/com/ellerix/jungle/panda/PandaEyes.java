/*
 * Blinks the eyes at random intervals: act counts calls in OPEN until the randomly chosen period
 * is reached, then plays every atlas region once as a blink and returns to OPEN with a new period.
 */
package com.ellerix.jungle.panda;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

/**
 * PandaEyes actor with blinking animation.
 */

public class PandaEyes extends MyActor {
    public enum EyesState {OPEN, BLINKING}

    private int _timer;
    private float _stateTime = 0;
    /**
     * Filled during field initialisation, so the first blink also waits a random period.
     */
    private int _blinkingPeriod = getBlinkingPeriod();
    private EyesState _eyesState = EyesState.OPEN;
    private Animation<TextureRegion> _blinkingAnimation;

    public PandaEyes(int width) {
        super(GdxGame.getInstance().getAssetManager().getTextureAtlas("panda/eyes/eyes.atlas"), width);

        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("panda/eyes/eyes.atlas").getRegions();
        _blinkingAnimation = new Animation(0.08f, regions);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (_eyesState == EyesState.OPEN)
            super.draw(batch, parentAlpha);
        else
            drawTextureRegion(batch, _blinkingAnimation.getKeyFrame(_stateTime));
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (_eyesState == EyesState.OPEN) {
            // The period is counted in act calls, not seconds, so the spacing between blinks
            // depends on frame rate.
            if (_timer < _blinkingPeriod) {
                _timer++;
            } else {
                setEyesState(EyesState.BLINKING);
            }
        } else {
            // The end is checked before time is added, so the switch back to OPEN happens on the
            // act call after _stateTime passes the last 0.08 s frame.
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
                _stateTime = 0;
                _eyesState = EyesState.OPEN;
                _blinkingPeriod = getBlinkingPeriod();
                break;
            case BLINKING:
                _timer = 0;
                _eyesState = EyesState.BLINKING;
                break;
        }
    }

    private int getBlinkingPeriod() {
        // Math.random() lies in [0, 1), so the period runs from 100 to 599 act calls; a draw of
        // 0.5 gives 350.
        return (int) (Math.random() * 500 + 100);
    }
}
