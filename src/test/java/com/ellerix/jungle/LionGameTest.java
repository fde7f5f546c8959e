/*
 * Plays the lion soup game. Each test drags named items into the soup and checks the lion's face.
 * dragIntoTheSoup finds an item by name, drags it from its middle to the soup's middle, waits for
 * the face, and then waits until no actions remain so the next drag is taken. The four soup items
 * lead to the reward. Other items bring other faces and leave the game running. After each test
 * BACK is sent and the menu is awaited.
 */
package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.ellerix.common.stages.GameStage;
import com.ellerix.common.stages.GameStage.GameState;
import com.ellerix.jungle.lion.Item;
import com.ellerix.jungle.lion.Lion;
import com.ellerix.jungle.lion.Lion.LionState;
import com.ellerix.jungle.lion.Soup;
import com.ellerix.jungle.reward.lion.RewardLion;

public class LionGameTest {

	private GameStage _stage;
	private Lion _lion;

	@Before
	public void openTheLion() throws Exception {
		GameHarness.start();
		_stage = GameHarness.openGame("lion");
		// The lion is found once; its state is polled after every drag.
		_lion = GameHarness.actor(_stage, Lion.class);
	}

	@After
	public void backToTheMenu() throws Exception {
		// Sends BACK to the game stage and waits for the menu, so the next test opens the game
		// from the menu.
		GameHarness.keyUp(_stage, Keys.BACK);
		GameHarness.waitForMenu();
	}

	/** Drags the item into the soup, and waits for the lion to answer with that face. */
	private Item dragIntoTheSoup(String name, LionState face) throws Exception {
		// Items are matched by actor name; a name not on the stage gives null.
		Item item = GameHarness.actor(_stage, Item.class, i -> i.getName().equals(name));
		Vector2 from = GameHarness.middle(item), to = GameHarness.middle(GameHarness.actor(_stage, Soup.class));
		GameHarness.drag(_stage, from.x, from.y, to.x, to.y);
		// The face must show within 5 seconds of letting go.
		GameHarness.waitFor("the lion's face", () -> _lion.getState() == face, 5);
		// the stage takes touches again once the item is in the soup and gone from the shelf
		GameHarness.waitFor("the item to settle", () -> _stage.getRoot().getActions().isEmpty() && item.getActions().isEmpty(), 5);
		return item;
	}

	@Test
	public void theFourSoupItemsLeadToTheLionRewardThenTheMenu() throws Exception {
		for (String name : new String[] { "mushroom", "carrot", "onion", "cheese" }) dragIntoTheSoup(name, LionState.YUMMY);
		GameHarness.waitForRewardThenMenu(RewardLion.class);
	}

	@Test
	public void otherItemsGetTheLionsFacesAndDoNotCount() throws Exception {
		// The fork is refused: it must stay on the stage, back at its place.
		Item fork = dragIntoTheSoup("fork", LionState.YUCK);
		assertSame(_stage, fork.getStage());
		assertEquals(Item.ItemState.AT_PLACE, fork.getState());
		dragIntoTheSoup("lemon", LionState.SAD_1);
		dragIntoTheSoup("banana", LionState.SMILE);
		// Only three soup items go in after the wrong ones, so the stage staying in GAME shows
		// that the fork, lemon and banana did not count.
		for (String name : new String[] { "mushroom", "carrot", "onion" }) dragIntoTheSoup(name, LionState.YUMMY);
		assertEquals(GameState.GAME, _stage.getState());
	}
}
