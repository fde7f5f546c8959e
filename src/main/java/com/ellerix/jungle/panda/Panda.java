/*
 * Builds a panda from a body texture and separate head, eyes, hands, brows and mouth actors, and
 * runs it through a repeating cycle with a shared fruit. It slides in from above the screen at a
 * random x and waits in HOLD; when the fruit reports MOVE_TO_MOUTH, act calls eatFruit, which
 * plays the chew sound, raises the hands and opens the mouth. After a fixed number of act calls it
 * rises out of view, then re-enters APPEAR, which plays the panda sound and starts over. Every
 * move goes through setPosition, which places each part and the fruit relative to the body.
 */
package com.ellerix.jungle.panda;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.jungle.GdxGame;

/**
 * Panda actor.
 */

public class Panda extends Actor {
    /**
     * Counted in act calls, not seconds: EAT ends on the first call where _timer exceeds 100, the
     * 101st EAT call after appear reset it.
     */
    private static final int CHEWING_TIME = 100;

    public enum PandaState {APPEAR, HOLD, EAT, DISAPPER}

    private int _timer = 0;
    public PandaState _state = PandaState.APPEAR;

    private Texture _body = GdxGame.getInstance().getAssetManager().getTexture("panda/body.png");
    private Sound _panda_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/panda_sfx.ogg");
    private Sound _panda_chew_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/panda_chew_sfx.ogg");

    private Head _head;
    private PandaEyes _eyes;
    private Hands _hands;
    private Brows _brows;
    private Mouth _mouth;
    private Fruit _fruit;

    public Panda(int width, Fruit fruit) {
        setWidth(width);
        setHeight();

        // Part sizes are fractions of the body width; a body 200 wide gets a head of 280, eyes and
        // hands of 160, brows of 140 and a mouth of 100.
        _head = new Head((int) (width * 1.4));
        _eyes = new PandaEyes((int) (width * 0.8));
        _hands = new Hands((int) (width * 0.8));
        _brows = new Brows((int) (width * 0.7));
        _mouth = new Mouth((int) (width * 0.5));
        _fruit = fruit;

        setTouchable(Touchable.disabled);

        // The first appearance is started directly, so unlike later ones it plays no panda sound.
        appear();
    }

    public void setHeight() {
        int originalHeight = _body.getHeight();
        int originalWidth = _body.getWidth();
        setHeight(originalHeight * getWidth() / originalWidth);
    }

    public PandaState getState() {
        return _state;
    }

    private float getRandomX() {
        // MathUtils.random(int) includes both ends, so with a display 720 wide and a body 200
        // wide, x ranges from 0 to 520 and the body stays on screen.
        return MathUtils.random((int) (GdxGame.DISPLAY_WIDTH - getWidth()));
    }

    private void appear() {
        // The start position is set before the action is built so that moveTo reads the new x; the
        // body drops over 0.5 s from two heights above the top edge to where its bottom sits one
        // height below it.
        setPosition(getRandomX(), GdxGame.DISPLAY_HEIGHT + getHeight() * 2);
        _timer = 0;
        _fruit.setState(Fruit.FruitState.AT_PLACE);

        addAction(Actions.sequence(Actions.moveTo(getX(), GdxGame.DISPLAY_HEIGHT - getHeight(), 0.5f),
                Actions.run(new Runnable() {
                    public void run() {
                        setState(PandaState.HOLD);
                    }
                })));
    }

    private void disAppear() {
        _mouth.setMouthState(Mouth.MouthState.CLOSE);

        // The panda stays in place for 1 s while fadeIn runs, then rises over 0.5 s to two heights
        // above the screen before APPEAR restarts the cycle.
        addAction(Actions.sequence(Actions.fadeIn(1f),
                Actions.moveTo(getX(), GdxGame.DISPLAY_HEIGHT + getHeight() * 2, 0.5f),
                Actions.run(new Runnable() {
                    public void run() {
                        setState(PandaState.APPEAR);
                    }
                })));
    }

