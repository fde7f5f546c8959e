/*
 * Checks the jungle menu. A swipe scrolls it and sets the boy and girl walking. Every animal and
 * lock lies within the display height, and the lion and snake are not hidden under a bush. Tapping
 * the panda opens its game. Before each test the menu is awaited and its stage and scrolled actor
 * are read. Touches go to the stage's touch methods at converted screen points, on the render
 * thread.
 */
package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.menu.MenuActor;
import com.ellerix.common.menu.ScrolledMenuActor;
import com.ellerix.common.menu.kids.boy.Boy;
import com.ellerix.common.menu.kids.girl.Girl;
import com.ellerix.common.screens.MenuScreen;
import com.ellerix.common.stages.MenuStage;
import com.ellerix.jungle.menu.Background;
import com.ellerix.jungle.screens.PandaGameScreen;

/** Tests run by name: the panda test leaves the menu, so it comes last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	private MenuStage _stage;
	private ScrolledMenuActor _menu;

	/**
	 * Runs before each test; GameHarness.start starts the game only once per JVM.
	 */
	@Before
	public void startAtTheMenu() throws Exception {
		GameHarness.start();
		MenuScreen screen = GameHarness.waitForMenu();
		_stage = screen.getStage();
		_menu = GameHarness.menuActor(_stage);
	}

	/**
	 * Copies the named actor's bounds on the render thread and taps their middle; an unknown name
	 * leaves the bounds null.
	 */
	private void tapMenuActor(String name) throws Exception {
		Rectangle bounds = GameHarness.call(() -> {
			for (MenuActor actor : _menu._menuActors) if (actor.getName().equals(name)) return new Rectangle(actor.getBounds());
			return null;
		});
		GameHarness.tap(_stage, bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
	}

	/** Touches the middle row of the menu: kind -1 presses, 0 drags, 1 lets go. */
	private void touch(int kind, float stageX) throws Exception {
		// Stage y 360 is half the 720-high window.
		GameHarness.run(() -> {
			Vector2 p = GameHarness.screenPoint(_stage, stageX, 360);
			if (kind < 0) _stage.touchDown((int) p.x, (int) p.y, 0, 0);
			else if (kind == 0) _stage.touchDragged((int) p.x, (int) p.y, 0);
			else _stage.touchUp((int) p.x, (int) p.y, 0, 0);
		});
	}

	/** Swipes across the jungle in steps; answers whether both kids walked while it moved. */
	private boolean swipe(float fromX, float toX) throws Exception {
		// The kids have no getters, so they are read by reflection.
		Boy boy = GameHarness.field(_menu, "_boy");
		Girl girl = GameHarness.field(_menu, "_girl");
		boolean walked = false;
		touch(-1, fromX);
		// Eight drag steps. For example, from 1000 to 200 the points are 900, 800, down to 200.
		for (int i = 1; i <= 8; i++) {
			touch(0, fromX + (toX - fromX) * i / 8);
			// the pane moves the jungle as it draws, which sets the kids walking
			walked |= GameHarness.call(() -> boy.getState() == Boy.BoyState.WALK && girl.getState() == Girl.GirlState.WALK);
		}
		// The result is true if both kids walked at once in any step.
		touch(1, toX);
		return walked;
	}

	@Test
	public void scrollingTheJungleMakesTheKidsWalk() throws Exception {
		// Swiping 800 to the left must move the menu more than 600 to the left.
		assertTrue(swipe(1000, 200));
		assertTrue(GameHarness.call(() -> _menu.getX() < -600));
		assertTrue(swipe(200, 1000));
		// The pane may still be moving after the swipe back, so x 0 is awaited for up to 20
		// seconds.
		GameHarness.waitFor("the first screen again", () -> _menu.getX() == 0, 20);
	}

	/** The lianas hang from the top, and the bushes, drawn over the lion and the snake, are clear at their middles. */
	@Test
	public void everyAnimalAndLockStandsOnTheScreenClearOfTheBushes() throws Exception {
		// Everything runs in one render-thread call, including the texture's pixel read.
		String hidden = GameHarness.call(() -> {
			StringBuilder names = new StringBuilder();
			// A copy of the menu actors with the locks added, so both are checked in one loop.
			Array<Actor> shown = new Array<Actor>(_menu._menuActors);
			shown.addAll(_menu._locks);
			for (Actor actor : shown)
				if (actor.getY() < 0 || actor.getTop() > GdxGame.DISPLAY_HEIGHT) names.append(actor).append(" off the screen; ");
			// Region 1 of the background atlas is taken as the bush image.
			TextureRegion bush = GdxGame.getInstance().getAssetManager()
					.getTextureAtlas("monkey/background/background.atlas").getRegions().get(1);
			TextureData data = bush.getTexture().getTextureData();
			// prepare then consumePixmap yields pixels to sample; the pixmap is disposed below.
			data.prepare();
			Pixmap pixels = data.consumePixmap();
			Background background = GameHarness.field(_menu, "_background");
			for (String name : new String[] {"_lion", "_snake"}) {
				Actor animal = GameHarness.field(_menu, name);
				// Each animal is tested at its centre point only.
				float x = animal.getX(Align.center), y = animal.getY(Align.center);
				// A bush counts only if it contains the centre and the matching pixel's low byte,
				// the alpha in Pixmap's RGBA8888 value, is nonzero. Columns scale from the bush's
				// left and rows from its top, since pixmap rows run downward. For example, a
				// centre a quarter across a bush samples column regionX + regionWidth / 4.
				for (MenuActor b : background.getBushes())
					if (b.getX() < x && x < b.getRight() && b.getY() < y && y < b.getTop()
							&& (pixels.getPixel(bush.getRegionX() + (int) ((x - b.getX()) / b.getWidth() * bush.getRegionWidth()),
									bush.getRegionY() + (int) ((b.getTop() - y) / b.getHeight() * bush.getRegionHeight())) & 0xff) != 0)
						names.append(name).append(" behind a bush; ");
			}
			pixels.dispose();
			return names.toString();
		});
		// An empty string means nothing was off the screen or behind a bush; otherwise it names
		// each case.
		assertEquals("", hidden);
	}

	@Test
	public void tappingThePandaLowersTheCurtainAndOpensItsGame() throws Exception {
		tapMenuActor("panda");
		// Straight after the tap the stage is in GO_TO_GAME, with the curtain coming down.
		assertTrue(GameHarness.call(() -> _stage.getState() == MenuStage.MenuState.GO_TO_GAME));
		GameHarness.waitFor("the panda game", () -> GameHarness.GAME.getScreen() instanceof PandaGameScreen, 30);
	}
}
