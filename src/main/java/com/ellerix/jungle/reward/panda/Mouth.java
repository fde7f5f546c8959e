/*
 * Draws the panda's mouth in one of four states: closed, using MyActor's own drawing, or one of
 * three animations built from the lips atlas. setMouthState switches state and, except for CLOSE,
 * restarts the animation clock. act advances that clock only outside CLOSE, and an opening mouth
 * turns into chewing by itself once its frames have played.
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

public class Mouth extends MyActor {

    public enum MouthState {
        CLOSE, OPEN, CHEWING, UPSET
    }

    private Animation<TextureRegion> _openAnimation;
    private Animation<TextureRegion> _chewingAnimation;
    private Animation<TextureRegion> _upsetAnimation;
    private float _stateTime = 0f;
    private MouthState _state = MouthState.CLOSE;

    @SuppressWarnings("unchecked")
    public Mouth(int width) {
        super(GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("panda/lips/lips.atlas"), width);

        // The lips atlas must hold at least eleven regions, since indices 1 to 10 are used below.
        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance()
                .getAssetManager().getTextureAtlas("panda/lips/lips.atlas")
                .getRegions();

        Array<TextureAtlas.AtlasRegion> openRegions = new Array<TextureAtlas.AtlasRegion>();
        openRegions.add(regions.get(1));
        openRegions.add(regions.get(2));
        openRegions.add(regions.get(3));
        _openAnimation = new Animation(0.1f, openRegions);

        Array<TextureAtlas.AtlasRegion> chewingRegions = new Array<TextureAtlas.AtlasRegion>();
        chewingRegions.add(regions.get(7));
        chewingRegions.add(regions.get(8));
        chewingRegions.add(regions.get(9));
        chewingRegions.add(regions.get(10));
        chewingRegions.add(regions.get(9));
        chewingRegions.add(regions.get(8));
        chewingRegions.add(regions.get(7));
        // Running frames 7 to 10 and back to 7 lets looping playback move the jaw up and down
        // without a jump; one cycle lasts 7 * 0.18 = 1.26 seconds.
        _chewingAnimation = new Animation(0.18f, chewingRegions);

        Array<TextureAtlas.AtlasRegion> upsetRegions = new Array<TextureAtlas.AtlasRegion>();
        upsetRegions.add(regions.get(4));
        upsetRegions.add(regions.get(5));
        upsetRegions.add(regions.get(6));
        // This animation plays without looping, so the upset mouth holds its last frame once 3 *
        // 0.18 = 0.54 seconds have passed.
        _upsetAnimation = new Animation(0.18f, upsetRegions);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        switch (_state) {
        case CLOSE:
            super.draw(batch, parentAlpha);
            break;
        case OPEN:
            drawTextureRegion(batch, _openAnimation.getKeyFrame(_stateTime,
                    false));
            break;
        case CHEWING:
            drawTextureRegion(batch, _chewingAnimation.getKeyFrame(_stateTime,
                    true));
            break;
        case UPSET:
            drawTextureRegion(batch, _upsetAnimation.getKeyFrame(_stateTime,
                    false));
            break;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // No case matches CLOSE, so the clock is left unchanged while the mouth is closed.
        switch (_state) {
        case OPEN:
            _stateTime += Gdx.graphics.getDeltaTime();

            // Three frames at 0.1 seconds each mean the switch to chewing comes once the clock
            // passes 0.3 seconds.
            if (_openAnimation.isAnimationFinished(_stateTime)) {
                setMouthState(MouthState.CHEWING);
            }
            break;
        case CHEWING:
            _stateTime += Gdx.graphics.getDeltaTime();
            break;

        case UPSET:
            _stateTime += Gdx.graphics.getDeltaTime();
            break;
        }
    }

    public void setMouthState(MouthState state) {
        switch (state) {
        // Unlike the other states, closing does not reset the clock, but neither draw nor act
        // reads it while the mouth is closed.
        case CLOSE:
            _state = MouthState.CLOSE;
            break;

        case OPEN:
            _stateTime = 0f;
            _state = MouthState.OPEN;
            break;

        case CHEWING:
            _stateTime = 0f;
            _state = MouthState.CHEWING;
            break;

        case UPSET:
            _stateTime = 0f;
            _state = MouthState.UPSET;
            break;
        }
    }

    public MouthState getState() {
        return _state;
    }
}
