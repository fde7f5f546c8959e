/*
 * Plays the snake mini-game by tapping whichever snake the ball is over until ten hits are
 * counted, then expects the reward and the menu. A second test watches one ant leave the active
 * list within 6 and leaves by the Back key.
 */
package com.ellerix.jungle;


import java.util.concurrent.Callable;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.stages.GameStage;
import com.ellerix.jungle.reward.RewardSnake;
import com.ellerix.jungle.snake.Ant;
import com.ellerix.jungle.snake.Ants;
import com.ellerix.jungle.snake.Ball;
import com.ellerix.jungle.snake.Ball.BallState;
import com.ellerix.jungle.snake.Snake;

public class SnakeGameTest {

	@Test
	public void tenHitsOfTheBallLeadToTheSnakeRewardThenTheMenu() throws Exception {
		GameHarness.start();
		GameStage stage = GameHarness.openGame("snake");
		Ball ball = GameHarness.actor(stage, Ball.class, b -> true);
		// The two snakes are told apart by x against 640: the left one lies below it and the right
		// one above it.
		Snake left = GameHarness.actor(stage, Snake.class, s -> s.getX() < 640), right = GameHarness.actor(stage, Snake.class, s -> s.getX() > 640);
		// the snake the ball is flying over
		Callable<Snake> under = () -> ball.getState() == BallState.MOVE_TO_LEFT && ball.getX() < left.getX() + left.getWidth() ? left
				: ball.getState() == BallState.MOVE_TO_RIGHT && ball.getX() + ball.getWidth() > right.getX() ? right : null;
		while (GameHarness.call(ball::getCount) < 10) {
			GameHarness.waitFor("the ball over a snake", () -> under.call() != null, 10);
			GameHarness.tap(GameHarness.call(under));
			// Waiting for the ball to leave the snake limits each flight to one tap.
			GameHarness.waitFor("the ball to fly back", () -> under.call() == null, 5);
		}
		GameHarness.waitForRewardThenMenu(RewardSnake.class);
	}

	@Test
	public void anAntCrossesInThreeSecondsAndGoesBackToThePool() throws Exception {
		GameHarness.start();
		GameStage stage = GameHarness.openGame("snake");
		// The array is kept by reference, so later reads see ants being added and removed.
		Array<Ant> ants = GameHarness.field(GameHarness.actor(stage, Ants.class), "_activeAnts");
		GameHarness.waitFor("an ant", () -> ants.size > 0, 90);
		Ant ant = GameHarness.call(ants::first);
		GameHarness.waitFor("the ant across and back in the pool", () -> !ants.contains(ant, true), 6);
		GameHarness.keyUp(stage, Keys.BACK);
		GameHarness.waitForMenu();
	}
}
