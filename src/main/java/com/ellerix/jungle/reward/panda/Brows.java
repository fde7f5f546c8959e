/*
 * Draws the panda's eyebrows as an actor sized by a given width. It shows either the base image
 * drawn by MyActor or, in the upset state, the second region of the brows atlas. The state starts
 * as normal and only setBrowsState changes it.
 */
package com.ellerix.jungle.reward.panda;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class Brows extends MyActor {

    public enum BrowsState {
        NORMAL, UPSET
    }

    private BrowsState _browsState = BrowsState.NORMAL;
    protected TextureRegion _upsetRegion;

    @SuppressWarnings("unchecked")
    public Brows(int width) {
        super(GdxGame.getInstance().getAssetManager().getTextureAtlas("panda/brows/brows.atlas"), width);

        TextureAtlas textureAtlas = GdxGame.getInstance().getAssetManager().getTextureAtlas("panda/brows/brows.atlas");
        // Index 1 is taken as the upset look, so the brows atlas must hold at least two regions.
        _upsetRegion = textureAtlas.getRegions().get(1);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (_browsState == BrowsState.NORMAL) {

            super.draw(batch, parentAlpha);

        } else {

            drawTextureRegion(batch, _upsetRegion);
        }
    }

    private void setBrowsState(BrowsState state) {
        switch (state) {
            case NORMAL:
                _browsState = BrowsState.NORMAL;
                break;

            case UPSET:
                _browsState = BrowsState.UPSET;
                break;
        }
    }
}
