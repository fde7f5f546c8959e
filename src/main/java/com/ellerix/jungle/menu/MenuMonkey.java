/*
 * Animates a menu monkey that switches between sitting and eating. While SITTING, act counts calls
 * until a random delay of 50 to 250 runs out. setState(EATING) then plays the chew sound and sets
 * the mouth, head and hand going, and act animates them. The eyes close once the mouth is chewing.
 * When the mouth reports CLOSE the monkey returns to SITTING with a new delay. setPosition places
 * head, hand, mouth and eyes relative to the body, using separate offset sets for vertical
 * flipping and small corrections for horizontal flipping.
 */
package com.ellerix.jungle.menu;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.monkey.Eyes;
import com.ellerix.jungle.monkey.Hand;
import com.ellerix.jungle.monkey.Head;
import com.ellerix.jungle.monkey.Mouth;

/**
 * Monkey in Menu.
 * Hand, head and etc moves independently which gives overall lively look to Monkey.
 *
 */
public class MenuMonkey extends MenuActor {
    /**
     * Passed to drawBody to mirror the body, and read by setPosition to shift the parts.
     */
    protected Boolean _flipX;
    private Boolean _flipY;

    public enum MonkeyState {
        EATING,
        SITTING
    }

    /**
     * Both count act calls, not seconds, so how long the monkey sits depends on the frame rate.
     */
    private int _delay;
    private int _timer;

    protected MonkeyState _state;

    private Head _head;
    private Mouth _mouth;
    private Hand _hand;
    private Eyes _eyes;
    private Sound _monkey_chew_sfx;

    /**
     *
     * @param body - Region of the monkeys body
     * @param isFlippedX - Flip horizontally, to add mirror effect
     * @param isFlippedY - Flip vertically
     * @param width of monkey
     */
    public MenuMonkey(TextureRegion body ,Boolean isFlippedX,Boolean isFlippedY, int width) {
        super("monkey",body,width);
        _flipX = false;
        _flipY = false;

        _delay = getDelay();
        _timer = 0;
        _state = MonkeyState.SITTING;

        _flipX = isFlippedX;
        _flipY = isFlippedY;
        // Every part size below is derived from this width.
        setWidth(width);
        setHeight();
        _head = new Head((int)(getWidth() * 0.8f),_flipX,_flipY);
        // The mouth and eyes are sized from the head, not the body: width 100 gives head 80, mouth
        // 40, eyes 52.
        _mouth = new Mouth((int)(_head.getWidth() * 0.5f),_flipX,_flipY);
        Boolean isFlipedXHand;
        // When the monkey is flipped vertically, the hand's horizontal flip is the opposite of
        // _flipX.
        if(_flipY) {
            isFlipedXHand = !_flipX;
        } else {
            isFlipedXHand = _flipX;
        }
        _hand = new Hand((int)(getWidth() * 0.75f),isFlipedXHand,_flipY);
        _eyes = new Eyes((int)(_head.getWidth() * 0.65f),_flipX,_flipY);
        // Fetched once and replayed each time eating begins.
        _monkey_chew_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/monkey_chew_sfx.ogg");
    }

    private int getDelay() {
        // MathUtils.random(200) returns 0 to 200 inclusive, so the delay is 50 to 250 act calls.
        return MathUtils.random(200)+50;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Only the body's horizontal span is tested; parts hanging outside it are drawn or skipped
        // along with the body.
        if(getX() < GdxGame.DISPLAY_WIDTH && getX() + getWidth() > 0)
            drawMonkey(batch,parentAlpha);
    }

    private void drawMonkey(Batch batch, float parentAlpha) {
        // The hand goes first so the body covers it; the eyes go last.
        _hand.draw(batch,parentAlpha);
        drawBody(batch);
        _head.draw(batch,parentAlpha);
        _mouth.draw(batch, parentAlpha);
        drawEyes(batch,parentAlpha);
    }

    public void drawBody(Batch batch) {
        // The body is drawn directly so the two flip flags can be passed to the batch.
        batch.draw(_region.getTexture(), // texture
                getX(), // x
                getY(), // y
                getOriginX(), // originX
                getOriginY(), // OriginY
                getWidth(), // width
                getHeight(), // height
                getScaleX(), // scaleX
                getScaleY(), // scaleY
                getRotation(), // rotation
                _region.getRegionX(), // srcX
                _region.getRegionY(), // srcY
                _region.getRegionWidth(), // srcWidth
                _region.getRegionHeight(), // srcHeight
                _flipX, // flipX
                _flipY  // flipY
        );
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The eyes act in both states; the mouth, hand and head only act while eating.
        _eyes.act(delta);

        switch(_state) {
            case EATING:
                // The mouth reaching CLOSE ends the eating cycle, and the eyes are reopened
                // because chewing closed them.
                if(_mouth.getState() == Mouth.MouthState.CLOSE) {
                    setState(MonkeyState.SITTING);
                    _eyes.setState(Eyes.EyesState.OPEN);
                } else {
                    _mouth.act(delta);
                    _hand.act(delta);
                    _head.act(delta);
                    // The check keeps the eyes from being set to CLOSE again on every frame while
                    // chewing continues.
                    if(_eyes.getState() != Eyes.EyesState.CLOSE && _mouth.getState() == Mouth.MouthState.CHEWING) {
                        _eyes.setState(Eyes.EyesState.CLOSE);
                    }
                }
            break;

            case SITTING:
                if(_timer < _delay) {
                    _timer++;
                } else {
                    setState(MonkeyState.EATING);
                }
            break;
        }
    }

