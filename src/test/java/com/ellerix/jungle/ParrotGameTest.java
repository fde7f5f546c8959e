/*
 * Plays the parrot mini-game through GameHarness: before each test the game is opened anew and
 * _stage and _parrot are set, and taps are sent once the parrot reports APPEARED. One test follows
 * help, ten counted taps, the nodding flamingos and the reward to the menu. The other checks that
 * misses and late taps leave the parrot's state unchanged before home is tapped.
 */
package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ellerix.common.HomeButton;
import com.ellerix.common.screens.MenuScreen;
import com.ellerix.jungle.help.ParrotHelpHand;
import com.ellerix.jungle.parrot.Parrot;
import com.ellerix.jungle.parrot.Parrot.ParrotState;
import com.ellerix.jungle.stages.ParrotGameStage;
import com.ellerix.jungle.reward.RewardParrot;
import com.ellerix.jungle.reward.parrot.Flamingo;

public class ParrotGameTest {

	private ParrotGameStage _stage;
	private Parrot _parrot;

	@Before
	public void openTheParrotGame() throws Exception {
		GameHarness.start();
		_stage = (ParrotGameStage) GameHarness.openGame("parrot");
		_parrot = GameHarness.actor(_stage, Parrot.class);
	}

	private void waitForTheParrotOut() throws Exception {
		GameHarness.waitFor("the parrot out", () -> _parrot.getState() == ParrotState.APPEARED, 60);
	}

	@Test
	public void tenTapsOnTheParrotBringTheRewardThenTheMenu() throws Exception {
		waitForTheParrotOut();
		GameHarness.tap(_stage.getHelpButton());
		assertTrue(GameHarness.call(() -> _stage.getHand() instanceof ParrotHelpHand && _stage.getHand().hasParent()));
		// The help hand must sit 30% into the parrot's width, within 1: a parrot at x 100 and 200
		// wide puts it at 160.
		assertEquals(_parrot.getX() + _parrot.getWidth() * 0.3f, _stage.getHand().getX(), 1);
		for (int i = 0; i < 10; i++) {
			// Each tap needs the parrot out again, so every round waits for APPEARED before
			// tapping and then expects STARS at once.
			waitForTheParrotOut();
			GameHarness.tap(_parrot);
			assertSame(ParrotState.STARS, GameHarness.call(() -> _parrot.getState()));
		}
		// the flamingos beside the reward parrot nod: their heads are drawn turned as they turn
		GameHarness.waitFor("the flamingos", () -> GameHarness.actor((Stage) Gdx.input.getInputProcessor(), Flamingo.class) != null, 60);
		// The flamingo is sought on whatever stage now takes input, not on _stage, and its private
		// _head is read.
		Actor head = GameHarness.field(GameHarness.call(() -> GameHarness.actor((Stage) Gdx.input.getInputProcessor(), Flamingo.class)), "_head");
		GameHarness.waitFor("a nod", () -> head.getRotation() < -5, 5);
		// A batch whose 16-argument draw only records its rotation shows the angle the head is
		// drawn at. If the head drew through another overload the record would stay 0, and with
		// the nod past -5 the check would fail.
		assertEquals(0, GameHarness.call(() -> {
			float[] drawn = { 0 };
			SpriteBatch batch = new SpriteBatch() {
				@Override
				public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY,
						float rotation, int srcX, int srcY, int srcWidth, int srcHeight, boolean flipX, boolean flipY) {
					drawn[0] = rotation;
				}
			};
			batch.begin();
			head.draw(batch, 1);
			batch.end();
			batch.dispose();
			return drawn[0] - head.getRotation();
		}), 0.01f);
		GameHarness.waitForRewardThenMenu(RewardParrot.class);
	}

	@Test
	public void tapsBesideTheParrotOrAfterItHasGoneDoNotCount() throws Exception {
		waitForTheParrotOut();
		// Ten units right of the parrot's right edge at mid-height lies outside it, so the state
		// must stay APPEARED.
		GameHarness.tap(_stage, _parrot.getRight() + 10, _parrot.getY() + _parrot.getHeight() / 2);
		assertSame(ParrotState.APPEARED, GameHarness.call(() -> _parrot.getState()));
		GameHarness.tap(_parrot);
		GameHarness.waitFor("the parrot gone", () -> _parrot.getState() == ParrotState.DISAPPEARED, 30);
		GameHarness.tap(_parrot);
		assertSame(ParrotState.DISAPPEARED, GameHarness.call(() -> _parrot.getState()));
		GameHarness.tap(GameHarness.actor(_stage, HomeButton.class));
		GameHarness.waitFor("the menu", () -> GameHarness.GAME.getScreen() instanceof MenuScreen, 60);
	}
}
