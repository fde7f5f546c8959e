package com.ellerix.jungle;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Rectangle;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.common.menu.ScrolledMenuActor;
import com.ellerix.common.screens.MenuScreen;
import com.ellerix.common.stages.MenuStage;
import com.ellerix.jungle.screens.PandaGameScreen;

public class MenuTest {

	private MenuStage _stage;
	private ScrolledMenuActor _menu;

	@Before
	public void startAtTheMenu() throws Exception {
		GameHarness.start();
		MenuScreen screen = GameHarness.waitForMenu();
		_stage = screen.getStage();
		_menu = GameHarness.menuActor(_stage);
	}

	private void tapMenuActor(String name) throws Exception {
		Rectangle bounds = GameHarness.call(() -> {
			for (MenuActor actor : _menu._menuActors) if (actor.getName().equals(name)) return new Rectangle(actor.getBounds());
			return null;
		});
		GameHarness.tap(_stage, bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
	}

	@Test
	public void tappingThePandaLowersTheCurtainAndOpensItsGame() throws Exception {
		tapMenuActor("panda");
		assertTrue(GameHarness.call(() -> _stage.getState() == MenuStage.MenuState.GO_TO_GAME));
		GameHarness.waitFor("the panda game", () -> GameHarness.GAME.getScreen() instanceof PandaGameScreen, 30);
	}
}
