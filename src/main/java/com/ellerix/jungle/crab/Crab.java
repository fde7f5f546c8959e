/*
 * Builds a crab from a body region, a back layer and separate hand, eye, leg and mouth actors,
 * each sized as a fraction of the body width. Every position setter forwards to the parts at fixed
 * offsets, and draw and act fan out to them, so the parts move and animate as one figure. setState
 * maps moods onto sounds and part states. Only STAY and WALK are stored; HAPPY and UPSET just
 * trigger effects.
 */
package com.ellerix.jungle.crab;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class Crab extends Actor {
    protected Hands _hands;
    protected Eyes _eyes;
    protected Legs _legs;
    protected Mouth _mouth;
    private MyActor _back;
    private TextureRegion _body;
    /**
     * Starts as STAY without calling setState, so no sound or leg state is applied at
     * construction.
     */
    private CrabState _state = CrabState.STAY;
    private Sound _crab_run_2_sfx;
    private Sound _crab_happy_sfx;
    private Sound _crab_unhappy_sfx;

    public Crab(float width) {
        Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager()
                .getTextureAtlas("crab/body/body.atlas")
                .getRegions();
        // Region 0 is used as the body and region 1 as the back layer, so atlas order matters.
        _body = regions.get(0);
        setWidth(width);
        // Must follow setWidth, because the height is derived from the width.
        setHeight();
        _hands = new Hands((int)(getWidth()*0.75));
        _eyes = new Eyes((int)(getWidth()*0.55));
        _legs = new Legs((int)(getWidth()*0.5));
        _mouth = new Mouth((int)(getWidth()*0.4));
        _back = new MyActor(regions.get(1), (int)width);
        _crab_run_2_sfx = GdxGame.getInstance().getAssetManager()
                .getSound("sounds/crab_run_2_sfx.ogg");
        _crab_happy_sfx = GdxGame.getInstance().getAssetManager()
                .getSound("sounds/crab_happy_sfx.ogg");
        _crab_unhappy_sfx = GdxGame.getInstance().getAssetManager()
                .getSound("sounds/crab_unhappy_sfx.ogg");
    }

    public void setHeight() {
        int originalHeight = _body.getRegionHeight();
        int originalWidth = _body.getRegionWidth();

        // Same aspect-ratio scaling as the parts but kept as a float: a 300x150 region at width
        // 200 gives 100.
        float height = originalHeight * getWidth() / originalWidth;

        setHeight(height);
    }

    public void draw(Batch batch, float parentAlpha) {

        // Back first, so the body and parts cover it.
        drawBack(batch, parentAlpha);
        drawCrab(batch, parentAlpha);
    }

    public void drawBack(Batch batch, float parentAlpha) {
        _back.draw(batch, parentAlpha);
    }

    public void drawCrab(Batch batch, float parentAlpha) {
        // Hands and legs go under the body; eyes and mouth go over it.
        _hands.draw(batch, parentAlpha);
        _legs.draw(batch, parentAlpha);
        batch.draw(_body, getX(), getY(), getWidth(), getHeight());
        _eyes.draw(batch, parentAlpha);
        _mouth.draw(batch, parentAlpha);
    }

    public void act(float delta) {
        super.act(delta);
        _eyes.act(delta);
        _legs.act(delta);
        _hands.act(delta);
        _mouth.act(delta);
    }

    public void setState(CrabState state) {
        switch (state) {
            case STAY:
                _state = state;
                // Stops the looping run sound that WALK started.
                GdxGame.getInstance().getSoundManager().stopSound(_crab_run_2_sfx);
                _legs.setState(Legs.LegsState.STAY);
                break;
            case WALK:
                _state = state;
                GdxGame.getInstance().getSoundManager().loopSound(_crab_run_2_sfx);
                _legs.setState(Legs.LegsState.WALK);
                break;
            // HAPPY and UPSET leave _state unchanged, so getState still reports STAY or WALK
            // afterwards.
            case HAPPY:
                GdxGame.getInstance().getSoundManager().playSound(_crab_happy_sfx);
                _mouth.setMouthState(Mouth.MouthState.HAPPY);
                // Hands run a raise-then-lower sequence and are not DOWN while it plays, which
                // CrabWithCoconut checks before moving.
                _hands.setState(Hands.HandsState.TURN_UP);
                _legs.setState(Legs.LegsState.JUMP);
                break;
            case UPSET:
                GdxGame.getInstance().getSoundManager().playSound(_crab_unhappy_sfx);
                // Only the sound and mouth change; hands and legs keep their current state.
                _mouth.setMouthState(Mouth.MouthState.UPSET);
                break;
            default:
                break;
        }
    }

    public CrabState getState() {
        return _state;
    }

    public void setY(float y) {
        super.setY(y);
        _back.setY(y);
        // Vertical offsets are fractions of the crab height. Legs start 35% below the body origin.
        _hands.setY(y + getHeight() * 0.09f);
        _eyes.setY(y + getHeight() * 0.35f);
        _legs.setY(y - getHeight() * 0.35f);
        _mouth.setY(y + getHeight() * 0.07f);
    }

    public void setX(float x) {
        super.setX(x);
        _back.setX(x);
        // Example with width 200 at x 100: hands at 10, legs at 76, eyes at 156, mouth at 166.
        _hands.setX(x - getWidth() * 0.45f);
        _eyes.setX(x + getWidth() * 0.28f);
        _legs.setX(x - getWidth() * 0.12f);
        _mouth.setX(x + getWidth() * 0.33f);
    }

    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        _back.setPosition(x, y);
        // Repeats the setX and setY offsets for both axes at once, so all three setters must stay
        // in step.
        _hands.setPosition(x - getWidth() * 0.45f, y + getHeight() * 0.09f);
        _eyes.setPosition(x + getWidth() * 0.28f, y + getHeight() * 0.35f);
        _legs.setPosition(x - getWidth() * 0.12f, y - getHeight() * 0.35f);
        _mouth.setPosition(x + getWidth() * 0.33f, y + getHeight() * 0.07f);
    }

    public enum CrabState {
        STAY, WALK, HAPPY, UPSET;
    }

    /**
     * Releases and nulls the crab's own three sounds; the parts are not touched.
     */
    public void dispose() {
        _crab_run_2_sfx.dispose();
        _crab_run_2_sfx = null;
        _crab_happy_sfx.dispose();
        _crab_happy_sfx = null;
        _crab_unhappy_sfx.dispose();
        _crab_unhappy_sfx = null;
    }
}
