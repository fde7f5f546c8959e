/*
 * Extends the shared settings stage with a lion picture, a fifth of the display wide, in the
 * bottom-right corner, and moves the inherited info button to sit on top of it; its asset list is
 * the settings list from GameAssets.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.MyActor;
import com.ellerix.common.stages.SettingsStage;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;

public class GameSettingsStage extends SettingsStage {

    private MyActor _lion;

    public GameSettingsStage(Viewport viewport, SpriteBatch batch) {
        super(viewport, batch);
    }

    @Override
    public void addActors() {
        super.addActors();
        addLion();
    }

    public void addLion() {
        _lion = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("settings/lion.png"),(int) (GdxGame.DISPLAY_WIDTH * 0.2f));
        _lion.setPosition(GdxGame.DISPLAY_WIDTH - _lion.getWidth(), 0);
        addActor(_lion);
        // addActors calls this after super.addActors, so the lion's final position is known before
        // the button is stacked directly above it.
        _infoButton.setPosition(_lion.getX(), _lion.getY() + _lion.getHeight());
    }

    @Override
    public String[] getAssets() {
        return GameAssets.SETTINGS_ASSETS;
    }

    @Override
    public void dispose() {
        super.dispose();
        _lion = null;
    }
}
