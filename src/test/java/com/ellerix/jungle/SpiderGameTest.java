/*
 * Plays the spider mini-game, whose Item exposes one active Point at a time; taps go to the centre
 * of that point. One test checks the help hand, taps through the points and expects the reward and
 * then the menu. The other checks that tapping a finished point again changes nothing before home
 * is tapped.
 */
package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.ellerix.common.HomeButton;
import com.ellerix.common.screens.MenuScreen;
import com.ellerix.jungle.help.SpiderHelpHand;
import com.ellerix.jungle.spider.Item;
import com.ellerix.jungle.spider.Point;
import com.ellerix.jungle.stages.SpiderGameStage;
import com.ellerix.jungle.reward.spider.RewardSpider;

public class SpiderGameTest {

	private SpiderGameStage _stage;
	private Item _item;

	@Before
	public void openTheSpiderGame() throws Exception {
		GameHarness.start();
		_stage = (SpiderGameStage) GameHarness.openGame("spider");
		_item = GameHarness.actor(_stage, Item.class);
	}

	private void tap(Point point) throws Exception {
		GameHarness.tap(_stage, point.getX() + point.getWidth() / 2, point.getY() + point.getHeight() / 2);
	}

	@Test
	public void tappingThePointsInTurnDrawsTheShapeThenTheRewardThenTheMenu() throws Exception {
		GameHarness.tap(_stage.getHelpButton());
		Point first = GameHarness.call(() -> _item.getActivePoint());
		assertTrue(GameHarness.call(() -> _stage.getHand() instanceof SpiderHelpHand && _stage.getHand().hasParent()));
		// The help hand's x must match the first point's centre within 1.
		assertEquals(first.getX() + first.getWidth() / 2, _stage.getHand().getX(), 1);
		// At most four taps are made, stopping early once the item leaves the POINTS state.
		for (int i = 0; i < 4 && GameHarness.call(() -> _item.getState() == Item.ItemState.POINTS); i++) {
			tap(GameHarness.call(() -> _item.getActivePoint()));
		}
		// Finishing the points must remove the help hand from its parent.
		assertTrue(GameHarness.call(() -> !_stage.getHand().hasParent()));
		GameHarness.waitForRewardThenMenu(RewardSpider.class);
	}

	@Test
	public void aPointTappedAgainIsRefusedAndHomeLeavesForTheMenu() throws Exception {
		Point first = GameHarness.call(() -> _item.getActivePoint());
		tap(first);
		Point second = GameHarness.call(() -> _item.getActivePoint());
		// The repeat tap on the first point must leave the second point active and the first
		// NOT_ACTIVE.
		tap(first);
		assertSame(second, GameHarness.call(() -> _item.getActivePoint()));
		assertSame(Point.PointState.NOT_ACTIVE, GameHarness.call(() -> first.getState()));
		GameHarness.tap(GameHarness.actor(_stage, HomeButton.class));
		GameHarness.waitFor("the menu", () -> GameHarness.GAME.getScreen() instanceof MenuScreen, 30);
	}
}
