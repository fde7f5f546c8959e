/*
 * Animates a pair of hands through a down, turn-up, turn-down cycle and draws each frame twice,
 * once as is and once mirrored beside it. A caller starts the cycle with setState(TURN_UP); act
 * then advances _stateTime, switches to TURN_DOWN when the forward animation ends and to DOWN when
 * the reversed one ends, and draw picks the frame for the current state.
 */
package com.ellerix.jungle.panda;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

/**
 * Hands actor.
 */

public class Hands extends MyActor {
    public enum HandsState {DOWN, TURN_UP, TURN_DOWN}

    /**
     * Seconds spent in the current animated state; it is reset on entering TURN_UP or TURN_DOWN
     * but not DOWN, where it is unused.
     */
    private float _stateTime = 0;
    private HandsState _handsState = HandsState.DOWN;
    private Animation<TextureRegion> _turnUpAnimation;
    private Animation<TextureRegion> _turnDownAnimation;

    public Hands(int width) {
        super(GdxGame.getInstance().getAssetManager().getTextureAtlas("panda/hands/hands.atlas"), width);

        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("panda/hands/hands.atlas").getRegions();

        // Both animations use every region of the atlas: turning up plays them forward at 0.02 s
        // per frame and turning down plays them in reverse at 0.08 s, so with 5 regions the lift
        // takes 0.1 s and the drop 0.4 s.
        _turnUpAnimation = new Animation(0.02f, regions);
        _turnDownAnimation = new Animation(0.08f, regions, Animation.PlayMode.REVERSED);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        switch (_handsState) {
            case DOWN:
                drawTextureRegion(batch, getRegion());
                break;
            case TURN_UP:
                drawTextureRegion(batch, _turnUpAnimation.getKeyFrame(_stateTime, false));
                break;
            case TURN_DOWN:
                drawTextureRegion(batch, _turnDownAnimation.getKeyFrame(_stateTime, false));
                break;
        }
    }

    @Override
    public void drawTextureRegion(Batch batch, TextureRegion region) {
        batch.draw(region, getX(), getY(), getWidth(), getHeight());

        Texture texture = region.getTexture();
        // The second copy sits 10% of the width further left and 15% of the height higher; the
        // flipX argument of true mirrors it horizontally, reusing the region's bounds within its
        // texture.
        float x = getX() - getWidth() * 0.1f;
        float y = getY();

        batch.draw(texture, x, y + getHeight() * 0.15f,
                0, 0, getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation(),
                region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(),
                true, false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        switch (_handsState) {
            case TURN_UP:
                // Time comes from Gdx.graphics.getDeltaTime, not the delta argument; key frames
                // are fetched without looping, so the last frame holds until the state changes.
                _stateTime += Gdx.graphics.getDeltaTime();
                if (_turnUpAnimation.isAnimationFinished(_stateTime))
                    setState(HandsState.TURN_DOWN);
                break;
            case TURN_DOWN:
                _stateTime += Gdx.graphics.getDeltaTime();
                if (_turnDownAnimation.isAnimationFinished(_stateTime))
                    setState(HandsState.DOWN);
                break;
        }
    }

    public void setState(HandsState state) {
        switch (state) {
            case DOWN:
                _handsState = HandsState.DOWN;
                break;
            case TURN_UP:
                _stateTime = 0;
                _handsState = HandsState.TURN_UP;
                break;
            case TURN_DOWN:
                _stateTime = 0;
                _handsState = HandsState.TURN_DOWN;
                break;
        }
    }
}
