package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.ellerix.common.HelpHand;
import com.ellerix.common.stages.GameStage;
import com.ellerix.common.stages.GameStage.GameState;
import com.ellerix.jungle.crab.Coconut;
import com.ellerix.jungle.crab.CrabWithCoconut;
import com.ellerix.jungle.crab.Hands;
import com.ellerix.jungle.reward.RewardCrab;

/** The first test ends at the menu, where the next one starts. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CrabGameTest {

	private GameStage _stage;
	private CrabWithCoconut _crab;
	private Coconut _coconut;

	@Before
	public void openTheGame() throws Exception {
		GameHarness.start();
		_stage = GameHarness.openGame("crab");
		_crab = GameHarness.actor(_stage, CrabWithCoconut.class);
		// The same Coconut object serves every drop, so it is read once and its count keeps
		// growing.
		_coconut = _crab.getCoconut();
	}

	/** Drags the crab along its bottom edge; it follows with its right edge under the finger. */
	private void dragCrabTo(float middleX) throws Exception {
		float y = _crab.getY() + 1;
		// Starts at the crab's centre so the drag grabs the crab; ending half a width further puts
		// the right edge there and the centre at middleX. Example: a crab 200 wide with middleX
		// 500 spans 400 to 600.
		GameHarness.drag(_stage, _crab.getX() + _crab.getWidth() / 2, y, middleX + _crab.getWidth() / 2, y);
	}

	/** Waits until the crab may move (its hands are down after a catch) and a coconut falls from high up. */
	private void waitForACoconutHighUp() throws Exception {
		// Waiting for the upper half leaves the drag time to finish before the coconut arrives.
		GameHarness.waitFor("a coconut falling from high up", () -> _coconut.getState() == Coconut.CoconutState.FALLING_DOWN
				&& _coconut.getY() > GdxGame.DISPLAY_HEIGHT / 2
				&& GameHarness.<Hands>field(_crab, "_hands").getState() == Hands.HandsState.DOWN, 60);
	}

	private float coconutMiddle() {
		return _coconut.getX() + _coconut.getWidth() / 2;
	}

	@Test
	public void a_catchingTenCoconutsGoesToTheRewardThenTheMenu() throws Exception {
		GameHarness.tap(_stage.getHelpButton());
		HelpHand hand = _stage.getHand();
		// The hand's x is its tip, which ends within a unit of the coconut's centre.
		GameHarness.waitFor("the hand under the coconut", () -> Math.abs(hand.getX() - coconutMiddle()) < 1, 20);
		// Exact: the hand never leaves the crab's bottom edge.
		assertEquals(_crab.getY(), hand.getY(), 0);
		for (int caught = 1; caught <= 10; caught++) {
			// Copied to a final local, because the lambda cannot capture the changing loop
			// variable.
			final int count = caught;
			waitForACoconutHighUp();
			dragCrabTo(coconutMiddle());
			GameHarness.waitFor("catch " + count, () -> _coconut.getCount() == count, 120);
		}
		assertEquals(GameState.GO_TO_REWARD, GameHarness.call(() -> _stage.getState()));
		GameHarness.waitForRewardThenMenu(RewardCrab.class);
	}

	@Test
	public void b_aCoconutHalfOverTheBasketEdgeFallsToTheGroundUncaught() throws Exception {
		waitForACoconutHighUp();
		int caught = _coconut.getCount();
		// the basket's left edge (near the right of the screen, its right edge) under the coconut's middle
		float edge = coconutMiddle() <= GdxGame.DISPLAY_WIDTH - _crab.getWidth() ? coconutMiddle() : coconutMiddle() - _crab.getWidth();
		dragCrabTo(edge + _crab.getWidth() / 2);
		// The crab must actually reach that edge, within a unit.
		assertEquals(edge, _crab.getX(), 1);
		GameHarness.waitFor("the coconut on the ground", () -> _coconut.getY() < 0, 180);
		// The next coconut at the top shows the missed one was fully handled before the count is
		// compared.
		GameHarness.waitFor("a new coconut at the top", () -> _coconut.getY() > GdxGame.DISPLAY_HEIGHT, 30);
		assertEquals(caught, _coconut.getCount());
	}
}
