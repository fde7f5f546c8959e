package com.ellerix.jungle.crocodile;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Foam that appears centred on a stage point and fades out over a second. Its width is 0.3 of the
 * width given (the head's). It is invisible until the first appear.
 */
public class Bubbles extends Actor {
    private TextureRegion _region;

    public Bubbles(TextureRegion region, float width, float x, float y) {
        _region = region;
        // Truncated to whole pixels; for example, a head 250 wide gives foam 75 wide.
        setWidth((int) (width * 0.3f));
        setHeight();
        setPosition(x, y);
        // With alpha 0 the foam stays invisible until appear sets it to 1.
        getColor().a = 0;
        // The foam lies over the head, so it must not take the hits meant for the head.
        setTouchable(Touchable.disabled);
    }

    public void setHeight() {
        int originalHeight = _region.getRegionHeight();
        int originalWidth = _region.getRegionWidth();
        // Float product truncated; a 100x60 region at width 75 gives height 45.
        setHeight((int) (originalHeight * getWidth() / originalWidth));
    }

    public void appear(Vector2 stagePoint) {
        // Restarts the fade from full opacity at the new point.
        clearActions();
        // The top-left corner is offset by half the size so the foam's centre lands on the point,
        // truncated to whole pixels.
        setPosition((int) (stagePoint.x - getWidth() / 2), (int) (stagePoint.y - getHeight() / 2));
        getColor().a = 1;
        addAction(Actions.fadeOut(1f));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The actor's alpha is applied through the batch colour.
        batch.setColor(1, 1, 1, getColor().a * parentAlpha);
        batch.draw(_region, getX(), getY(), getWidth(), getHeight());
        // Resetting to white keeps later actors drawn by the same batch from fading too.
        batch.setColor(Color.WHITE);
    }
}
