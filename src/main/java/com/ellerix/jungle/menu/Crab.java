/*
 * Assembles a menu crab from a body image plus separate hands, eyes, legs, mouth and back layer,
 * each sized from the body width and kept at fixed offsets by setPosition. Only the legs and eyes
 * are advanced each frame. move switches the legs to walking, glides the crab to a target, and
 * sets the legs back to standing when the glide ends.
 */
package com.ellerix.jungle.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.common.MyActor;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.crab.Eyes;
import com.ellerix.jungle.crab.Hands;
import com.ellerix.jungle.crab.Legs;
import com.ellerix.jungle.crab.Mouth;

public class Crab extends MenuActor{

    protected Hands _hands;
    private Eyes _eyes;
    private Legs _legs;
    private Mouth _mouth;
    private MyActor _back;

    public Crab(int width){
        super("crab",
                GdxGame.getInstance().getAssetManager().
                        getTextureAtlas("crab/body/body.atlas").
                        getRegions().get(0), width);
        _hands = new Hands((int) (getWidth() * 0.75));

        _eyes = new Eyes((int) (getWidth() * 0.55));

        _legs = new Legs((int) (getWidth() * 0.5));

        _mouth = new Mouth((int) (getWidth() * 0.4));

        _back = new MyActor(GdxGame.getInstance().getAssetManager().
                getTextureAtlas("crab/body/body.atlas").
                getRegions().get(1), width);

        // setPosition is overridden to move every part, so it is called only after all the parts
        // exist.
        setPosition(GdxGame.DISPLAY_WIDTH / 3, GdxGame.DISPLAY_HEIGHT / 6);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Skips all drawing when the hands lie off screen horizontally, using twice the body width
        // as the crab's reach.
        if(_hands.getX() < GdxGame.DISPLAY_WIDTH &&
                _hands.getX() + getWidth() * 2 > 0){

            // Back to front: the back, hands and legs sit behind the body, and the eyes and mouth
            // are drawn over it.
            _back.draw(batch, parentAlpha);
            _hands.draw(batch, parentAlpha);
            _legs.draw(batch, parentAlpha);

            super.draw(batch, parentAlpha);

            _eyes.draw(batch, parentAlpha);
            _mouth.draw(batch, parentAlpha);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        _legs.act(delta);
        _eyes.act(delta);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);

        _back.setPosition(x, y);
        _hands.setPosition(x - getWidth() * 0.45f, y + getHeight() * 0.09f);
        _eyes.setPosition(x + getWidth() * 0.28f, y + getHeight() * 0.35f);
        _legs.setPosition(x - getWidth() * 0.12f, y - getHeight() * 0.35f);

        _mouth.setPosition(x + getWidth() * 0.33f, y + getHeight() * 0.07f);
    }

    @Override
    public void initBounds() {
        // Example: a 100 by 80 body gets a 200 by 160 tap box, and resetBounds puts its corner at
        // (x - 50, y - 40).
        _actorsClickBounds = new Rectangle(0, 0, getWidth() * 2.0f, getHeight() * 2.0f);
    }

    @Override
    public void resetBounds(float x, float y) {
        _actorsClickBounds.x = x - getWidth() / 2.0f;
        _actorsClickBounds.y = y - getHeight() / 2.0f;
    }

    public void move(float x, float y, float duration){
        _legs.setState(Legs.LegsState.WALK);
        addAction(Actions.sequence(Actions.moveTo(x, y, duration), Actions.run(new Runnable() {
            @Override
            public void run() {
                _legs.setState(Legs.LegsState.STAY);
            }
        })));
    }
}
