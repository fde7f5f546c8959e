/*
 * Animates a lion's legs through a fixed six-step dance: both legs go down and up, then the right
 * leg lifts and lowers, then the left leg does, and the loop restarts. The constructor splits the
 * legs atlas into three short animations by region index, so the atlas needs at least eight
 * regions. act advances _stateTime and, when the current animation's pass finishes, calls setState
 * with the next step. setState restarts the clock and picks the play direction for the animation
 * that step uses, and draw shows that animation's frame.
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

public class Legs extends Actor {
    private float _stateTime = 0;

    /**
     * Begins at DOWN, which uses NORMAL play mode, the animation's default, so the first cycle
     * runs correctly without a setState call.
     */
    private LegsState _state = LegsState.DOWN;

    private Animation<TextureRegion> _upDownAnimation;
    private Animation<TextureRegion> _rightLegUpDownAnimation;
    private Animation<TextureRegion> _leftLegUpDownAnimation;

    public Legs(float width) {

        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("lion/lion/reward/legs/legs.atlas").getRegions();

        // Regions 1 then 0: DOWN plays them in this order, ending on region 0, and UP plays them
        // reversed, ending on region 1.
        Array<TextureAtlas.AtlasRegion> upDownRegions = new Array<>();
        upDownRegions.add(regions.get(1));
        upDownRegions.add(regions.get(0));
        _upDownAnimation = new Animation(0.08f, upDownRegions);

        // Regions 2 to 4 form the right leg's lift; regions 5 to 7 below do the same for the left
        // leg.
        Array<TextureAtlas.AtlasRegion> rightLegUpDownRegions = new Array<>();
        rightLegUpDownRegions.add(regions.get(2));
        rightLegUpDownRegions.add(regions.get(3));
        rightLegUpDownRegions.add(regions.get(4));
        _rightLegUpDownAnimation = new Animation(0.08f, rightLegUpDownRegions);


        Array<TextureAtlas.AtlasRegion> leftLegUpDownRegions = new Array<>();
        leftLegUpDownRegions.add(regions.get(5));
        leftLegUpDownRegions.add(regions.get(6));
        leftLegUpDownRegions.add(regions.get(7));
        _leftLegUpDownAnimation = new Animation(0.08f, leftLegUpDownRegions);

        setWidth(width);
        // Height comes from region 0, so every frame is drawn into that one box whatever its own
        // size.
        setHeight(regions.get(0));

    }

    public void setHeight(final TextureRegion region) {
        int originalHeight = region.getRegionHeight();
        int originalWidth = region.getRegionWidth();
        int height = (int) (originalHeight * getWidth() / originalWidth);
        setHeight(height);
    }

    public void draw(final Batch batch, float parentAlpha) {

        switch (_state) {
            case UP:
            case DOWN:
                // Looping is off, so after a pass ends the last frame of the direction in use
                // stays on screen until act changes state.
                batch.draw(_upDownAnimation.getKeyFrame(_stateTime, false), getX(), getY(), getWidth(), getHeight());
                break;
            case RIGHT_LEG_UP:
            case RIGHT_LEG_DOWN:
                batch.draw(_rightLegUpDownAnimation.getKeyFrame(_stateTime, false), getX(), getY(), getWidth(), getHeight());
                break;
            case LEFT_LEG_UP:
            case LEFT_LEG_DOWN:
                batch.draw(_leftLegUpDownAnimation.getKeyFrame(_stateTime, false), getX(), getY(), getWidth(), getHeight());
                break;
        }
    }


    public void setState (LegsState state) {
        _state = state;
        _stateTime = 0;

        switch (_state) {
            // UP runs the two frames backward and DOWN forward, the opposite of the single-leg
            // steps below, because the frames are stored in reverse order.
            case UP:
                _upDownAnimation.setPlayMode(Animation.PlayMode.REVERSED);
                break;
            case DOWN:
                _upDownAnimation.setPlayMode(Animation.PlayMode.NORMAL);
                break;
            case RIGHT_LEG_UP:
                _rightLegUpDownAnimation.setPlayMode(Animation.PlayMode.NORMAL);
                break;
            case RIGHT_LEG_DOWN:
                _rightLegUpDownAnimation.setPlayMode(Animation.PlayMode.REVERSED);
                break;
            case LEFT_LEG_UP:
                _leftLegUpDownAnimation.setPlayMode(Animation.PlayMode.NORMAL);
                break;
            case LEFT_LEG_DOWN:
                _leftLegUpDownAnimation.setPlayMode(Animation.PlayMode.REVERSED);
                break;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Worked cycle: DOWN and UP take 2 * 0.08 = 0.16 s each, the four single-leg steps take 3
        // * 0.08 = 0.24 s each, so one full dance lasts 0.32 + 0.96 = 1.28 s.
        _stateTime += Gdx.graphics.getDeltaTime();

        // Dance cycle: DOWN -> UP -> right leg up/down -> left leg up/down -> DOWN
        switch (_state) {
            case UP:
                if (_upDownAnimation.isAnimationFinished(_stateTime))
                    setState(LegsState.RIGHT_LEG_UP);
                break;
            case DOWN:
                if (_upDownAnimation.isAnimationFinished(_stateTime))
                    setState(LegsState.UP);
                break;
            case RIGHT_LEG_UP:
                if (_rightLegUpDownAnimation.isAnimationFinished(_stateTime))
                    setState(LegsState.RIGHT_LEG_DOWN);
                break;
            case RIGHT_LEG_DOWN:
                if (_rightLegUpDownAnimation.isAnimationFinished(_stateTime))
                    setState(LegsState.LEFT_LEG_UP);
                break;
            case LEFT_LEG_UP:
                if (_leftLegUpDownAnimation.isAnimationFinished(_stateTime))
                    setState(LegsState.LEFT_LEG_DOWN);
                break;
            case LEFT_LEG_DOWN:
                if (_leftLegUpDownAnimation.isAnimationFinished(_stateTime))
                    setState(LegsState.DOWN);
                break;
        }
    }

    /**
     * RewardLion reads this each frame to lower the body while the legs are in DOWN.
     */
    public LegsState getState() {
        return _state;
    }

    public enum LegsState {
        UP,
        DOWN,
        RIGHT_LEG_UP,
        RIGHT_LEG_DOWN,
        LEFT_LEG_UP,
        LEFT_LEG_DOWN
    }

}