    public void setState(PandaState state) {
        _state = state;

        switch (state) {
            case APPEAR:
                GdxGame.getInstance().getSoundManager().playSound(_panda_sfx);
                appear();
                break;
            case HOLD:
                _state = PandaState.HOLD;
                break;
            case EAT:
                GdxGame.getInstance().getSoundManager().playSound(_panda_chew_sfx);
                break;
            case DISAPPER:
                disAppear();
                break;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Hands go first so the body covers them, and the fruit last so it shows in front of the
        // mouth only while moving there.
        _hands.draw(batch, parentAlpha);
        batch.draw(_body, getX(), getY(), getWidth(), getHeight());
        _head.draw(batch, parentAlpha);
        _eyes.draw(batch, parentAlpha);
        _brows.draw(batch, parentAlpha);
        _mouth.draw(batch, parentAlpha);

        if (_fruit.getState() == Fruit.FruitState.MOVE_TO_MOUTH)
            _fruit.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Eyes, mouth and hands each need an act call per frame to advance their own timers; head
        // and brows get none.
        _eyes.act(delta);
        _mouth.act(delta);
        _hands.act(delta);

        // The EAT check keeps eatFruit from restarting the hand and mouth animations on each frame
        // the fruit stays in MOVE_TO_MOUTH.
        if ((_fruit.getState() == Fruit.FruitState.MOVE_TO_MOUTH)
                && (_state != PandaState.EAT))
            eatFruit();

        if (_state == PandaState.EAT) {
            _timer++;
            if (_timer > CHEWING_TIME) {
                setState(PandaState.DISAPPER);
            }
        }

    }

    @Override
    public void setPosition(float x, float y) {
        // The body's own position is truncated to whole units, while the parts are offset from the
        // untruncated x and y.
        super.setPosition((int) x, (int) y);
        _head.setPosition(x - getWidth() * 0.1f, y - getHeight() * 0.6f);
        _hands.setPosition(getWidth() * 0.15f + x, y - getHeight() * 1.6f);
        _eyes.setPosition(getWidth() * 0.18f + x, y - getHeight() * 0.35f);
        _brows.setPosition(getWidth() * 0.3f + x, getHeight() * 0.15f + y);
        _mouth.setPosition(getWidth() * 0.3f + x, y - getHeight() * 0.63f);
        _fruit.setPosition(getFruitPosition());
    }

    @Override
    public void setPosition(float x, float y, int alignment) {
        // libGDX's moveTo sets the position here; passed on so the parts follow.
        setPosition(x, y);
    }

    public void eatFruit() {
        setState(PandaState.EAT);
        _hands.setState(Hands.HandsState.TURN_UP);
        _mouth.setMouthState(Mouth.MouthState.OPEN);
    }

    private Vector2 getFruitPosition() {
        Vector2 position = new Vector2();
        // Sorts 0 and 1 share an offset; any other sort leaves the vector at (0, 0).
        switch (_fruit.getFruitSort()) {
            case 0:
                position.x = getX() - getWidth() * 0.1f;
                position.y = getY() - getHeight() * 2.6f;
                break;
            case 1:
                position.x = getX() - getWidth() * 0.1f;
                position.y = getY() - getHeight() * 2.6f;
                break;
            case 2:
                position.x = getX() - getWidth() * 0.3f;
                position.y = getY() - getHeight() * 2.4f;
                break;
        }

        return position;
    }

    public void setCurrentFruit(Fruit currentFruit) {
        _fruit = currentFruit;
        _fruit.setPosition(getFruitPosition());
    }

    /**
     * Only the two sounds are released and nulled here; the body texture and the part actors are
     * not touched.
     */
    public void dispose() {
        _panda_sfx.dispose();
        _panda_sfx = null;
        _panda_chew_sfx.dispose();
        _panda_chew_sfx = null;
    }
}
