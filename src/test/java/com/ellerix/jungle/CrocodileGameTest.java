package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.math.Vector2;
import com.ellerix.common.HelpHand;
import com.ellerix.common.stages.GameStage;
import com.ellerix.common.stages.GameStage.GameState;
import com.ellerix.jungle.crocodile.Bubbles;
import com.ellerix.jungle.crocodile.Head;
import com.ellerix.jungle.crocodile.ToothBrush;
import com.ellerix.jungle.reward.crocodile.RewardCrocodile;

/** The first test ends at the menu, where the next one starts. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CrocodileGameTest {

	private GameStage _stage;
	private Head _head;
	private ToothBrush _brush;
	private Vector2 _place;

	@Before
	public void openTheGame() throws Exception {
		GameHarness.start();
		_stage = GameHarness.openGame("crocodile");
		_head = GameHarness.actor(_stage, Head.class);
		_brush = GameHarness.actor(_stage, ToothBrush.class);
		// Taken before any drag, it matches where the brush slides back to.
		_place = new Vector2(_brush.getX(), _brush.getY());
	}

	/** Takes the brush in its place at a point along it, draws it to a point, then lets go. */
	private void brush(float along, float toX, float toY) throws Exception {
		// A brush still sliding back would not be at _place, where the drag starts.
		GameHarness.waitFor("the brush in its place", () -> _brush.getState() == ToothBrush.ToothBrushState.AT_PLACE, 20);
		GameHarness.drag(_stage, _place.x + _brush.getWidth() * along, _place.y + _brush.getHeight() / 2, toX, toY);
	}

	@Test
	public void a_brushingTheHeadCleanGoesToTheRewardThenTheMenu() throws Exception {
		GameHarness.tap(_stage.getHelpButton());
		HelpHand hand = _stage.getHand();
		// the hand goes from the brush until its top, where a finger would be, is on the head
		GameHarness.waitFor("the hand at the head", () -> _head.hit(hand.getX() - _head.getX(), hand.getTop() - _head.getY(), true) != null, 20);
		// Alternates drops near the head's top and bottom, 20% in from its left, so every stroke
		// moves well over a tenth of the head.
		for (boolean up = true; GameHarness.call(() -> _head.getState() == Head.HeadState.DIRTY); up = !up)
			brush(0.9f, _head.getX() + _head.getWidth() * 0.2f, _head.getY() + _head.getHeight() * (up ? 0.8f : 0.2f));
		assertEquals(GameState.GO_TO_REWARD, GameHarness.call(() -> _stage.getState()));
		GameHarness.waitForRewardThenMenu(RewardCrocodile.class);
	}

	@Test
	public void b_aDropAwayFromTheHeadOrARubShorterThanATenthOfItMakesNoStroke() throws Exception {
		Bubbles bubbles = GameHarness.actor(_stage, Bubbles.class);
		Vector2 foam = new Vector2(bubbles.getX(), bubbles.getY());
		// from the end of the brush that lies over the body, up over the tree
		brush(0.9f, GdxGame.DISPLAY_WIDTH * 0.9f, GdxGame.DISPLAY_HEIGHT * 0.8f);
		// from the end that lies over the head, a little way along it
		brush(0.1f, _place.x + _brush.getWidth() * 0.1f + _head.getWidth() * 0.09f, _place.y + _brush.getHeight() / 2 + _head.getHeight() * 0.09f);
		GameHarness.waitFor("the brush back in its place", () -> _brush.getState() == ToothBrush.ToothBrushState.AT_PLACE, 20);
		// Vector2.equals compares exact floats, so the slide must end exactly on _place.
		assertEquals(_place, new Vector2(_brush.getX(), _brush.getY()));
		// appear moves the foam, so an unchanged position shows no stroke was made.
		assertEquals("no foam", foam, new Vector2(bubbles.getX(), bubbles.getY()));
	}
}
