/*
 * Starts the game and checks that it passes the splash screen into the menu, whose menu actor then
 * holds twelve actors.
 */
package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ellerix.common.screens.MenuScreen;
import com.ellerix.common.screens.SplashScreen;

public class StartTest {

	@Test
	public void createShowsTheSplashThenTheMenuWithItsActors() throws Exception {
		GameHarness.start();
		GameHarness.waitFor("the splash", () -> GameHarness.GAME.getScreen() instanceof SplashScreen, 20);
		MenuScreen menu = GameHarness.waitForMenu();
		// the settings and close buttons, then the ten animals
		assertEquals(12, (int) GameHarness.call(() -> GameHarness.menuActor(menu.getStage())._menuActors.size));
	}
}
