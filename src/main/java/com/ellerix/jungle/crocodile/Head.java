package com.ellerix.jungle.crocodile;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.jungle.GdxGame;

/**
 * Crocodile head with dirty teeth. Each setNextFrame shows a cleaner frame; the last frame is the
 * clean head. Used by the game and by the menu crocodile, so it reads only the head atlas.
 */
public class Head extends Actor {
    public enum HeadState {DIRTY, CLEAN}

    /**
     * Regions 0 to 3 are the dirty frames, from dirtiest to almost clean; region 4 is clean.
     */
    private static final int CLEAN_FRAME = 4;

    /**
     * Field initialisers run before the constructor body, so setHeight can already read region 0.
     */
    private Array<TextureAtlas.AtlasRegion> _regions = GdxGame.getInstance().getAssetManager()
            .getTextureAtlas("crocodile/head/head.atlas").getRegions();
    /**
     * Stays between 0 and CLEAN_FRAME, so the atlas needs at least five regions.
     */
    private int _frame = 0;
    private HeadState _state = HeadState.DIRTY;

    public Head(int width) {
        setWidth(width);
        setHeight();
    }

    /**
     * Keeps the aspect ratio of region 0, truncated to whole pixels.
     */
    public void setHeight() {
        int originalHeight = _regions.get(0).getRegionHeight();
        int originalWidth = _regions.get(0).getRegionWidth();
        // Example: a 400x300 region at width 200 gives a height of 150.
        setHeight((int) (originalHeight * getWidth() / originalWidth));
    }

    public HeadState getState() {
        return _state;
    }

    /**
     * Reaching the clean frame sets CLEAN; later calls change nothing.
     */
    public void setNextFrame() {
        if (_state == HeadState.DIRTY) {
            // Once CLEAN, _frame never moves past CLEAN_FRAME, so draw never reads beyond region
            // 4.
            _frame++;
            if (_frame == CLEAN_FRAME) {
                _state = HeadState.CLEAN;
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Shows the current frame, stretched to the actor's size.
        batch.draw(_regions.get(_frame), getX(), getY(), getWidth(), getHeight());
    }
}
