/*
 * Splash screen whose stage is the jungle game's splash stage, held through the common SplashStage
 * type.
 */
package com.ellerix.common.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.stages.SplashStage;
import com.ellerix.jungle.stages.GameSplashStage;

public class SplashScreen extends StageScreen<SplashStage> {

	public SplashScreen(Viewport viewport, SpriteBatch batch) {
		_stage = new GameSplashStage(viewport, batch);
	}
}
