/*
 * Screen holding the menu stage, built and initialised in the constructor; getStage gives callers
 * that same stage.
 */
package com.ellerix.common.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.stages.MenuStage;

public class MenuScreen extends StageScreen<MenuStage> {

	public MenuScreen(Viewport viewport, SpriteBatch batch) {
		_stage = new MenuStage(viewport, batch);
		_stage.init();
	}

	public MenuStage getStage() {
		return _stage;
	}
}
