package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.ellerix.common.HomeButton;
import com.ellerix.common.screens.MenuScreen;
import com.ellerix.jungle.help.ParrotHelpHand;
import com.ellerix.jungle.parrot.Parrot;
import com.ellerix.jungle.parrot.Parrot.ParrotState;
import com.ellerix.jungle.stages.ParrotGameStage;
import com.ellerix.jungle.reward.RewardParrot;

public class ParrotGameTest {

	private ParrotGameStage _stage;
	private Parrot _parrot;

	@Before
	public void openTheParrotGame() throws Exception {
		GameHarness.start();
		_stage = (ParrotGameStage) GameHarness.openGame("parrot");
		_parrot = GameHarness.actor(_stage, Parrot.class);
	}

	private void waitForTheParrotOut() throws Exception {
		GameHarness.waitFor("the parrot out", () -> _parrot.getState() == ParrotState.APPEARED, 60);
	}

	@Test
	public void tenTapsOnTheParrotBringTheRewardThenTheMenu() throws Exception {
		waitForTheParrotOut();
		GameHarness.tap(_stage.getHelpButton());
		assertTrue(GameHarness.call(() -> _stage.getHand() instanceof ParrotHelpHand && _stage.getHand().hasParent()));
		assertEquals(_parrot.getX() + _parrot.getWidth() * 0.3f, _stage.getHand().getX(), 1);
		for (int i = 0; i < 10; i++) {
			waitForTheParrotOut();
			GameHarness.tap(_parrot);
			assertSame(ParrotState.STARS, GameHarness.call(() -> _parrot.getState()));
		}
		GameHarness.waitForRewardThenMenu(RewardParrot.class);
	}

	@Test
	public void tapsBesideTheParrotOrAfterItHasGoneDoNotCount() throws Exception {
		waitForTheParrotOut();
		GameHarness.tap(_stage, _parrot.getRight() + 10, _parrot.getY() + _parrot.getHeight() / 2);
		assertSame(ParrotState.APPEARED, GameHarness.call(() -> _parrot.getState()));
		GameHarness.tap(_parrot);
		GameHarness.waitFor("the parrot gone", () -> _parrot.getState() == ParrotState.DISAPPEARED, 30);
		GameHarness.tap(_parrot);
		assertSame(ParrotState.DISAPPEARED, GameHarness.call(() -> _parrot.getState()));
		GameHarness.tap(GameHarness.actor(_stage, HomeButton.class));
		GameHarness.waitFor("the menu", () -> GameHarness.GAME.getScreen() instanceof MenuScreen, 60);
	}
}
