package com.ellerix.jungle;

import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ellerix.common.Preloader;
import com.ellerix.common.reward.RewardScreen;
import com.ellerix.common.menu.ScrolledMenuActor;
import com.ellerix.common.stages.GameStage;
import com.ellerix.common.stages.MenuStage;
import com.ellerix.common.screens.MenuScreen;

/**
 * Runs the real game in a 1280x720 window (under Xvfb) on its own thread, once per test JVM, and
 * drives it through the stages' own input on the render thread.
 */
public final class GameHarness {

	public static final GdxGame GAME = GdxGame.getInstance();
	/**
	 * Set once; later start() calls reuse the running app, so every test in one JVM shares one
	 * game.
	 */
	private static Thread _app;

	private GameHarness() {
	}

	/** Starts the game from create(), with its preferences in a fresh folder. */
	public static synchronized void start() throws Exception {
		if (_app == null) {
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(1280, 720);
			config.setForegroundFPS(60); // a phone's screen rate: the games count frames, and Xvfb has no vsync
			// A new temporary folder per JVM, so no saved preferences carry over from earlier
			// runs.
			config.setPreferencesConfig(Files.createTempDirectory("jungle-prefs").toString(), FileType.Absolute);
			GAME.init(() -> "test");
			_app = new Thread(() -> new Lwjgl3Application(GAME, config), "game");
			// A daemon thread, so the JVM can end when the tests finish while the window still
			// runs.
			_app.setDaemon(true);
			_app.start();
			while (Gdx.app == null) Thread.sleep(20);
		}
	}

	public static boolean isRunning() {
		return _app.isAlive();
	}

