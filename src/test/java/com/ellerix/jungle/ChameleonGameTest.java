/*
 * Plays the chameleon game through GameHarness by collecting hidden chameleons from the stage's
 * actors and tapping them; one test finds all of them and checks the reward, the other checks that
 * repeated or empty taps count nothing.
 */
package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.HelpHand;
import com.ellerix.common.stages.GameStage;
import com.ellerix.common.stages.GameStage.GameState;
import com.ellerix.jungle.chameleon.Chameleon;
import com.ellerix.jungle.reward.RewardChameleon;

/** The first test ends at the menu, where the next one starts. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChameleonGameTest {

	private GameStage _stage;

	@Before
	public void openTheGame() throws Exception {
		GameHarness.start();
		_stage = GameHarness.openGame("chameleon");
	}

	private Array<Chameleon> hidden() throws Exception {
		return GameHarness.call(() -> {
			// The list is rebuilt on each call, so a chameleon drops out once its state leaves
			// HIDDEN.
			Array<Chameleon> hidden = new Array<Chameleon>();
			for (Actor a : _stage.getActors())
				if (a instanceof Chameleon && ((Chameleon) a).getState() == Chameleon.ChameleonState.HIDDEN) hidden.add((Chameleon) a);
			return hidden;
		});
	}

	/** Taps the middle of the part of the chameleon that is on the screen. */
	private void tap(Chameleon c) throws Exception {
		// Clamping to 0 and DISPLAY_WIDTH keeps the tap on screen for a chameleon partly off an
		// edge, e.g. x = -40 and width 200 give (0 + 160) / 2 = 80.
		float x = (Math.max(c.getX(), 0) + Math.min(c.getX() + c.getWidth(), GdxGame.DISPLAY_WIDTH)) / 2;
		GameHarness.tap(_stage, x, c.getY() + c.getHeight() / 2);
	}

	@Test
	public void a_findingEveryHiddenChameleonGoesToTheRewardThenTheMenu() throws Exception {
		GameHarness.tap(_stage.getHelpButton());
		assertEquals(GameState.SHOW_HELP, GameHarness.call(() -> _stage.getState()));
		HelpHand hand = _stage.getHand();
		// One past the hand's position must fall inside the first hidden chameleon.
		assertTrue("the hand is on the first hidden chameleon", hidden().first().hit(hand.getX() + 1, hand.getY() + 1));
		for (Array<Chameleon> hidden = hidden(); hidden.size > 0; hidden = hidden()) tap(hidden.first());
		assertEquals(GameState.GO_TO_REWARD, GameHarness.call(() -> _stage.getState()));
		GameHarness.waitForRewardThenMenu(RewardChameleon.class);
	}

	@Test
	public void b_aTapOnAFoundChameleonOrOnNoneCountsNothing() throws Exception {
		// Stops with one chameleon left so the game cannot finish; the second tap hits the same
		// chameleon, now found, because the list is only refreshed between rounds.
		for (Array<Chameleon> hidden = hidden(); hidden.size > 1; hidden = hidden()) {
			tap(hidden.first());
			tap(hidden.first());
		}
		GameHarness.tap(_stage, GdxGame.DISPLAY_WIDTH / 2, 2); // no chameleon there
		// One left and the state still GAME show that neither the repeated taps nor the miss near
		// the bottom were counted.
		assertEquals(1, hidden().size);
		assertEquals(GameState.GAME, GameHarness.call(() -> _stage.getState()));
	}
}
