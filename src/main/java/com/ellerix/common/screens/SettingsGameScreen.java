/*
 * A GameScreen for the settings view. It plugs a GameSettingsStage in as the screen's _stage, and
 * on every frame it sets an opaque green GL clear colour before handing rendering to
 * GameScreen.render.
 */
package com.ellerix.common.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.jungle.stages.GameSettingsStage;

public class SettingsGameScreen extends GameScreen {

    public SettingsGameScreen(Viewport viewport, SpriteBatch batch) {
        super(viewport, batch);
    }

    @Override
    protected void createStage(Viewport viewport, SpriteBatch batch)
    {
        _stage = new GameSettingsStage(viewport, batch);
    }

    @Override
    public void render(float delta) {
        Gdx.graphics.getGL20().glClearColor(0.545f, 0.72f, 0.2f, 1);
        super.render(delta);
    }

}
