/*
 * Splash-screen frog that sits on its first atlas frame and jumps to a target along an arc. jump
 * stores the start and target and enters JUMPING, which rewinds the animation and adds a 0.5 s
 * moveTo. That action supplies x each step, and setPosition swaps its y for a parabola through the
 * start, a peak one frog height above the start at the midpoint, and the target. act runs the
 * actions and advances the jump frames, returning to SITTING when they finish.
 */
package com.ellerix.jungle.splash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class SplashScreenFrog extends Actor {

    protected TextureRegion _region;
    private Animation<TextureRegion> _jumpAnimation;

    private boolean _isFlipedX = false;

    private float _stateTime = 0;

    public enum FrogState {
        SITTING,
        JUMPING,
    }

    private FrogState _state = FrogState.SITTING;

    private Vector2 _jumpFromPosition;
    private Vector2 _jumpToPosition;

    public SplashScreenFrog(float width) {

        super();

        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("hippopotamus/frog/frog.atlas").getRegions();

        // The sitting frame and the size both come from the first region.
        _region = regions.get(0);
        setWidth(width);
        setHeight();

        // The jump plays regions 0, 2, 1, 3 in that order, so the atlas needs at least four
        // regions.
        Array<TextureAtlas.AtlasRegion> jumpRegions = new Array<TextureAtlas.AtlasRegion>();
        jumpRegions.add(regions.get(0));
        jumpRegions.add(regions.get(2));
        jumpRegions.add(regions.get(1));
        jumpRegions.add(regions.get(3));
        // Four frames at 0.12 s last 0.48 s, just under the 0.5 s move, so SITTING returns first
        // and the last moveTo steps set y directly.
        _jumpAnimation = new Animation(0.12f, jumpRegions);

        _jumpFromPosition = new Vector2();
        _jumpToPosition = new Vector2();
    }

    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();
        // Height is truncated to a whole number after scaling by the width ratio.
        int height = (int) (originalHeight * getWidth() / originalWidth);
        setHeight(height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        TextureRegion region = null;

        switch (_state) {
            case SITTING:
                region = _region;
                break;
            case JUMPING:
                region = _jumpAnimation.getKeyFrame(_stateTime, false);
                break;
        }

        drawRegion(batch, region);
    }

    @Override
    public void act(float delta) {

        // Runs the moveTo action, which calls setPosition, before the state check below.
        super.act(delta);

        switch (_state) {
            case JUMPING:

                // Once finished, the state switches and the clock stops advancing.
                if (_jumpAnimation.isAnimationFinished(_stateTime)) {
                    setState(FrogState.SITTING);
                } else {
                    _stateTime += Gdx.graphics.getDeltaTime();
                }
                break;
        }
    }

    public void drawRegion(Batch batch, TextureRegion region) {

        batch.draw( region.getTexture(),
                getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation(),
                region.getRegionX(), region.getRegionY(),
                region.getRegionWidth(), region.getRegionHeight(),
                _isFlipedX, false);
    }

    public void setFlipedX(boolean isFlipedX) {
        _isFlipedX = isFlipedX;
    }

    public void setState(FrogState state) {

        _state = state;

        switch (state) {

            case JUMPING:
                _stateTime = 0;

                // The moveTo action sets the position each step, through setPosition, which is what
                // bends the path into an arc.
                addAction(Actions.moveTo(_jumpToPosition.x, _jumpToPosition.y, 0.5f));

                break;
        }
    }

    public FrogState getState() {
        return _state;
    }

    public Boolean isFlipped() {
        return _isFlipedX;
    }

    @Override
    public void setPosition(float x, float y, int alignment) {
        // libGDX's moveTo sets the position here; passed on so the jump follows the arc.
        setPosition(x, y);
    }

    @Override
    public void setPosition(float x, float y) {

        setX(x);

        if (_state == FrogState.JUMPING) {

            // With equal start and end x, x2 equals x3 and the formulas would divide by zero, so y
            // is used as given.
            if (_jumpFromPosition.x != _jumpToPosition.x) {

                // Parabola through the start, the end and a peak above the midpoint
                float x2;

                // Both branches yield the midpoint of the two x values.
                if (_jumpFromPosition.x > _jumpToPosition.x) {
                    x2 = _jumpFromPosition.x - (_jumpFromPosition.x - _jumpToPosition.x) / 2f;
                } else {
                    x2 = _jumpToPosition.x - (_jumpToPosition.x - _jumpFromPosition.x) / 2f;
                }
                float y2 = _jumpFromPosition.y + getHeight();
                float x3 = _jumpToPosition.x;
                float y3 = _jumpToPosition.y;
                float x1 = _jumpFromPosition.x;
                float y1 = _jumpFromPosition.y;

                // Coefficients of y = a·x² + b·x + c through the three points. From (0,0) to
                // (100,0) with height 50: x2=50, y2=50, giving a=-0.02, b=2, c=0, so y is 50 at
                // x=50 and 0 at both ends.
                float _a = (y1 - (((y2 - y3)*x1 + x2*y3 - x3*y2)/(x2 - x3))) / ((x1 - x3 - x2)*x1 + x3*x2);
                float _b = (y2 - y3)/(x2 - x3) - (x3 + x2)*_a;
                float _c = (x2*y3 - x3*y2)/(x2 - x3) + _a*x3*x2;

                float newY = (float)(_a*Math.pow(x, 2) + _b*x + _c);

                setY(newY);

            } else {
                setY(y);
            }

        } else {

            setY(y);
        }
    }

    public void jump(Vector2 position) {

        // The start is the current position, so the frog must be placed before jump is called.
        _jumpFromPosition.x = getX();
        _jumpFromPosition.y= getY();

        _jumpToPosition.x = position.x;
        _jumpToPosition.y = position.y;

        setState(FrogState.JUMPING);
    }
}
