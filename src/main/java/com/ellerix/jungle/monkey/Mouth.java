/*
 * Animated mouth actor with three states. CLOSE shows a still frame, OPEN plays a four-frame
 * opening animation once and then switches itself to CHEWING, and CHEWING loops a two-frame
 * animation for a fixed count of act calls before returning to CLOSE. act advances _stateTime and
 * drives these transitions, draw picks the frame for the current state, and setMouthState resets
 * the timers when a state is entered. All frames come from one atlas, and the cycle starts when
 * setMouthState(OPEN) is called.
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

public class Mouth extends Actor {
    /**
     * This counts act calls, not seconds, so the real chewing duration depends on the frame rate.
     */
    private static final int CHEWING_TIME = 50;
    protected TextureRegion _region;
    private float _stateTime = 0;
    private Boolean _isFlipedX = false;
    private Boolean _isFlipedY = false;
    private Animation<TextureRegion> _chewingAnimation;
    private Animation<TextureRegion> _openAnimation;
    /**
     * Counts the act calls spent in CHEWING; it is set back to zero on entering CHEWING.
     */
    private int _timer = 0;
    private MouthState _state = MouthState.CLOSE;
    public Mouth(int width, Boolean isFlippedX, Boolean isFlippedY) {

        // The atlas must hold at least seven regions, indices 0 to 6, or the lookups below fail.
        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance()
            .getAssetManager()
            .getTextureAtlas("monkey/mouth/mouth.atlas").getRegions();

        _region = regions.get(0);

        setWidth(width);
        // This must come after setWidth, because the height is derived from the current width.
        setHeight();

        _isFlipedX = isFlippedX;
        _isFlipedY = isFlippedY;


        Array<TextureAtlas.AtlasRegion> chewRegions = new Array<>();
        chewRegions.add(regions.get(1));
        chewRegions.add(regions.get(3));
        // At 0.08 s per frame, the two chewing frames loop every 0.16 s.
        _chewingAnimation = new Animation(0.08f, chewRegions);

        Array<TextureAtlas.AtlasRegion> openRegions = new Array<>();
        openRegions.add(regions.get(2));
        openRegions.add(regions.get(4));
        openRegions.add(regions.get(5));
        openRegions.add(regions.get(6));
        // Four frames at 0.08 s give an opening that lasts 0.32 s.
        _openAnimation = new Animation(0.08f, openRegions);
    }

    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();

        // This keeps the region's aspect ratio and truncates the result to an int: a 100x50 region
        // at width 200 gives height 100.
        int height = (int) (originalHeight * getWidth() / originalWidth);
        setHeight(height);
    }

    public void drawTextureRegion(Batch batch, TextureRegion region) {

        batch.draw(
            region.getTexture(),
            getX(), getY(),
            0, 0,
            getWidth(), getHeight(),
            getScaleX(), getScaleY(),
            getRotation(),
            region.getRegionX(), region.getRegionY(),
            region.getRegionWidth(), region.getRegionHeight(),
            _isFlipedX, _isFlipedY);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        switch (_state) {
            case CLOSE:
                drawTextureRegion(batch, _region);
                break;
            case OPEN:
                // The animation is non-looping, so it holds the last frame until act moves the
                // state on.
                drawTextureRegion(batch, _openAnimation.getKeyFrame(_stateTime, false));
                break;
            case CHEWING:
                drawTextureRegion(batch, _chewingAnimation.getKeyFrame(_stateTime, true));
                break;
        }

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        switch (_state) {
            case CLOSE:
                break;
            case OPEN:
                // The finish check runs before time is advanced, so the switch to CHEWING happens
                // on the act call after the last frame is reached.
                if (_openAnimation.isAnimationFinished(_stateTime)) {
                    setMouthState(MouthState.CHEWING);
                } else {

                    // Time advances by the global frame delta, not by the delta argument passed to
                    // act.
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;
            case CHEWING:
                // chewing lasts a fixed number of frames
                if (_timer++ < CHEWING_TIME) {

                    _stateTime += Gdx.graphics.getDeltaTime();
                } else {
                    // With CHEWING_TIME 50, the post-increment lets 50 act calls advance the
                    // animation, and the 51st call switches to CLOSE.
                    setMouthState(MouthState.CLOSE);
                }

                break;
        }
    }

    public void setMouthState(MouthState state) {
        switch (state) {
            case CLOSE:
                _state = MouthState.CLOSE;
                break;
            case OPEN:
                // The opening animation restarts from its first frame each time OPEN is entered.
                _stateTime = 0;
                _state = MouthState.OPEN;
                break;
            case CHEWING:
                _stateTime = 0;
                _timer = 0;
                _state = MouthState.CHEWING;
            default:
                break;
        }

    }

    public MouthState getState() {
        return _state;
    }

    public enum MouthState {
        CLOSE, OPEN, CHEWING,
    }

}
