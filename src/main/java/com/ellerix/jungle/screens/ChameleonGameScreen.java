/*
 * Screen for the chameleon game: it hands the base GameScreen a ChameleonGameStage, sets its own
 * clear colour each frame, and reports "chameleon" as the reward animal.
 */
package com.ellerix.jungle.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.screens.GameScreen;
import com.ellerix.jungle.stages.ChameleonGameStage;

public class ChameleonGameScreen extends GameScreen {

	public ChameleonGameScreen(Viewport viewport, SpriteBatch batch) {
		super(viewport, batch);
	}

	@Override
	protected void createStage(Viewport viewport, SpriteBatch batch) {
		_stage = new ChameleonGameStage(viewport, batch);
	}

	@Override
	public void render(float delta) {
		// The clear colour is global GL state, so it is set every frame before the base render
		// runs, and any clear done there uses it.
		Gdx.graphics.getGL20().glClearColor(0.990f, 0.880f, 0.630f, 1);
		super.render(delta);
	}

	@Override
	public String getRewardAnimal() {
		return "chameleon";
	}
}
