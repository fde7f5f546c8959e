/*
 * Draws a spider's eyes that stay open for a random number of act calls, then play the atlas
 * frames once as a blink and open again. While open, draw uses the first atlas region; while
 * blinking, it uses the animation frame at _stateTime. act counts open frames or advances blink
 * time, and hands each switch to setEyesState, which resets the counter or clock and, on
 * reopening, picks a new period. The height comes from the first region's aspect ratio at
 * construction.
 */
package com.ellerix.jungle.spider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class SpiderEyes extends Actor {

    public enum EyesState {
        OPEN,
        BLINKING
    }

    private float _stateTime = 0f;

    private Animation<TextureRegion> _eyesAnimation;
    private Array<TextureAtlas.AtlasRegion> _regions;

    // Frames counted while the eyes stay open
    private int _timer;
    /**
     * Open period in act calls, from 100 to 599; a new one is drawn each time the eyes reopen.
     */
    private int _blinkingPeriod = getBlinkingPeriod();

    private boolean _isFlipped = false;

    private EyesState _eyesState = EyesState.OPEN;

    public SpiderEyes(int width) {

        _regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("spider/spider/eyes/eyes.atlas").getRegions();

        TextureAtlas.AtlasRegion region = _regions.get(0);
        setWidth(width);
        // Height must follow setWidth, because it is derived from the current width.
        setHeight(region);

        _eyesAnimation = new Animation(0.08f, _regions);
    }

    /**
     * Keeps the region's aspect ratio: a 200x100 region at width 80 gives height 40.
     */
    public void setHeight(TextureRegion region) {

        int originalHeight = region.getRegionHeight();
        int originalWidth = region.getRegionWidth();
        setHeight(originalHeight*getWidth()/originalWidth);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (_eyesState == EyesState.OPEN) {
            drawEyesTextureRegion(batch, _regions.get(0));
        } else {
            drawEyesTextureRegion(batch, _eyesAnimation.getKeyFrame(_stateTime));
        }
    }

    private void drawEyesTextureRegion(Batch batch, TextureRegion region) {
        // Origin (0,0) makes scale and rotation pivot on the bottom-left corner, and the source
        // rectangle is taken from the region so atlas packing is respected.
        batch.draw(region.getTexture(),
                getX(), getY(),
                0f, 0f,
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation(),
                region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(),
                _isFlipped, false);
    }

    @Override
    public void act(float delta) {

        super.act(delta);

        if (_eyesState == EyesState.OPEN) {

            if (_timer < _blinkingPeriod) {
                _timer++;
            } else {
                // The switch zeroes _timer, so the next open spell counts from the start.
                setEyesState(EyesState.BLINKING);
            }

        } else {

            // Frame index from elapsed blink time: with 4 regions at 0.08 s, a time of 0.32 s
            // gives index 4, past the last index 3, so the blink ends.
            int frameNumber = (int) (_stateTime / _eyesAnimation.getFrameDuration());

            if ((_regions.size - 1) < frameNumber) {

                setEyesState(EyesState.OPEN);
            } else {
                // Time advances by the frame delta from Gdx.graphics, not the delta argument.
                _stateTime += Gdx.graphics.getDeltaTime();
            }
        }
    }

    private void setEyesState(EyesState state) {

        switch (state) {
            case OPEN:
                // Rewinding the clock makes the next blink start at its first frame.
                _stateTime = 0f;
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
        // Math.random is in [0,1), so this is 100 plus at most 499; a draw of 0.5 gives 350.
        return (int)((Math.random() * 500) + 100);
    }

    /**
     * Multiplies the current scale rather than replacing it, so two calls with 2 leave a scale of
     * 4.
     */
    @Override
    public void setScale(float scaleXY) {

        setScaleX(getScaleX() * scaleXY);
        setScaleY(getScaleY() * scaleXY);
    }
}