	/** Runs the call on the render thread and returns its result. */
	public static <T> T call(Callable<T> call) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<T>();
		// The call runs at the start of a frame; any throwable, assertion errors included, is
		// handed back to the test thread.
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		// Throws a TimeoutException if the render thread does not run the call within 20 seconds.
		return result.get(20, TimeUnit.SECONDS);
	}

	public static void run(Runnable run) throws Exception {
		call(() -> {
			run.run();
			return null;
		});
	}

	/** Waits, frame by frame, until the condition holds on the render thread. */
	public static void waitFor(String what, Callable<Boolean> condition, long seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000;
		// A null result counts as false, so the wait goes on.
		while (!Boolean.TRUE.equals(call(condition))) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(50);
		}
	}

	/** Waits for the menu, with its curtain raised and its jungle laid out (drawn once). */
	public static MenuScreen waitForMenu() throws Exception {
		// needsLayout() turns false only once the pane has been laid out, so actor positions read
		// afterwards hold.
		waitFor("the menu", () -> GAME.getScreen() instanceof MenuScreen
				&& GAME.getPreloader().getState() == Preloader.PreloaderState.ANIMATION_COMPLETE
				&& !pane(((MenuScreen) GAME.getScreen()).getStage()).needsLayout(), 120);
		return (MenuScreen) GAME.getScreen();
	}

	/** The menu's scrolled actor, inside the pane inside the table that fills the menu stage. */
	public static ScrolledMenuActor menuActor(MenuStage stage) {
		return (ScrolledMenuActor) pane(stage).getActor();
	}

	public static ScrollPane pane(MenuStage stage) {
		// Assumes the stage's first actor is the table and the pane is its first child; any other
		// layout throws a ClassCastException.
		return (ScrollPane) ((Table) stage.getActors().get(0)).getChildren().get(0);
	}

	public static Vector2 screenPoint(Stage stage, float stageX, float stageY) {
		return stage.stageToScreenCoordinates(new Vector2(stageX, stageY));
	}

	/** Touches the stage at a stage position and lets go there. */
	public static void tap(Stage stage, float stageX, float stageY) throws Exception {
		run(() -> {
			// Touch events take screen pixels with y downward, so stage positions are converted;
			// touchDown and touchUp run in the same frame.
			Vector2 p = screenPoint(stage, stageX, stageY);
			stage.touchDown((int) p.x, (int) p.y, 0, 0);
			stage.touchUp((int) p.x, (int) p.y, 0, 0);
		});
	}

	/** Taps the middle of an actor. */
	public static void tap(Actor actor) throws Exception {
		Vector2 p = call(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		tap(actor.getStage(), p.x, p.y);
	}

	/** Presses and drags from one stage position to another in steps, a frame or more apart, then lets go. */
	public static void drag(Stage stage, float fromX, float fromY, float toX, float toY) throws Exception {
		// Each step is its own render-thread call, 30 ms apart, so the drag spans several frames;
		// a 600-wide drag moves 50 per step.
		int steps = 12;
		run(() -> {
			Vector2 p = screenPoint(stage, fromX, fromY);
			stage.touchDown((int) p.x, (int) p.y, 0, 0);
		});
		for (int i = 1; i <= steps; i++) {
			// t runs from 1/12 to 1, so the last drag event lands exactly on the target before the
			// release.
			float t = i / (float) steps;
			run(() -> {
				Vector2 p = screenPoint(stage, fromX + (toX - fromX) * t, fromY + (toY - fromY) * t);
				stage.touchDragged((int) p.x, (int) p.y, 0);
			});
			Thread.sleep(30);
		}
		run(() -> {
			Vector2 p = screenPoint(stage, toX, toY);
			stage.touchUp((int) p.x, (int) p.y, 0, 0);
		});
	}

	/** Has the game load that game's assets, as a tap on its animal does, and waits for them. */
	public static void loadGame(String name) throws Exception {
		run(() -> GAME.loadGame(name));
		// AssetManager.update() returns true once everything queued is loaded, and each call in
		// the wait also moves the loading on.
		waitFor(name + "'s assets", () -> GAME.getAssetManager().update(), 60);
	}

	/** From the menu, loads a game behind the lite lock and shows it, as the menu would; returns its stage. */
	public static GameStage openGame(String name) throws Exception {
		waitForMenu();
		loadGame(name);
		run(() -> GAME.showGame());
		waitFor("the curtain to rise", () -> GAME.getPreloader().getState() == Preloader.PreloaderState.ANIMATION_COMPLETE, 20);
		// The shown game's stage is the input processor once the curtain is up.
		return call(() -> (GameStage) Gdx.input.getInputProcessor());
	}

	/** Waits for the reward screen showing that reward animal, then for the menu that it returns to. */
	public static void waitForRewardThenMenu(Class<?> animal) throws Exception {
		waitFor("the reward", () -> GAME.getScreen() instanceof RewardScreen, 60);
		// The reward stage is the input processor, so the animal is looked up there.
		waitFor("the reward's animal", () -> actor((Stage) Gdx.input.getInputProcessor(), animal) != null, 10);
		waitForMenu();
	}

	/** The first actor of the stage of that type which passes the test, or null. */
	public static <T> T actor(Stage stage, Class<T> type, Predicate<T> which) {
		// isInstance is false for null, so the predicate never sees null.
		for (Actor actor : stage.getActors()) if (type.isInstance(actor) && which.test(type.cast(actor))) return type.cast(actor);
		return null;
	}

	public static <T> T actor(Stage stage, Class<T> type) {
		return actor(stage, type, a -> true);
	}

	/** The middle of an actor, in stage coordinates. */
	public static Vector2 middle(Actor actor) throws Exception {
		return call(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
	}

	public static void keyUp(Stage stage, int keycode) throws Exception {
		run(() -> stage.keyUp(keycode));
	}

	/** Reads a private field of the object or of its superclasses (parts that have no getter). */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object object, String name) throws Exception {
		// Walks up the class chain until the field is found; the NoSuchFieldException is thrown
		// only at the top class. The read happens on the calling thread.
		for (Class<?> c = object.getClass(); ; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(object);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null) throw e;
			}
		}
	}
}
