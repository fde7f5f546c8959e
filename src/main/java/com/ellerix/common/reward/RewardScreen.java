/*
 * Screen holding a reward stage built on the given viewport and batch; setAnimal passes an animal
 * name to that stage, which adds the matching reward actors.
 */
package com.ellerix.common.reward;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.screens.StageScreen;
import com.ellerix.jungle.stages.GameRewardStage;

public class RewardScreen extends StageScreen<GameRewardStage> {

	public RewardScreen(Viewport viewport, SpriteBatch batch) {
		_stage = new GameRewardStage(viewport, batch);
	}

	public void setAnimal(String animal) {
		_stage.addRewardActors(animal);
	}
}
