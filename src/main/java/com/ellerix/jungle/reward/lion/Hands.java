/*
 * Draws a pair of lion hands that move up and then down in a repeating cycle. The hands atlas
 * becomes one animation at 0.12 s per frame. act advances _stateTime and, when a pass finishes,
 * setState swaps between UP (forward) and DOWN (reversed) and restarts the clock. draw paints the
 * current frame at the actor's position and a mirrored copy to its left, so both hands share one
 * frame and one state.
 */
package com.ellerix.jungle.reward.lion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Hands extends Actor {
    private float _stateTime = 0;

    /**
     * Matches the animation's default NORMAL play mode, so the first pass runs forward without a
     * setState call.
     */
    private HandsState _state = HandsState.UP;

    private Animation<TextureRegion> _upDownAnimation;

    public Hands(float width) {

        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("lion/lion/reward/hands/hands.atlas").getRegions();

        _upDownAnimation = new Animation(0.12f, regions);

        setWidth(width);
        setHeight(regions.get(0));

    }

    public void setHeight(final TextureRegion region) {
        int originalHeight = region.getRegionHeight();
        int originalWidth = region.getRegionWidth();
        int height = (int) (originalHeight * getWidth() / originalWidth);
        setHeight(height);
    }

    public void draw(final Batch batch, float parentAlpha) {
        TextureRegion region = _upDownAnimation.getKeyFrame(_stateTime, true);

        batch.draw(region,  getX(), getY(), getWidth(), getHeight());
        // Second hand: same frame mirrored horizontally, placed to the left
        batch.draw(region.getTexture(),  getX() - getWidth() * 1.25f, getY(), getWidth(), getHeight(),
                region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(), true, false);
    }


    public void setState (HandsState state) {
        _state = state;
        _stateTime = 0;

        switch (_state) {
            case UP:
                _upDownAnimation.setPlayMode(Animation.PlayMode.NORMAL);
                break;
            case DOWN:
                _upDownAnimation.setPlayMode(Animation.PlayMode.REVERSED);
                break;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        _stateTime += Gdx.graphics.getDeltaTime();

        switch (_state) {
            case UP:
                // With N frames a pass lasts N * 0.12 s, e.g. 0.48 s for 4 frames, then the
                // direction flips.
                if (_upDownAnimation.isAnimationFinished(_stateTime))
                    setState(HandsState.DOWN);
                break;
            case DOWN:
                if (_upDownAnimation.isAnimationFinished(_stateTime))
                    setState(HandsState.UP);
                break;
        }
    }

    public HandsState getState() {
        return _state;
    }

    public enum HandsState {
        UP,
        DOWN
    }
}
