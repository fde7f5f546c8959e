/*
 * Fruit actor whose behaviour is driven by setState: each state sets touchability or visibility,
 * or queues scene2d actions. Some of those action chains call setState again. MOVE_TO_PLACE plays
 * the wrong sound, returns the fruit to _place and then enters MOVE_TO_MOUTH, which lifts the
 * fruit slightly and ends in EATEN, where the fruit is hidden. MOVE_TO_BASKET flies the fruit to
 * the point computed by setTarget, applies the stored z-index partway through and plays the basket
 * sound. setPosition(Vector2) must run before any state that reads _place, and setTarget must run
 * before MOVE_TO_BASKET.
 */
package com.ellerix.jungle.panda;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.jungle.GdxGame;

public class Fruit extends Actor {
    protected TextureRegion _region;
    /**
     * This is a copy set by setPlace; AT_PLACE, goToPlace and goToMouth all read it.
     */
    private Vector2 _place;
    private Vector2 _target;
    private FruitState _state = FruitState.AT_PLACE;
    /**
     * Stored by setTarget and applied between the two moves of the basket flight.
     */
    private int _zIndex;
    private int _fruitIndex;
    /**
     * Values 0, 1 and 2 select per-sort offsets; any other value adds no lift in goToMouth and
     * leaves the target at (0, 0) in setTarget.
     */
    private int _fruitsSort;
    private Sound _panda_wrong_sfx;
    private Sound _panda_right_sfx;

    public void setState(FruitState state) {
        // The state is recorded before its side effects, so getState already shows the new state
        // while its actions are still queued.
        _state = state;

        switch (state) {
            case AT_PLACE:
                setTouchable(Touchable.enabled);
                setVisible(true);
                // setPosition(Vector2) also rewrites _place, here with the same value.
                setPosition(_place);
                break;
            // IS_DRAGGING and RESET only record the state and have no side effects.
            case IS_DRAGGING:
                break;
            case MOVE_TO_PLACE:
                GdxGame.getInstance().getSoundManager()
                    .playSound(_panda_wrong_sfx);

                // Touch stays disabled from here on; only the AT_PLACE state turns it back on.
                setTouchable(Touchable.disabled);
                goToPlace();
                break;
            case EATEN:
                setVisible(false);
                break;
            case MOVE_TO_MOUTH:
                goToMouth();
                break;
            case MOVE_TO_BASKET:
                setTouchable(Touchable.disabled);
                // First the fruit rises to a third of its height above the target in 0.2 s, then
                // the z-index is set, then it drops onto the target in 0.5 s, and finally the
                // sound plays. For target y 100 and height 90, the first stop is y 130.
                addAction(Actions.sequence(
                    Actions.moveTo(
                        getTarget().x,
                        getTarget().y + getHeight() / 3,
                        0.2f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // The stored draw order is applied only after the first move, just as
                            // the fruit starts dropping onto the target.
                            setZIndex(_zIndex);

                        }
                    }),
                    Actions.moveTo(
                        getTarget().x,
                        getTarget().y,
                        0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            GdxGame.getInstance().getSoundManager()
                                .playSound(_panda_right_sfx);
                        }
                    })));
               break;
            case RESET:
                break;
        }

    }

    public enum FruitState {
        AT_PLACE, MOVE_TO_PLACE, IS_DRAGGING, EATEN, MOVE_TO_MOUTH, RESET, AT_BASKET, MOVE_TO_BASKET
    }


    public Fruit(int fruitSort, int fruitIndex, TextureRegion region, int width) {
        _region = region;
        // The width is set first because setHeight derives the height from it.
        setWidth(width);
        setHeight();
        _fruitIndex = fruitIndex;
        _fruitsSort = fruitSort;
        // The fruit stays hidden until the AT_PLACE state makes it visible.
        setVisible(false);

        _panda_wrong_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/panda_wrong_sfx.ogg");
        _panda_right_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/crab_basket_sfx.ogg");
    }

    public void setPlace(Vector2 position) {
        // The vector is copied, so later changes to the caller's vector do not move the place.
        _place = new Vector2(position.x, position.y);
    }

    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();

        // Float math is used here, so nothing is truncated: a 120x90 region at width 200 gives
        // height 150.
        float height = originalHeight * getWidth() / originalWidth;

        setHeight(height);
    }



    @Override
    public void draw(Batch batch, float parentAlpha) {

        batch.draw(
            _region,
            getX(), getY(),
            _region.getRegionX(), _region.getRegionY(),
            getWidth(), getHeight(),
            getScaleX(), getScaleY(),
            getRotation());

    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void goToPlace() {
        // The move and the fade run in parallel as two separate actions, each lasting 1 s; the
        // state switches to MOVE_TO_MOUTH once the fade sequence finishes.
        addAction(Actions.moveTo(_place.x, _place.y, 1));
        addAction(Actions.sequence(
            Actions.fadeIn(1),
            Actions.run(new Runnable() {

                @Override
                public void run() {
                    setState(FruitState.MOVE_TO_MOUTH);
                }
            })
        ));
    }

    private void goToMouth() {

        // The lift is measured from _place, not from the current position: sort 2 with height 100
        // rises 40 units in 0.2 s.
        float y = _place.y;

        switch (_fruitsSort) {
            case 0:
                y += getHeight() * 0.3f;
                break;
            case 1:
                y += getHeight() * 0.3f;
                break;
            case 2:
                y += getHeight() * 0.4f;
                break;
        }

        addAction(
            Actions.sequence(
                Actions.moveTo(_place.x, y, 0.2f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setState(FruitState.EATEN);
                    }
                })
            )
        );

    }

    public FruitState getState() {
        return _state;
    }

    public int getFruitSort() {
        return _fruitsSort;
    }

    public void setPosition(Vector2 fruitPosition) {
        // This overload writes x and y directly and also stores the same point as the resting
        // place.
        setX(fruitPosition.x);
        setY(fruitPosition.y);
        setPlace(fruitPosition);
    }

    public int getFruitIndex() {
        return _fruitIndex;
    }

    public void setTarget(float x, float y, int zIndex) {
        _zIndex = zIndex;
        // A new vector is built on each call. Example: sort 0, width 100, height 80, x 500, y 200
        // gives a target of (480, 204).
        _target = new Vector2();

        switch (_fruitsSort) {
            case 0:
                _target.x = x - getWidth() * 0.2f;
                _target.y = y + getHeight() * 0.05f;
                break;
            case 1:
                _target.x = x - getWidth() * 0.1f;
                _target.y = y + getHeight() * 0.08f;
                break;
            case 2:
                _target.x = x - getWidth() * 0.22f;
                _target.y = y + getHeight() * 0.2f;
                break;
        }
    }

    public Vector2 getTarget() {
        return _target;
    }

    public void dispose() {
        // Both sounds are released and their fields are set to null.
        _panda_wrong_sfx.dispose();
        _panda_wrong_sfx = null;
        _panda_right_sfx.dispose();
        _panda_right_sfx = null;
    }

    public void reset(int fruitsIndex, TextureAtlas.AtlasRegion region) {
        // Only the image and index are swapped here; the size and state stay the same, and the
        // fruit is hidden.
        _region = region;
        _fruitIndex = fruitsIndex;
        setVisible(false);
    }
}
