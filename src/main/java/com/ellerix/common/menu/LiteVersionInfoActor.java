/*
 * Shows a popup for the lite version that starts hidden, appears when setVisible(true) is called,
 * and hides itself after about 100 act calls. It draws a background region and then a text region
 * chosen by language, both stretched to the same rectangle. Its owner tests taps with hit and
 * forwards them to onClick, which opens the full version's store page.
 */
package com.ellerix.common.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

public class LiteVersionInfoActor extends Actor {

    private int _timer = 0;
    private Array<TextureAtlas.AtlasRegion> _regions;

    public LiteVersionInfoActor(float width) {
        _regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("menu/lite/lite.atlas").getRegions();

        setWidth(width);
        // Height comes from region 0's aspect ratio at the given width, so regions 1 and 2 are
        // drawn at region 0's proportions.
        setHeight(_regions.get(0));

        setVisible(false);
    }

    public void onClick() {
        GdxGame.getInstance().getSoundManager().playClickSound();
        // Gdx.net.openURI hands the address to the platform, which opens it outside the game.
        Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_ID");

    }

    public void setHeight(TextureRegion region) {
        int originalHeight = region.getRegionHeight();
        int originalWidth = region.getRegionWidth();
        int height = (int) (originalHeight * getWidth() / originalWidth);
        setHeight(height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isVisible()) {
            // Region 1 is drawn first as the backdrop; the language-specific region is drawn over
            // it in the same rectangle.
            batch.draw(_regions.get(1), getX(), getY(), getWidth(), getHeight());

            if (GdxGame.getInstance().getLanguageManager().isRussian())
                batch.draw(_regions.get(2), getX(), getY(), getWidth(), getHeight());
            else
                batch.draw(_regions.get(0), getX(), getY(), getWidth(), getHeight());
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Each visible frame adds one to the timer, so the popup lasts 101 act calls from the
        // moment it is shown.
        if (isVisible())
            if (_timer < 100) _timer++;
            else setVisible(false);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Every call resets the timer, including hiding, so showing the popup again while it is
        // already visible starts the countdown over.
        _timer = 0;
    }

    /**
     * Uses a half-open rectangle: the left and bottom edges count as hits, the right and top edges
     * do not.
     */
    public boolean hit(Vector2 stageCoords) {
        return (stageCoords.x >= getX() && stageCoords.x < getX() + getWidth() &&
                stageCoords.y >= getY() && stageCoords.y < getY() + getHeight());
    }
}
