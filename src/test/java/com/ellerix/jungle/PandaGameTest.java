/*
 * Plays the panda fruit game, where the panda holds out fruits one at a time. heldFruit waits for
 * a panda in HOLD with a visible fruit at its place. dragToBucket finds the target by counting
 * Bucket actors in stage order from BUCKET plus an offset. The tests cover the reward after six
 * right buckets, a wrong bucket sending the fruit back, the help hand, and HOME and BACK leading
 * to the menu, including BACK while the curtain still rises. After each test BACK is sent and the
 * menu is awaited.
 */
package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.common.HelpHand;
import com.ellerix.common.HomeButton;
import com.ellerix.common.Preloader;
import com.ellerix.common.stages.GameStage;
import com.ellerix.common.stages.GameStage.GameState;
import com.ellerix.jungle.panda.Bucket;
import com.ellerix.jungle.panda.Fruit;
import com.ellerix.jungle.panda.Panda;
import com.ellerix.jungle.reward.panda.RewardPanda;

public class PandaGameTest {

	/** The matching bucket of each fruit, by kind (banana, strawberries, lemon) and fruit index. */
	private static final int[][] BUCKET = { { 5, 4, 0, 1, 2, 3 }, { 0, 4, 1, 5, 2, 3 }, { 3, 2, 0, 5, 1, 4 } };

	private GameStage _stage;

	@Before
	public void openThePanda() throws Exception {
		GameHarness.start();
		_stage = GameHarness.openGame("panda");
	}

	@After
	public void backToTheMenu() throws Exception {
		GameHarness.keyUp(_stage, Keys.BACK);
		GameHarness.waitForMenu();
	}

	/** Waits for the panda to hold out a fruit, and returns it; the panda brings it down into sight. */
	private Fruit heldFruit() throws Exception {
		// Null unless some panda is in HOLD; otherwise the first visible fruit at its place.
		Callable<Fruit> held = () -> GameHarness.actor(_stage, Panda.class, p -> p.getState() == Panda.PandaState.HOLD) == null ? null
				: GameHarness.actor(_stage, Fruit.class, f -> f.isVisible() && f.getState() == Fruit.FruitState.AT_PLACE);
		GameHarness.waitFor("the panda to hold out a fruit", () -> held.call() != null, 20);
		// Read again after the wait to get the fruit itself.
		Fruit fruit = GameHarness.call(held);
		// The whole fruit must be below the stage's top edge.
		assertTrue(fruit.getY() + fruit.getHeight() <= _stage.getHeight());
		return fruit;
	}

	/** Drags the fruit into the bucket that many places after its own (0: its own). */
	private void dragToBucket(Fruit fruit, int offset) throws Exception {
		// Modulo 6 wraps around: a fruit whose bucket is 5 with offset 1 goes to bucket 0.
		int index = (BUCKET[fruit.getFruitSort()][fruit.getFruitIndex()] + offset) % 6;
		Actor bucket = GameHarness.call(() -> {
			int n = index;
			// n counts down over Bucket actors only, so index i picks the i-th bucket in stage
			// order.
			for (Actor a : _stage.getActors()) if (a instanceof Bucket && n-- == 0) return a;
			return null;
		});
		Vector2 from = GameHarness.middle(fruit), to = GameHarness.middle(bucket);
		GameHarness.drag(_stage, from.x, from.y, to.x, to.y);
	}

	@Test
	public void sixFruitsInTheirBucketsLeadToThePandaRewardThenTheMenu() throws Exception {
		// Each round waits for the next held fruit before dragging.
		for (int i = 0; i < 6; i++) dragToBucket(heldFruit(), 0);
		GameHarness.waitForRewardThenMenu(RewardPanda.class);
	}

	@Test
	public void aFruitInAnotherBucketGoesBackAndThePandaHoldsItOutAgain() throws Exception {
		Fruit fruit = heldFruit();
		dragToBucket(fruit, 1);
		// Straight after the wrong drop the fruit is moving back, and the panda must hold out that
		// same fruit again.
		assertEquals(Fruit.FruitState.MOVE_TO_PLACE, fruit.getState());
		assertSame(fruit, heldFruit());
	}

	// for all the games
	@Test
	public void theHelpButtonShowsTheHandMovingAndATouchHidesIt() throws Exception {
		Fruit fruit = heldFruit();
		GameHarness.tap(_stage.getHelpButton());
		HelpHand hand = _stage.getHand();
		assertEquals(GameState.SHOW_HELP, _stage.getState());
		assertSame(_stage, hand.getStage());
		float y = hand.getY();
		// The hand moves, so its y must change within 5 seconds.
		GameHarness.waitFor("the hand to move towards the bucket", () -> hand.getY() != y, 5);
		Vector2 from = GameHarness.middle(fruit);
		// A 100-high drag from the fruit is the touch that ends help: the state returns to GAME
		// and the hand leaves the stage.
		GameHarness.drag(_stage, from.x, from.y, from.x, from.y + 100);
		assertEquals(GameState.GAME, _stage.getState());
		assertNull(hand.getStage());
	}

	// for all the games
	@Test
	public void homeAndBackLowerTheCurtainAndReturnToTheMenu() throws Exception {
		// HOME sets GO_TO_MENU at once, and the preloader starts showing.
		GameHarness.tap(GameHarness.actor(_stage, HomeButton.class, h -> true));
		assertEquals(GameState.GO_TO_MENU, _stage.getState());
		assertEquals(Preloader.PreloaderState.SHOW_PRELOADER, GameHarness.GAME.getPreloader().getState());
		GameHarness.waitForMenu();
		GameStage stage = GameHarness.openGame("panda");
		GameHarness.keyUp(stage, Keys.BACK);
		assertEquals(GameState.GO_TO_MENU, stage.getState());
		GameHarness.waitForMenu();
		// BACK half a second in, while the curtain still rises: it comes down whole before the menu
		GameHarness.loadGame("panda");
		// All frames are stepped by hand in one render-thread call, so no real frame runs between
		// them. Thirty frames of 1/60 s make half a second, BACK is pressed, then up to 36 more
		// frames run. The preloader is expected to still be in SHOW_PRELOADER after them.
		assertEquals(Preloader.PreloaderState.SHOW_PRELOADER, GameHarness.call(() -> {
			GameHarness.GAME.showGame();
			GameStage rising = (GameStage) Gdx.input.getInputProcessor();
			for (int frame = 0; frame < 30; frame++) rising.act(1 / 60f);
			rising.keyUp(Keys.BACK);
			for (int frame = 0; frame < 36 && GameHarness.GAME.getPreloader().getState() == Preloader.PreloaderState.SHOW_PRELOADER; frame++) rising.act(1 / 60f);
			return GameHarness.GAME.getPreloader().getState();
		}));
		// Real frames then finish the move to the menu.
		GameHarness.waitForMenu();
	}
}
