/*
 * Draws the crab's pair of claws from one atlas: one as given and a second as a horizontally
 * mirrored copy. Setting TURN_UP plays every atlas region forward. act then switches to TURN_DOWN
 * to play them backward, then to DOWN, so one request gives a full raise-and-lower cycle.
 */
package com.ellerix.jungle.crab;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class Hands extends Actor {
    public enum HandsState {
        DOWN, TURN_UP, TURN_DOWN;
    }

    private HandsState _state;
    private Animation<TextureRegion> _turnUpAnimation;
    private Animation<TextureRegion> _turnDownAnimation;
    private TextureRegion _region;
    private float _stateTime = 0f;

    public Hands(int width) {
        _state = HandsState.DOWN;
        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("crab/hand/hand.atlas")
                .getRegions();
        _region = regions.get(0);
        setWidth(width);
        setHeight();

        // Both animations use every region at 0.09 s per frame. With 5 regions, each half lasts
        // 0.45 s.
        _turnUpAnimation = new Animation(0.09f, regions);
        _turnDownAnimation = new Animation(0.09f, regions, Animation.PlayMode.REVERSED);
    }

    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();

        int height = (int) (originalHeight * getWidth() / originalWidth);

        setHeight(height);
    }

    public void draw(Batch batch, float parentAlpha) {
        switch (_state) {
            case DOWN:
                drawTextureRegion(batch, _region);
                break;
            case TURN_UP:
                // getKeyFrame follows each animation's play mode, so the same stateTime shows
                // frames forward or backward.
                drawTextureRegion(batch, _turnUpAnimation.getKeyFrame(_stateTime));
                break;
            case TURN_DOWN:
                drawTextureRegion(batch, _turnDownAnimation.getKeyFrame(_stateTime));
                break;
            default:
                break;
        }

    }

    public void drawTextureRegion(Batch batch, TextureRegion region) {
        batch.draw(region, getX(), getY(), getWidth(), getHeight());
        // The second hand is the same region mirrored horizontally
        Texture texture = region.getTexture();
        // The mirrored copy sits 1.64 hand widths to the right. Inside Crab, whose hands are 0.75
        // of its width and start at -0.45 width, that is 0.78 crab widths from its x. It reuses
        // the region's source rectangle with flipX set and, unlike the first draw, applies the
        // actor's scale and rotation.
        batch.draw(texture, getX() + getWidth() * 1.64f, getY(), 0, 0, getWidth(),
                getHeight(), getScaleX(), getScaleY(), getRotation(),
                region.getRegionX(), region.getRegionY(), region.getRegionWidth(),
                region.getRegionHeight(), true, false);
    }

    public void act(float delta) {
        super.act(delta);
        switch (_state) {
            case TURN_UP:
                // Uses Gdx frame time rather than delta.
                _stateTime += Gdx.graphics.getDeltaTime();
                if (_turnUpAnimation.isAnimationFinished(_stateTime)) {
                    // TURN_DOWN clears stateTime, so the reverse play starts from the last atlas
                    // frame.
                    setState(HandsState.TURN_DOWN);
                }
                break;
            case TURN_DOWN:
                _stateTime += Gdx.graphics.getDeltaTime();
                if (_turnDownAnimation.isAnimationFinished(_stateTime)) {
                    setState(HandsState.DOWN);
                }
                break;
            default:
                break;
        }
    }

    public void setState(HandsState state) {
        switch (state) {
            case DOWN:
                // DOWN leaves stateTime alone; it is cleared on the next turn.
                _state = HandsState.DOWN;
                break;
            case TURN_UP:
                _stateTime = 0f;
                _state = HandsState.TURN_UP;
                break;
            case TURN_DOWN:
                _stateTime = 0f;
                _state = HandsState.TURN_DOWN;
                break;
            default:
                break;
        }
    }

    public HandsState getState() {
        return _state;
    }
}
