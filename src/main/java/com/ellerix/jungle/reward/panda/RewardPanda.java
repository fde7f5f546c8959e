/*
 * Assembles the reward panda from a body image and five part actors it owns. Each part is sized as
 * a fraction of the panda's width and placed relative to the body in setPosition. draw paints the
 * parts in a fixed back-to-front order, and act advances only the eyes and hands.
 */
package com.ellerix.jungle.reward.panda;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ellerix.jungle.GdxGame;

public class RewardPanda extends Actor {

    private Texture _body = GdxGame.getInstance().getAssetManager()
            .getTexture("panda/reward/body.png");
    private Head _head;
    private PandaEyes _eyes;
    private Hands _hands;
    private Brows _brows;
    private Mouth _mouth;

    public RewardPanda(int width) {
        setWidth(width);
        setHeight();

        _head = new Head((int) (width * 1.2f));
        _eyes = new PandaEyes((int) (width * 0.72f));
        _hands = new Hands((int) (width * 0.6f));
        _brows = new Brows((int) (width * 0.5f));
        _mouth = new Mouth((int) (width * 0.5));
        // The panda never becomes the target of touch input.
        setTouchable(Touchable.disabled);
    }

    public void setHeight() {
        int originalHeight = _body.getHeight();
        int originalWidth = _body.getWidth();
        setHeight((originalHeight * getWidth()) / originalWidth);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        _hands.drawLeftHand(batch, parentAlpha); // because it must be under panda body
        // Each later draw covers the earlier ones, so the right paw sits over the body and the
        // face parts sit over the head.
        batch.draw(_body, getX(), getY(), getWidth(), getHeight());
        _hands.draw(batch, parentAlpha);
        _head.draw(batch, parentAlpha);
        _eyes.draw(batch, parentAlpha);
        _brows.draw(batch, parentAlpha);
        _mouth.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        _eyes.act(delta);
        _hands.act(delta);
    }

    @Override
    public void setPosition(float x, float y) {
        // The panda's own position is truncated to whole pixels, but the parts use the untruncated
        // x and y.
        super.setPosition((int) x, (int) y);
        // Offsets scale with the body size: at width 200 with a 400x600 body image, the height is
        // 300 and the head goes to (x - 20, y + 186).
        _head.setPosition(x - getWidth() * 0.1f, getHeight() * 0.62f + y);
        _hands.setPosition(getWidth() * 0.19f + x, getHeight() * 0.12f + y);
        _eyes.setPosition(getWidth() * 0.13f + x, getHeight() * 0.75f + y);
        _brows.setPosition(getWidth() * 0.30f + x, getHeight() * 1.05f + y);
        _mouth.setPosition(getWidth() * 0.18f + x, getHeight() * 0.55f + y);
    }
}
