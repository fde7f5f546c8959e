/*
 * Monkey variant that plays a liana sound when it appears and slides to the top edge of the
 * display over one second. It draws its body flipped horizontally by _flipX but never vertically.
 * Its sound is loaded once in the constructor and released in dispose before the base class
 * cleanup.
 */
package com.ellerix.jungle.monkey;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ellerix.jungle.GdxGame;

public class Monkey1 extends Monkey {
    private Sound _monkey_liana_2_sfx;

    public Monkey1(TextureRegion body, Boolean isFlippedX, Boolean isFlippedY, int width) {
        super(body, isFlippedX, isFlippedY, width);
        // The sound is kept in a field so that dispose can release this same instance later.
        _monkey_liana_2_sfx = GdxGame.getInstance().getAssetManager().getSound("sounds/monkey_liana_2_sfx.ogg");
    }

    @Override
    public void appear() {
        GdxGame.getInstance().getSoundManager().playSound(_monkey_liana_2_sfx);
        // The target y is DISPLAY_HEIGHT minus the actor height, so the actor's top edge ends on
        // the display's top edge while x stays where it is.
        addAction(Actions.moveTo(
            getX(),
            GdxGame.DISPLAY_HEIGHT - getHeight(),
            1.0f
        ));
    }

    @Override
    public void drawBody(Batch batch) {
        // The vertical flip argument is fixed at false, so the isFlippedY value passed to the
        // constructor has no effect on this draw.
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

    @Override
    public void dispose() {
        // The subclass sound is released first, then the base class cleans up its own resources.
        _monkey_liana_2_sfx.dispose();
        super.dispose();
    }
}
