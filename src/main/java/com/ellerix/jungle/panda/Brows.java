/*
 * Panda brows actor that draws MyActor's default look when NORMAL and the second region of the
 * brows atlas when UPSET. The state lives in _browsState and changes only through the private
 * setBrowsState.
 */
package com.ellerix.jungle.panda;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

public class Brows extends MyActor {

    protected TextureRegion  _upsetRegion;

    public enum BrowsState {NORMAL, UPSET};

    private BrowsState _browsState = BrowsState.NORMAL;

    public Brows(int width) {
        // MyActor receives the whole brows atlas and the width; which region it shows by default
        // is decided there.
        super(GdxGame.getInstance()
            .getAssetManager()
            .getTextureAtlas("panda/brows/brows.atlas")
            , width);

        // Index 1 of the same atlas is the upset look, so the atlas needs at least two regions.
        _upsetRegion = GdxGame.getInstance()
            .getAssetManager()
            .getTextureAtlas("panda/brows/brows.atlas").getRegions().get(1);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Any state other than NORMAL draws the upset region through MyActor's drawTextureRegion.
        if(_browsState == BrowsState.NORMAL)
            super.draw(batch, parentAlpha);
        else
            drawTextureRegion(batch, _upsetRegion);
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
