/*
 * Animates a mouth through four states whose animations are built from atlas regions picked by
 * index. setMouthState resets _stateTime for every state except CLOSE; act advances it in the
 * animated states and turns OPEN into CHEWING once the opening frames finish, while CHEWING and
 * UPSET last until a caller sets another state. draw shows the base region for CLOSE and the
 * current key frame otherwise.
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
 * Mouth actor.
 */

public class Mouth extends MyActor {
    public enum MouthState {CLOSE, OPEN, CHEWING, UPSET}

    private float _stateTime = 0;
    private MouthState _state = MouthState.CLOSE;
    private Animation<TextureRegion> _openAnimation;
    private Animation<TextureRegion> _chewingAnimation;
    private Animation<TextureRegion> _upsetAnimation;

    public Mouth(int width) {
        super(GdxGame.getInstance().getAssetManager().getTextureAtlas("panda/lips/lips.atlas"), width);

        // The atlas must hold at least 11 regions, since indices 1 to 10 are read below; libGDX's
        // Array.get throws IndexOutOfBoundsException past its size.
        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("panda/lips/lips.atlas").getRegions();

        Array<TextureAtlas.AtlasRegion> openArray = new Array<TextureAtlas.AtlasRegion>();
        openArray.add(regions.get(1));
        openArray.add(regions.get(2));
        openArray.add(regions.get(3));

        // Opening plays regions 1 to 3 at 0.1 s each, so it finishes after 0.3 s.
        _openAnimation = new Animation(0.1f, openArray);

        Array<TextureAtlas.AtlasRegion> chewingArray = new Array<TextureAtlas.AtlasRegion>();
        // The chewing frames step from 7 up to 10 and back down to 7, so looping them moves out
        // and back; one cycle of seven frames lasts 7 × 0.18 = 1.26 s.
        chewingArray.add(regions.get(7));
        chewingArray.add(regions.get(8));
        chewingArray.add(regions.get(9));
        chewingArray.add(regions.get(10));
        chewingArray.add(regions.get(9));
        chewingArray.add(regions.get(8));
        chewingArray.add(regions.get(7));

        _chewingAnimation = new Animation(0.18f, chewingArray);

        Array<TextureAtlas.AtlasRegion> upsetArray = new Array<TextureAtlas.AtlasRegion>();
        upsetArray.add(regions.get(4));
        upsetArray.add(regions.get(5));
        upsetArray.add(regions.get(6));

        // Upset plays regions 4 to 6 once and then holds region 6, since draw fetches it without
        // looping.
        _upsetAnimation = new Animation(0.18f, upsetArray);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        switch (_state) {
            case CLOSE:
                super.draw(batch, parentAlpha);
                break;
            case OPEN:
                drawTextureRegion(batch, _openAnimation.getKeyFrame(_stateTime, false));
                break;
            case CHEWING:
                // Only chewing is drawn with looping on; the other animations stop on their last
                // frame.
                drawTextureRegion(batch, _chewingAnimation.getKeyFrame(_stateTime, true));
                break;
            case UPSET:
                drawTextureRegion(batch, _upsetAnimation.getKeyFrame(_stateTime, false));
                break;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        switch (_state) {
            case OPEN:
                _stateTime += Gdx.graphics.getDeltaTime();
                // After opening finishes, setMouthState resets _stateTime.
                if (_openAnimation.isAnimationFinished(_stateTime))
                    setMouthState(MouthState.CHEWING);
                break;
            case CHEWING:
                _stateTime += Gdx.graphics.getDeltaTime();
                break;
            case UPSET:
                _stateTime += Gdx.graphics.getDeltaTime();
                break;
        }
    }

    /**
     * CLOSE keeps the old _stateTime, which has no effect because CLOSE draws no animation and act
     * does not advance it.
     */
    public void setMouthState(MouthState state) {
        switch (state) {
            case CLOSE:
                _state = MouthState.CLOSE;
                break;
            case OPEN:
                _stateTime = 0;
                _state = MouthState.OPEN;
                break;
            case CHEWING:
                _stateTime = 0;
                _state = MouthState.CHEWING;
                break;
            case UPSET:
                _stateTime = 0;
                _state = MouthState.UPSET;
                break;
        }
    }

    public MouthState getState() {
        return _state;
    }
}
