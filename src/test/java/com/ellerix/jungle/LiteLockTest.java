/*
 * Checks the lite lock on the menu: tapping the crab, a locked animal, shows the _info banner and
 * leaves the menu in MENU. For the banner tap, Gdx.net is swapped for a proxy that records openURI
 * and passes every other call to the saved instance, so no browser opens. The saved instance is
 * put back afterwards. The test then checks the recorded store address and that the banner hides
 * by itself with the menu still shown.
 */
package com.ellerix.jungle;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.common.menu.ScrolledMenuActor;
import com.ellerix.common.screens.MenuScreen;
import com.ellerix.common.stages.MenuStage;

public class LiteLockTest {

	@Test
	public void aLockedAnimalShowsTheBannerWhichOpensTheStore() throws Exception {
		GameHarness.start();
		MenuStage stage = GameHarness.waitForMenu().getStage();
		ScrolledMenuActor menu = GameHarness.menuActor(stage);
		// The banner is a private field of the menu actor with no getter.
		Actor banner = GameHarness.field(menu, "_info");
		// the crab, on the first screen, is behind the lock
		Rectangle crab = GameHarness.call(() -> {
			// The bounds are copied on the render thread so the tap works from fixed numbers;
			// without a crab this returns null.
			for (MenuActor actor : menu._menuActors) if (actor.getName().equals("crab")) return new Rectangle(actor.getBounds());
			return null;
		});
		GameHarness.tap(stage, crab.x + crab.width / 2, crab.y + crab.height / 2);
		assertTrue(GameHarness.call(() -> banner.isVisible() && stage.getState() == MenuStage.MenuState.MENU));

		// no browser: the store address is only recorded
		Net net = GameHarness.call(() -> Gdx.net);
		String[] opened = new String[1];
		// Methods other than openURI go to the saved net; openURI stores its first argument and
		// returns true.
		GameHarness.run(() -> Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] { Net.class },
				(proxy, method, args) -> {
					if (!method.getName().equals("openURI")) return method.invoke(net, args);
					opened[0] = (String) args[0];
					return true;
				}));
		try {
			GameHarness.tap(stage, banner.getX() + banner.getWidth() / 2, banner.getY() + banner.getHeight() / 2);
		} finally {
			// Runs even if the tap throws, so later tests in this JVM see the real Gdx.net.
			GameHarness.run(() -> Gdx.net = net);
		}
		assertTrue(opened[0].startsWith("https://play.google.com/store/apps/details?id="));

		// The banner must hide within 60 seconds, with no further input.
		GameHarness.waitFor("the banner to hide", () -> !banner.isVisible(), 60);
		assertTrue(GameHarness.call(() -> GameHarness.GAME.getScreen() instanceof MenuScreen && stage.getState() == MenuStage.MenuState.MENU));
	}
}
