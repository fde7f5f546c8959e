package com.ellerix.jungle;

import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;

import org.junit.Test;

import com.badlogic.gdx.utils.Array;
import com.ellerix.common.stages.GameStage;
import com.ellerix.jungle.monkey.Monkey;
import com.ellerix.jungle.reward.RewardMonkey;
import com.ellerix.jungle.stages.MonkeyGameStage;

public class MonkeyGameTest {

	@Test
	public void touchingTheTenHiddenMonkeysLeadsToTheMonkeyRewardThenTheMenu() throws Exception {
		GameHarness.start();
		GameStage stage = GameHarness.openGame("monkey");
		// the monkeys sit inside the foliage, not on the stage
		Field field = MonkeyGameStage.class.getDeclaredField("_monkeys");
		field.setAccessible(true);
		for (Monkey monkey : (Array<Monkey>) field.get(stage)) {
			// the middle of the part of the monkey on the screen
			float x = (Math.max(monkey.getX(), 0) + Math.min(monkey.getX() + monkey.getWidth(), stage.getWidth())) / 2;
			GameHarness.tap(stage, x, monkey.getY() + monkey.getHeight() / 2);
			// One tap must bring each monkey out of HIDDEN.
			assertNotEquals(Monkey.MonkeyState.HIDDEN, monkey.getState());
		}
		GameHarness.waitForRewardThenMenu(RewardMonkey.class);
	}
}
