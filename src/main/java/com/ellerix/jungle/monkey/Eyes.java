/*
 * Animates a pair of monkey eyes from a texture atlas as a three-state machine. In OPEN the first
 * region is shown while act counts frames up to a random period, then the state switches to
 * BLINKING. BLINKING plays the atlas regions once and returns to OPEN with a fresh period. CLOSE
 * plays the same animation once and holds its last frame until setState is called again. setState
 * resets the frame counter or the animation time for the state it enters.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Eyes extends Actor {

    private float _stateTime = 0;
    /**
     * Counted in act calls, not seconds, and falls between 100 and 599.
     */
    private int _blinkingPeriod = getBlinkingPeriod();
    private boolean _isFlipedX = false;
    private boolean _isFlipedY = false;
    private EyesState _state = EyesState.OPEN;

    private Array<TextureAtlas.AtlasRegion> _regions;
    private Animation<TextureRegion> _eyesAnimation;
    /**
     * Frames spent in OPEN since the eyes last opened; it starts at 0 by default.
     */
    private int _timer;

    public enum EyesState {
        OPEN, BLINKING, CLOSE
    }

    public Eyes(int width, Boolean isFlippedX, Boolean isFlippedY) {
        _isFlipedX = isFlippedX;
        _isFlipedY = isFlippedY;
        _regions = GdxGame.getInstance()
                .getAssetManager()
                .getTextureAtlas("monkey/eyes/eyes.atlas")
                .getRegions();

        TextureAtlas.AtlasRegion region = _regions.get(0);

        setWidth(width);
        setHeight(region);

        // Each atlas region shows for 0.08 seconds, so the key frame index is stateTime / 0.08;
        // for example, 0.2 s gives frame 2.
        _eyesAnimation = new Animation(0.08f, _regions);
    }

    public void setHeight(TextureRegion region) {
        int originalHeight = region.getRegionHeight();
        int originalWidth = region.getRegionWidth();

        // Kept as a float here, unlike Body, which truncates its height to an int.
        setHeight(originalHeight * this.getWidth() / originalWidth);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        switch (_state) {
            case OPEN:
                drawEyesTextureRegion(batch, _regions.get(0));
                break;
            case BLINKING:
                // Non-looping lookup: past the end of the animation it keeps returning the last
                // frame.
                drawEyesTextureRegion(batch, _eyesAnimation.getKeyFrame(_stateTime, false));
                break;
            case CLOSE:
                drawEyesTextureRegion(batch, _eyesAnimation.getKeyFrame(_stateTime, false));
                break;
        }
    }

    private void drawEyesTextureRegion(Batch batch, TextureRegion region) {
        batch.draw(region.getTexture(),
                getX(), getY(),
                0, 0, getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation(),
                region.getRegionX(), region.getRegionY(),
                region.getRegionWidth(), region.getRegionHeight(),
                _isFlipedX, _isFlipedY);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        switch (_state) {
            case OPEN:
                if (_timer < _blinkingPeriod) {
                    _timer++;
                } else {
                    setState(EyesState.BLINKING);
                }
                break;

            case BLINKING:
                // Finished once stateTime reaches the frame count times 0.08 s; with 5 regions
                // that is 0.4 s.
                if (_eyesAnimation.isAnimationFinished(_stateTime)) {
                    setState(EyesState.OPEN);
                } else {
                    // Time advances by the global frame time, not by the delta argument.
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;

            case CLOSE:
                // Stops advancing at the end, so the eyes stay on the last frame.
                if (!_eyesAnimation.isAnimationFinished(_stateTime)) {
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;
        }
    }

    public void setState(EyesState state) {
        switch (state) {
            case OPEN:
                _timer = 0;
                _state = EyesState.OPEN;
                // Each reopening draws a new random wait, so blinks are not evenly spaced.
                _blinkingPeriod = getBlinkingPeriod();
                break;
            case BLINKING:
                _stateTime = 0;
                _state = EyesState.BLINKING;
                break;
            case CLOSE:
                _stateTime = 0;
                _state = EyesState.CLOSE;
                break;
        }
    }

    public EyesState getState() {
        return _state;
    }

    private int getBlinkingPeriod() {
        // Math.random() is in [0, 1), so the sum is in [100, 600) and truncates to 100 through
        // 599.
        return (int) (Math.random() * 500 + 100);
    }

    public void setFlipped() {
        _isFlipedX = true;
    }

    public void setFlipedY(boolean isFlippedY) {
        _isFlipedY = isFlippedY;
    }
}
