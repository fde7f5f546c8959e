/*
 * Drives the exit dialog on the running game. The second menu actor and the BACK key each open the
 * dialog, and a tap away from it or a second BACK closes it. Its OK button stops the game thread.
 * waitForDialog holds each step until the menu stage and the preloader agree on their state, so no
 * input arrives mid-change. The last step ends the app, so nothing else can run in this JVM.
 */
package com.ellerix.jungle;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.common.Preloader.PreloaderState;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.common.stages.MenuStage;

/** OK ends the app, so the exit dialog has a class (and JVM) of its own. */
public class ExitTest {

	/**
	 * Set once the menu shows; waitForDialog reads it on every poll.
	 */
	private MenuStage _stage;

	/**
	 * With open true it waits for EXIT_DIALOG in both the stage and the preloader; with false it
	 * waits for MENU with the curtain animation complete. Each wait lasts up to 30 seconds.
	 */
	private void waitForDialog(boolean open) throws Exception {
		GameHarness.waitFor(open ? "the exit dialog" : "the menu again", () -> open
				? _stage.getState() == MenuStage.MenuState.EXIT_DIALOG && GameHarness.GAME.getPreloader().getState() == PreloaderState.EXIT_DIALOG
				: _stage.getState() == MenuStage.MenuState.MENU && GameHarness.GAME.getPreloader().getState() == PreloaderState.ANIMATION_COMPLETE, 30);
	}

	@Test
	public void closeOrBackOpensTheDialogElsewhereOrBackClosesItOkQuits() throws Exception {
		GameHarness.start();
		_stage = GameHarness.waitForMenu().getStage();
		// The actor at index 1 is tapped as the close control, and its bounds are reused for the
		// second opening.
		MenuActor close = GameHarness.menuActor(_stage)._menuActors.get(1);
		GameHarness.tap(_stage, close.getX() + close.getWidth() / 2, close.getY() + close.getHeight() / 2);
		waitForDialog(true);
		// Stage point (100, 100) is expected to fall outside the dialog, so this tap closes it.
		GameHarness.tap(_stage, 100, 100);
		waitForDialog(false);
		GameHarness.keyUp(_stage, Input.Keys.BACK);
		waitForDialog(true);
		GameHarness.keyUp(_stage, Input.Keys.BACK);
		waitForDialog(false);

		GameHarness.tap(_stage, close.getX() + close.getWidth() / 2, close.getY() + close.getHeight() / 2);
		waitForDialog(true);
		// The OK button has no getter, so it is read by reflection through the preloader's
		// _exitDialog field.
		Actor ok = GameHarness.field(GameHarness.field(GameHarness.GAME.getPreloader(), "_exitDialog"), "_buttonOk");
		GameHarness.tap(_stage, ok.getX() + ok.getWidth() / 2, ok.getY() + ok.getHeight() / 2);
		// Quitting shows only as the game thread ending, so the thread is polled every 50 ms for
		// up to 30 seconds.
		long end = System.currentTimeMillis() + 30000;
		while (GameHarness.isRunning()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("the app still runs after OK");
			Thread.sleep(50);
		}
	}
}
