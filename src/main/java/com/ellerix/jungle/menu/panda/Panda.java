/*
 * Draws a panda menu figure made of separate parts: the body texture handled by MenuActor, plus a
 * head, eyes, hands holding a fruit, brows and a mouth. setPosition lays every part out at offsets
 * scaled to the body's width and height. draw paints the parts back to front, but only while the
 * hands are near the screen. act advances only the body and the eyes, and the click bounds are a
 * rectangle larger than the body that resetBounds moves.
 */
package com.ellerix.jungle.menu.panda;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.panda.Brows;
import com.ellerix.jungle.panda.Head;
import com.ellerix.jungle.panda.Mouth;
import com.ellerix.jungle.panda.PandaEyes;

public class Panda extends MenuActor {

    /**
     * Field initializers run after the MenuActor constructor returns, so getWidth() here already
     * holds the width that constructor set.
     */
    private Head _head = new Head((int) (getWidth() * 1.4));
    private PandaEyes _eyes = new PandaEyes((int) (getWidth() * 0.8));

    private Hands _hands;
    private Brows _brows;
    private Mouth _mouth;

    public Panda(TextureRegion fruit, int width) {
        super("panda", GdxGame.getInstance().getAssetManager().getTexture("panda/body.png"), width);
        _hands = new Hands(fruit, (int) (getWidth() * 0.8));
        _brows = new Brows((int) (getWidth() * 0.7));
        _mouth = new Mouth((int) (getWidth() * 0.5));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Whole figure is skipped once the hands are far off screen; with width 100, hands at x
        // -150 still draw (-150 + 200 > 0), while at -250 nothing is drawn.
        if (_hands.getX() < GdxGame.DISPLAY_WIDTH &&
                _hands.getX() + getWidth() * 2 > 0) {
            // Hands go first so the body covers them, and the facial parts follow the head so they
            // sit on top of it.
            _hands.draw(batch, parentAlpha);
            super.draw(batch, parentAlpha);
            _head.draw(batch, parentAlpha);
            _eyes.draw(batch, parentAlpha);
            _brows.draw(batch, parentAlpha);
            _mouth.draw(batch, parentAlpha);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Only the eyes get act here, so actions added to the head, hands, brows or mouth do not
        // run through this method.
        _eyes.act(delta);
    }

    @Override
    public void setPosition(float x, float y) {
        // The body is cast to whole pixels, but the parts below use the unrounded x and y.
        super.setPosition((int) x, (int) y);
        _head.setPosition(x - getWidth() * 0.1f, y - getHeight() * 0.6f);
        _hands.setPosition(getWidth() * 0.15f + x, y - getHeight() * 1.6f);
        _eyes.setPosition(getWidth() * 0.18f + x, y - getHeight() * 0.35f);
        _brows.setPosition(getWidth() * 0.3f + x, getHeight() * 0.15f + y);
        _mouth.setPosition(getWidth() * 0.3f + x, y - getHeight() * 0.63f);
    }

    @Override
    public void initBounds() {
        // Twice the body width and 3.3 times its height, tall enough to take in the hands that sit
        // 1.6 heights below the body.
        _actorsClickBounds =
                new Rectangle(0, 0, getWidth() * 2, getHeight() * 3.3f);
    }

    @Override
    public void resetBounds(float x, float y) {
        // With width 100, height 50 and position (300, 400), the bounds start at (250, 285) and
        // span 200 by 165.
        _actorsClickBounds.x = x - getWidth() / 2;
        _actorsClickBounds.y = y - getHeight() * 2.3f;
    }

    public void move(float x, float y, float duration) {
        // moveTo only progresses as act runs on this actor.
        this.addAction(Actions.moveTo(x, y, duration));
    }


}
