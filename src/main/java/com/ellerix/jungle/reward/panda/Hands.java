/*
 * Animates the panda's two paws: a left paw that swings by playing the hands atlas frames forward,
 * then backward, over and over, and a right paw that stays still at a slight tilt. act advances
 * the clock and flips direction each time a pass finishes, while setState resets the clock and
 * sets the play direction. The left paw is drawn separately through drawLeftHand so the caller can
 * layer it, while draw paints only the right paw.
 */
package com.ellerix.jungle.reward.panda;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class Hands extends Actor {

    public enum HandsState {
        TURN_UP, TURN_DOWN
    }

    private Animation<TextureRegion> _swingAnimation;
    private MyActor _rightHand;
    private float _stateTime = 0f;
    private HandsState _state = HandsState.TURN_UP;

    @SuppressWarnings("unchecked")
    public Hands(int width) {

        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance()
                .getAssetManager().getTextureAtlas("panda/hands/hands.atlas")
                .getRegions();

        setWidth(width);
        setHeight(regions.get(0));
        setOrigin(getWidth(), getHeight());
        // Rotating by -90 degrees about the top-right corner turns the swinging paw a quarter turn
        // clockwise.
        setRotation(-90f);

        _swingAnimation = new Animation(0.08f, regions);
        _rightHand = new MyActor(regions.get(0), width);
        _rightHand.setOrigin(_rightHand.getWidth(), _rightHand.getHeight());
        _rightHand.setRotation(-10f);
    }

    public void setHeight(TextureRegion region) {
        int originalHeight = region.getRegionHeight();
        int originalWidth = region.getRegionWidth();
        // Keeps the region's aspect ratio and truncates to an int; a 200x100 region at width 60
        // gives 100 * 60 / 200 = 30.
        int height = (int) ((originalHeight * getWidth()) / originalWidth);
        setHeight(height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        _rightHand.draw(batch, parentAlpha);
    }

    // Left hand is drawn separately so that it can be drawn before the panda body
    public void drawLeftHand(Batch batch, float parentAlpha) {
        drawTextureRegion(batch, _swingAnimation.getKeyFrame(_stateTime, true));
    }

    public void drawTextureRegion(Batch batch, TextureRegion region) {
        batch.draw(region.getTexture(), getX(), getY(), getOriginX(),
                getOriginY(), getWidth(), getHeight(), getScaleX(),
                getScaleY(), getRotation(), region.getRegionX(),
                region.getRegionY(), region.getRegionWidth(),
                region.getRegionHeight(), false, false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // The clock advances by the frame delta from Gdx.graphics, not by the delta passed in.
        _stateTime += Gdx.graphics.getDeltaTime();

        switch (_state) {

        case TURN_UP:
            // A pass ends once the clock passes the frame count times 0.08 seconds; with five
            // frames that is 0.4 seconds, after which the direction flips.
            if (_swingAnimation.isAnimationFinished(_stateTime)) {
                setState(HandsState.TURN_DOWN);
            }
            break;

        case TURN_DOWN:
            if (_swingAnimation.isAnimationFinished(_stateTime)) {
                setState(HandsState.TURN_UP);
            }
            break;
        }
    }

    public void setState(HandsState state) {
        _state = state;
        _stateTime = 0f;

        switch (state) {

        case TURN_UP:
            _swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
            break;

        case TURN_DOWN:
            _swingAnimation.setPlayMode(Animation.PlayMode.REVERSED);
            break;
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // The left paw moves left of and below the given point by 90% of its width and 10% of its
        // height, while the right paw sits exactly at the point.
        super.setPosition(x - getWidth() * 0.9f, y - getHeight() * 0.1f);
        _rightHand.setPosition(x, y);
    }
}
