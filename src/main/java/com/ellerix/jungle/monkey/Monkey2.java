/*
 * Monkey variant that plays a liana sound and drops by half its own height over one second when it
 * appears. It draws like Monkey1, with only a horizontal flip. It keeps no sound field and looks
 * the sound up in the asset manager on each appear.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.jungle.GdxGame;

public class Monkey2 extends Monkey {

    public Monkey2(TextureRegion body, Boolean isFlippedX, Boolean isFlippedY, int width) {
        super(body, isFlippedX, isFlippedY, width);
    }


    @Override
    public void appear() {
        GdxGame.getInstance().getSoundManager()
            .playSound(GdxGame.getInstance().getAssetManager()
                .getSound("sounds/monkey_liana_sfx.ogg"));

        // The move is relative to the position at the moment appear runs: at y 400 with height
        // 200, the actor moves to y 300.
        addAction(Actions.moveTo(
            getX(),
            getY() - getHeight() * 0.5f,
            1.0f
        ));
    }

    @Override
    public void drawBody(Batch batch) {
        batch.draw(
            _body.getTexture(),
            getX(), getY(),
            _body.getRegionX(), _body.getRegionY(),
            getWidth(), getHeight(),
            getScaleX(), getScaleY(),
            getRotation(),
            _body.getRegionX(), _body.getRegionY(),
            _body.getRegionWidth(), _body.getRegionHeight(),
            _flipX,
            false);
    }
}
