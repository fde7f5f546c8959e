/*
 * Animates a snake that plays its jump frames forward, then backward, then forward again, without
 * end. The constructor loads every region of the snake atlas as one animation at 0.08 s per frame
 * and sizes the actor from the first frame. act adds frame time to _stateTime and, each time a
 * pass is finished, setState resets the clock and flips the play mode. draw picks the frame for
 * the current time.
 */
package com.ellerix.jungle.reward;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class RewardSnake extends Actor {
    private float _stateTime = 0.0f;

    /**
     * Starts at JUMP_UP, which matches the animation's default NORMAL play mode, so no setState
     * call is needed before the first act.
     */
    private SnakeState _state = SnakeState.JUMP_UP;

    private Animation<TextureRegion> _jumpAnimation;


    public RewardSnake(int width) {
        setWidth(width);

        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("snake/snake/snake.atlas").getRegions();

        _jumpAnimation = new Animation(0.08f, regions);

        setHeight(regions.get(0));
    }

    public void setHeight(final TextureRegion region) {
        int originalHeight = region.getRegionHeight();
        int originalWidth = region.getRegionWidth();
        // Keeps the frame's aspect ratio and truncates to whole pixels: a 200x100 region at width
        // 50 gives 100 * 50 / 200 = 25.
        int height = (int) (originalHeight * getWidth() / originalWidth);
        setHeight(height);
    }

    public void draw(final Batch batch, float parentAlpha) {
        drawTextureRegion(batch, _jumpAnimation.getKeyFrame(_stateTime, true));
    }

    public void drawTextureRegion(Batch batch, TextureRegion region) {
        // Unlike a plain sized draw, this form also honours the actor's origin, scale and
        // rotation.
        batch.draw(region.getTexture(), getX(), getY(), getOriginX(), getOriginY(), getWidth(),
                getHeight(), getScaleX(), getScaleY(), getRotation(), region.getRegionX(),
                region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(), false, false);
    }
    public void act(float delta) {
        _stateTime += Gdx.graphics.getDeltaTime();

        // Alternate between playing the jump forwards and backwards
        switch (_state) {
            case JUMP_UP:
                // With N frames the pass ends once _stateTime reaches N * 0.08 s, e.g. 0.4 s for 5
                // frames.
                if (_jumpAnimation.isAnimationFinished(_stateTime))
                    setState(SnakeState.JUMP_DOWN);
                break;
            case JUMP_DOWN:
                if (_jumpAnimation.isAnimationFinished(_stateTime))
                    setState(SnakeState.JUMP_UP);
                break;
        }
    }

    public void setState(SnakeState state) {
        // Resetting the time makes the new pass start at its first frame; in REVERSED mode that is
        // the last atlas region.
        _stateTime = 0;
        _state = state;
        switch (_state) {
            case JUMP_UP:
                _jumpAnimation.setPlayMode(Animation.PlayMode.NORMAL);
                break;
            case JUMP_DOWN:
                _jumpAnimation.setPlayMode(Animation.PlayMode.REVERSED);
                break;
        }
    }

    public enum SnakeState {
        JUMP_UP,
        JUMP_DOWN
    }
}