    public MonkeyState getState() {
        return _state;
    }

    /**
     * Entering EATING sets the mouth OPEN, and act depends on it later reaching CLOSE; entering
     * SITTING restarts the count with a new delay.
     */
    public void setState(MonkeyState state) {
        _state = state;
        switch(_state) {
            case EATING:
                GdxGame.getInstance().getSoundManager().playSound(_monkey_chew_sfx);
                _mouth.setMouthState(Mouth.MouthState.OPEN);
                _head.setState(Head.HeadState.EATING);
                _hand.setHandState(Hand.HandState.EATING);
            break;

            case SITTING:
                _timer = 0;
                _delay = getDelay();
            break;
        }
    }

    public void appear() {

    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x,y);

        // Upside down, the head sits at 0.2 of the body height and the hand just above it;
        // upright, the head sits at half height.
        if(_flipY) {
            int headX = (int)(getX());
            int headY = (int)(getY() + getHeight() * 0.2f);
            if (_flipX) {
                headX += (int) (getWidth() * 0.1f);
            }
            _head.setPosition(headX, headY);
            //TODO:: find better way on how to calculate all this trash.
            int handX = (int) (getX() + getWidth() * 0.42f);
            int handY = (int) (getY() + getHeight() * 0.28f);
            if (_flipX) {
                // Flipped both ways, the hand moves from 0.42 to about -0.18 widths from x; with
                // width 100 that is 42 - 60 = -18.
                handX -= (int) (getWidth() * 0.6f);
            }
            _hand.setPosition(handX, handY);

            // The mouth and eyes are placed from the head's new position, so the head must be
            // placed first.
            int mouthX = (int) (_head.getX() + _head.getWidth() * 0.25f);
            int mouthY = (int) (_head.getY() + _head.getHeight() * 0.4f);
            _mouth.setPosition(mouthX, mouthY);

            // These offsets scale with the eyes' own size, not the head's.
            int eyesX = (int) (_head.getX() + _eyes.getWidth() * 0.27f);
            int eyesY = (int) (_head.getY() + _eyes.getHeight() * 0.79f);
            if (_flipX) {
                eyesX += (int) (_eyes.getWidth() * 0.04f);
            }
            _eyes.setPosition(eyesX, eyesY);

        } else {

            int headX = (int)(getX() + getWidth() * 0.1f);
            int headY = (int)(getY() + getHeight() * 0.5f);
            _head.setPosition(headX,headY);

            int handX = (int)(getX() - getWidth() * 0.2f);
            int handY = (int)(getY() + getHeight() * 0.47f);
            if(_flipX) {
                // Upright but mirrored, the hand moves from 0.2 widths left of the body to 0.45
                // right; with x 0 and width 100, -20 becomes 45.
                handX += (int)(getWidth() * 0.65f);
            }
            _hand.setPosition(handX,handY);

            int mouthX = (int)(_head.getX() +_head.getWidth() * 0.25f);
            int mouthY = (int)(_head.getY() - _head.getHeight() * 0.05f);
            _mouth.setPosition(mouthX, mouthY);

            int eyesX = (int)(_head.getX() + _eyes.getWidth()*0.27f);
            int eyesY = (int)(_head.getY() + _eyes.getHeight()*1.15f);
            if(_flipX) {
                eyesX +=(int)(_eyes.getWidth() * 0.04f);
            }
            _eyes.setPosition(eyesX, eyesY);
        }
    }

    public void drawEyes(Batch batch, float parentAlpha) {
        _eyes.draw(batch, parentAlpha);
    }

    public void dispose() {
        // The sound field is null after this call, so the monkey must not enter EATING again
        // afterwards. The sound belongs to the asset manager: the monkey game chews with it too.
        _monkey_chew_sfx = null;
    }

    @Override
    public void initBounds() {
        // The click area is 1.5 body widths by 2.5 heights, and resetBounds positions it.
        _actorsClickBounds = new Rectangle(0,0,getWidth() * 1.5f,getHeight()*2.5f);
    }

    @Override
    public void resetBounds(float x, float y) {
        // The area covers x-0.3w to x+1.2w and y-0.5h to y+2h around the given point.
        _actorsClickBounds.x = x - getWidth() * 0.3f;
        _actorsClickBounds.y = y - getHeight() * 0.5f;
    }
}
