package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.common.HomeButton;
import com.ellerix.common.Preloader;
import com.ellerix.common.reward.RewardScreen;
import com.ellerix.common.screens.MenuScreen;
import com.ellerix.jungle.help.SpiderHelpHand;
import com.ellerix.jungle.spider.Item;
import com.ellerix.jungle.spider.Point;
import com.ellerix.jungle.stages.SpiderGameStage;

public class SpiderGameTest {

	private SpiderGameStage _stage;
	private Item _item;

	@Before
	public void openTheSpiderGame() throws Exception {
		GameHarness.start();
		GameHarness.waitForMenu();
		GameHarness.run(() -> GameHarness.GAME.loadGame("spider"));
		GameHarness.waitFor("the spider's assets", () -> GameHarness.GAME.getAssetManager().update(), 60);
		GameHarness.run(() -> GameHarness.GAME.showGame());
		GameHarness.waitFor("the curtain up", () -> GameHarness.GAME.getPreloader().getState() == Preloader.PreloaderState.ANIMATION_COMPLETE, 30);
		_stage = GameHarness.call(() -> (SpiderGameStage) Gdx.input.getInputProcessor());
		for (Actor actor : _stage.getActors()) if (actor instanceof Item) _item = (Item) actor;
	}

	private void tap(Point point) throws Exception {
		GameHarness.tap(_stage, point.getX() + point.getWidth() / 2, point.getY() + point.getHeight() / 2);
	}

	@Test
	public void tappingThePointsInTurnDrawsTheShapeThenTheRewardThenTheMenu() throws Exception {
		GameHarness.tap(_stage.getHelpButton());
		Point first = GameHarness.call(() -> _item.getActivePoint());
		assertTrue(GameHarness.call(() -> _stage.getHand() instanceof SpiderHelpHand && _stage.getHand().hasParent()));
		assertEquals(first.getX() + first.getWidth() / 2, _stage.getHand().getX(), 1);
		for (int i = 0; i < 4 && GameHarness.call(() -> _item.getState() == Item.ItemState.POINTS); i++) {
			tap(GameHarness.call(() -> _item.getActivePoint()));
		}
		assertTrue(GameHarness.call(() -> !_stage.getHand().hasParent()));
		GameHarness.waitFor("the reward", () -> GameHarness.GAME.getScreen() instanceof RewardScreen, 60);
		GameHarness.waitFor("the menu", () -> GameHarness.GAME.getScreen() instanceof MenuScreen, 150);
	}

	@Test
	public void aPointTappedAgainIsRefusedAndHomeLeavesForTheMenu() throws Exception {
		Point first = GameHarness.call(() -> _item.getActivePoint());
		tap(first);
		Point second = GameHarness.call(() -> _item.getActivePoint());
		tap(first);
		assertSame(second, GameHarness.call(() -> _item.getActivePoint()));
		assertSame(Point.PointState.NOT_ACTIVE, GameHarness.call(() -> first.getState()));
		for (Actor actor : _stage.getActors()) if (actor instanceof HomeButton) GameHarness.tap(actor);
		GameHarness.waitFor("the menu", () -> GameHarness.GAME.getScreen() instanceof MenuScreen, 30);
	}
}
