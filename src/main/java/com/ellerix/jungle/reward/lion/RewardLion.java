/*
 * Assembles a reward lion from a body texture and separate part actors. It sizes the parts as
 * fractions of its own width, places them at fixed offsets from the body and draws them in a set
 * back-to-front order. act advances the eyes, legs and hands, then moves the body down slightly
 * while the legs are in their DOWN step. setPosition carries every part along, so the whole figure
 * dips with the legs.
 */
package com.ellerix.jungle.reward.lion;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.lion.Eyes;
import com.ellerix.jungle.lion.Tail;

public class RewardLion extends Actor {
    protected LionState _state = LionState.NORMAL;

    protected Texture _body;

    private Eyes _eyes;
    private Tail _tail;
    private Mouth _mouth;
    private MyActor _head;
    private Hands _hands;
    private Legs _legs;

    /**
     * Base y from the constructor; the dip is always measured from it, so repeated act calls never
     * drift.
     */
    private float _y;


    public RewardLion(int width, float x, float y) {
        _body = GdxGame.getInstance().getAssetManager().getTexture("lion/lion/reward/body.png");

        setWidth(width);
        setHeight();

        // Part sizes scale from the body width: with width 200 the eyes get 140, tail 240, mouth
        // 100, head 360, hands 300 and legs 400.
        _eyes = new Eyes((int) (width * 0.7f));
        _tail = new Tail((int) (width * 1.2f));
        _mouth = new Mouth((int) (width * 0.5f));

        _eyes.setState(Eyes.EyesState.SMILE);
        _tail.setState(Tail.TailState.FAST_WIGGLE);

        _head = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("lion/lion/reward/head.png"), width * 1.8f);

        _hands = new Hands(width * 1.5f);
        _legs = new Legs(width * 2.f);

        // Must come after the parts are built, because the overridden setPosition moves each of
        // them, and after setWidth/setHeight, because the offsets use those sizes.
        setPosition(x, y);
        _y = y;
    }

    public void setHeight() {
        int originalHeight = _body.getHeight();
        int originalWidth = _body.getWidth();
        setHeight(originalHeight * getWidth() / originalWidth);
    }

    public void draw(final Batch batch, float parentAlpha) {
        // Tail and legs go first so the body covers their joints; hands, head, eyes and mouth are
        // drawn over it.
        _tail.draw(batch, parentAlpha);
        _legs.draw(batch, parentAlpha);
        batch.draw(_body, getX(), getY(), getWidth(), getHeight());

        _hands.draw(batch, parentAlpha);
        _head.draw(batch, parentAlpha);
        _eyes.draw(batch, parentAlpha);
        _mouth.draw(batch, parentAlpha);
    }

    public void act(float delta) {
        _eyes.act(delta);
        _legs.act(delta);
        _hands.act(delta);

        // Body dips while the legs are bent
        if (_legs.getState() == Legs.LegsState.DOWN)
            setPosition(getX(), _y - getHeight() * 0.1f);
        else
            setPosition(getX(), _y);
    }

    public LionState getState() {
        return _state;
    }

    public void setState(LionState state) {

    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);

        // Offsets are fractions of the body size, so the layout scales with width; with width 200
        // the legs start 96 units left of x.
        _eyes.setPosition(x + getWidth() * 0.158f, y + getHeight() * 1.3f);
        _tail.setPosition(x - getWidth() * 0.6f, y + getHeight() * 0.05f);
        _mouth.setPosition(x + getWidth() * 0.25f, y + getHeight() * 0.8f);
        _head.setPosition(x - getWidth() * 0.4f, y + getHeight() * 0.52f);
        _legs.setPosition(x - getWidth() * 0.48f, y - getHeight() * 0.35f);
        _hands.setPosition(x + getWidth() * 0.7f, y + getHeight() * 0.5f);
    }

    public enum LionState {
        NORMAL,
    }
}
