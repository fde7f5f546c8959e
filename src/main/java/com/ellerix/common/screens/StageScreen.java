package com.ellerix.common.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Screen showing one stage: the stage takes the input, and each frame clears with the colour set
 * before render, then acts and draws the stage.
 */
public abstract class StageScreen<S extends Stage> extends ScreenAdapter {

	/**
	 * Each subclass constructor must set this; show, render, resize and dispose all dereference
	 * it.
	 */
	protected S _stage;

	@Override
	public void show() {
		Gdx.input.setInputProcessor(_stage);
	}

	@Override
	public void render(float delta) {
		// Only the colour buffer is cleared, with whatever clear colour was set before render.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		_stage.act(delta);
		_stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// true centres the camera on the new viewport size after every resize.
		_stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		// Disposing the screen disposes its stage too, so the stage cannot outlive it.
		_stage.dispose();
	}
}
