package com.ellerix.common.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.stages.GameStage;

/**
 * Base of the game screens: each subclass builds its stage in createStage and names the animal
 * whose reward follows.
 */
public abstract class GameScreen extends StageScreen<GameStage> {

	/**
	 * createStage runs before the subclass's field initialisers, so it must not rely on subclass
	 * fields.
	 */
	public GameScreen(Viewport viewport, SpriteBatch batch) {
		createStage(viewport, batch);
	}

	/**
	 * Must assign _stage, which every other callback here dereferences.
	 */
	protected abstract void createStage(Viewport viewport, SpriteBatch batch);

	/**
	 * Null unless a subclass overrides it.
	 */
	public String getRewardAnimal() {
		return null;
	}

	/**
	 * Pause and resume go to the stage, which decides what to freeze.
	 */
	@Override
	public void pause() {
		_stage.onPause();
	}

	@Override
	public void resume() {
		_stage.onResume();
	}
}
