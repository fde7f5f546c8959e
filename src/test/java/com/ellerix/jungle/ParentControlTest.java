package com.ellerix.jungle;

import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.Preloader.PreloaderState;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.common.menu.parentControl.AnswerButton;
import com.ellerix.common.screens.MenuScreen;
import com.ellerix.common.screens.SettingsGameScreen;
import com.ellerix.common.stages.MenuStage;

/** Tests run by name: the right answer leaves the menu, so it comes last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ParentControlTest {

	/** Taps the settings button, waits for the question and taps the right or a wrong answer. */
	static void answer(MenuStage stage, boolean right) throws Exception {
		Rectangle settings = GameHarness.call(() -> {
			for (MenuActor actor : GameHarness.menuActor(stage)._menuActors) if (actor.getName().equals("settingsButton")) return new Rectangle(actor.getBounds());
			return null;
		});
		GameHarness.tap(stage, settings.x + settings.width / 2, settings.y + settings.height / 2);
		// the parent reads the question while the settings load behind the curtain
		GameHarness.waitFor("the question", () -> GameHarness.GAME.getPreloader().getState() == PreloaderState.PARENT_CONTROL_DIALOG
				&& GameHarness.GAME.getAssetManager().update(), 30);
		Object question = GameHarness.field(GameHarness.GAME.getPreloader(), "_parentControl");
		// The dialog's private fields: _answer is the right sum and _buttons the choices.
		int sum = GameHarness.field(question, "_answer");
		Array<AnswerButton> buttons = GameHarness.field(question, "_buttons");
		// read on the render thread, as the dialog's draw walks the same array
		AnswerButton button = GameHarness.call(() -> {
			// Picks the first button whose answer matches the sum when right is true, and the
			// first one that does not when it is false.
			for (AnswerButton b : buttons) if ((b.getAnswer() == sum) == right) return b;
			return null;
		});
		GameHarness.tap(stage, button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2);
	}

	@Test
	public void aWrongAnswerRaisesTheCurtainBackToTheMenu() throws Exception {
		GameHarness.start();
		MenuStage stage = GameHarness.waitForMenu().getStage();
		answer(stage, false);
		// A wrong answer must bring back MENU with the curtain up within 30 seconds.
		GameHarness.waitFor("the menu again", () -> stage.getState() == MenuStage.MenuState.MENU
				&& GameHarness.GAME.getPreloader().getState() == PreloaderState.ANIMATION_COMPLETE, 30);
		assertTrue(GameHarness.call(() -> GameHarness.GAME.getScreen() instanceof MenuScreen));
	}

	@Test
	public void theRightAnswerOpensTheSettings() throws Exception {
		GameHarness.start();
		answer(GameHarness.waitForMenu().getStage(), true);
		// The right answer must show the settings with the curtain up within 30 seconds.
		GameHarness.waitFor("the settings", () -> GameHarness.GAME.getScreen() instanceof SettingsGameScreen
				&& GameHarness.GAME.getPreloader().getState() == PreloaderState.ANIMATION_COMPLETE, 30);
	}
}
