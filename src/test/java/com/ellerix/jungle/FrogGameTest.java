/*
 * Plays the frog game on its real stage. Setup opens the game and sorts its actors into the frog,
 * the hippos placed by their own index, and the two rocks. The first test taps wherever the help
 * hand points, or waits while no hippo is up in reach, until the frog stands on the left rock. It
 * then waits for the reward and the menu. The second test checks that a far hippo is ignored and
 * that jumping to a hidden or sinking hippo drowns the frog.
 */
package com.ellerix.jungle;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellerix.common.HelpHand;
import com.ellerix.common.screens.MenuScreen;
import com.ellerix.jungle.help.FrogHelpHand;
import com.ellerix.jungle.hippo.Frog;
import com.ellerix.jungle.hippo.Frog.FrogState;
import com.ellerix.jungle.hippo.Hippo;
import com.ellerix.jungle.hippo.Hippo.HippoState;
import com.ellerix.jungle.hippo.JumpArea;
import com.ellerix.jungle.hippo.Rock;
import com.ellerix.jungle.stages.HippoGameStage;
import com.ellerix.jungle.reward.RewardFrog;

public class FrogGameTest {

	private HippoGameStage _stage;
	private Frog _frog;
	private Rock _rightRock, _leftRock;
	/**
	 * Slots are filled by hippo index; hippoInReach reads slots 3, 6 and 9 and expects them
	 * filled.
	 */
	private Hippo[] _hippos = new Hippo[10];

	@Before
	public void openTheFrogGame() throws Exception {
		GameHarness.start();
		_stage = (HippoGameStage) GameHarness.openGame("frog");
		for (Actor actor : _stage.getActors()) {
			if (actor instanceof Frog) _frog = (Frog) actor;
			if (actor instanceof Hippo) _hippos[((Hippo) actor).getIndex()] = (Hippo) actor;
			if (actor instanceof Rock) {
				// The rock with index 10 is taken as the right, starting rock; any other rock
				// becomes the left one.
				if (((Rock) actor).getIndex() == 10) _rightRock = (Rock) actor;
				else _leftRock = (Rock) actor;
			}
		}
	}

	/**
	 * Taps the middle of the area's bounds, used as stage coordinates.
	 */
	private void tap(JumpArea area) throws Exception {
		Rectangle bounds = area.getBounds();
		GameHarness.tap(_stage, bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
	}

	/**
	 * Short form of GameHarness.call for checks read on the render thread.
	 */
	private boolean is(Callable<Boolean> condition) throws Exception {
		return GameHarness.call(condition);
	}

	@Test
	public void followingTheHelpHandTheFrogCrossesToTheLeftRockThenTheRewardThenTheMenu() throws Exception {
		HelpHand hand = _stage.getHand();
		assertTrue(hand instanceof FrogHelpHand);
		// One two-minute limit covers the whole crossing and is checked once per jump.
		long end = System.currentTimeMillis() + 120000;
		while (is(() -> _frog.getCurrentArea() != _leftRock)) {
			assertTrue("the frog never crossed", System.currentTimeMillis() < end);
			// Help is asked for only once the frog has landed and sits.
			GameHarness.waitFor("the frog sitting", () -> _frog.getState() == FrogState.SITTING, 60);
			GameHarness.tap(_stage.getHelpButton());
			// After the help button the hand must be on the stage, whether it shows or not.
			assertTrue(is(() -> hand.hasParent()));
			if (is(() -> hand.isVisible())) {
				// Tapping the hand taps the area it points at, so the frog must already be
				// jumping.
				GameHarness.tap(_stage, hand.getX() + hand.getWidth() / 2, hand.getY() + hand.getHeight() / 2);
				assertTrue(is(() -> _frog.getState() == FrogState.JUMPING));
			} else {
				// Records where the frog sits, to tell when it has moved away.
				JumpArea from = GameHarness.call(() -> _frog.getCurrentArea());
				GameHarness.tap(_stage, 640, 700); // no hippo up in reach: help hides, the frog waits
				// Polls for up to 60 seconds and ends once the hand shows or the frog's area
				// differs from the recorded one.
				GameHarness.waitFor("a hippo up in reach, or the frog back on the right rock", () -> {
					((FrogHelpHand) hand).show(); // the hand is off the stage: this only picks its target
					return hand.isVisible() || _frog.getCurrentArea() != from;
				}, 60);
			}
		}
		// Reaching the left rock ends the game with the frog reward, followed by the menu.
		GameHarness.waitForRewardThenMenu(RewardFrog.class);
	}

	/** The first hippo in reach of the right rock (3, 6 or 9) in the given state. */
	private Hippo hippoInReach(HippoState state) throws Exception {
		// A one-slot array lets the lambda, run on the render thread, hand back the hippo it
		// found.
		Hippo[] found = new Hippo[1];
		GameHarness.waitFor("a hippo in reach " + state, () -> {
			// Checks hippos 3, 6 and 9 in that order and stops at the first in the state. For
			// example, with hippo 3 up and hippo 6 NOT_VISIBLE, asking for NOT_VISIBLE returns
			// hippo 6.
			for (int i = 3; i <= 9 && found[0] == null; i += 3) if (_hippos[i].getState() == state) found[0] = _hippos[i];
			return found[0] != null;
		}, 120);
		return found[0];
	}

	@Test
	public void theFrogIgnoresFarHipposAndDrownsInTheWaterOrOnAHippoGoingUnder() throws Exception {
		// Hippo 1 is out of reach, so the tap must leave the frog sitting.
		tap(_hippos[1]);
		assertSame(FrogState.SITTING, GameHarness.call(() -> _frog.getState()));
		// A hidden hippo in reach means a jump into water: the frog sinks within 10 seconds and is
		// then back sitting on the right rock.
		tap(hippoInReach(HippoState.NOT_VISIBLE));
		GameHarness.waitFor("the frog sinking", () -> _frog.getState() == FrogState.SINKING, 10);
		GameHarness.waitFor("the frog back on the right rock", () -> _frog.getState() == FrogState.SITTING, 60);
		assertSame(_rightRock, _frog.getCurrentArea());
		// A hippo in DISAPPEAR is going under, so the frog sinks with it too.
		tap(hippoInReach(HippoState.DISAPPEAR));
		GameHarness.waitFor("the frog sinking", () -> _frog.getState() == FrogState.SINKING, 10);
		// BACK during the sinking still leaves the game for the menu.
		GameHarness.keyUp(_stage, Keys.BACK);
		GameHarness.waitFor("the menu", () -> GameHarness.GAME.getScreen() instanceof MenuScreen, 60);
	}
}
