/*
 * Screen for the parrot game: it gives the base GameScreen a ParrotGameStage, sets its clear
 * colour each frame, and reports "parrot" as the reward animal.
 */
package com.ellerix.jungle.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.screens.GameScreen;
import com.ellerix.jungle.stages.ParrotGameStage;

public class ParrotGameScreen extends GameScreen {

	public ParrotGameScreen(Viewport viewport, SpriteBatch batch) {
		super(viewport, batch);
	}

	@Override
	protected void createStage(Viewport viewport, SpriteBatch batch) {
		_stage = new ParrotGameStage(viewport, batch);
	}

	@Override
	public void render(float delta) {
		// The clear colour is set before super.render so that any clear done there uses it, since
		// other screens set their own.
		Gdx.graphics.getGL20().glClearColor(0.850f, 0.840f, 0.340f, 1);
		super.render(delta);
	}

	@Override
	public String getRewardAnimal() {
		return "parrot";
	}
}
