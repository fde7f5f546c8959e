/*
 * Walks the three settings pages from the menu, checking that each change reaches both the saved
 * preferences and the running game. The language flag swaps the sample voice, two sliders set the
 * volumes, and the SD button drops HD quality before home leads back to the menu.
 */
package com.ellerix.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.AppPreferences;
import com.ellerix.common.Preloader.PreloaderState;
import com.ellerix.common.QualityManager;
import com.ellerix.common.screens.SettingsGameScreen;
import com.ellerix.common.stages.SettingsStage;

public class SettingsTest {

	private SettingsStage _stage;

	/** Taps an arrow and waits until the pages have moved and the arrows answer again. */
	private void turnPage(String arrow) throws Exception {
		GameHarness.tap(GameHarness.<Actor>field(_stage, arrow));
		GameHarness.waitFor("the next page", () -> !_stage.getRoot().hasActions(), 20);
	}

	/** Taps a slider at a fraction of its length and answers the value it took. */
	private float slide(Slider slider, float fraction) throws Exception {
		// The tap lands at that fraction of the slider's width on its midline: a 400-wide slider
		// at x 50 tapped at 0.25 is hit at x 150.
		GameHarness.tap(_stage, slider.getX() + slider.getWidth() * fraction, slider.getY() + slider.getHeight() / 2);
		return GameHarness.call(slider::getValue);
	}

	@Test
	public void theSettingsAreChangedSavedAndLeftThroughHome() throws Exception {
		GameHarness.start();
		// ParentControlTest.answer with true is expected to lead to the settings screen. The wait
		// also needs the preloader animation complete and without actions.
		ParentControlTest.answer(GameHarness.waitForMenu().getStage(), true);
		GameHarness.waitFor("the settings", () -> GameHarness.GAME.getScreen() instanceof SettingsGameScreen
				&& GameHarness.GAME.getPreloader().getState() == PreloaderState.ANIMATION_COMPLETE
				&& !GameHarness.GAME.getPreloader().hasActions(), 30);
		// The settings stage is taken as the current input processor.
		_stage = GameHarness.call(() -> (SettingsStage) Gdx.input.getInputProcessor());

		// first page: the other flag switches the language, and the sample voice with it, the old one unloaded
		boolean russian = GameHarness.GAME.getLanguageManager().isRussian();
		// The old voice's asset name is the language prefix plus the voice name, kept to check
		// that it is unloaded after the switch.
		String oldVoice = GameHarness.GAME.getLanguageManager().getLan() + GameHarness.GAME.getVoice(0);
		GameHarness.tap(GameHarness.<Actor>field(_stage, russian ? "_englishLanguageButton" : "_russianLanguageButton"));
		assertTrue(GameHarness.call(() -> GameHarness.GAME.getLanguageManager().isRussian() != russian && AppPreferences.isRussian() != russian
				&& GameHarness.GAME.getAssetManager().getSound(GameHarness.GAME.getVoice(0)) == GameHarness.field(_stage, "_voice")
				&& !GameHarness.<AssetManager>field(GameHarness.GAME.getAssetManager(), "_manager").isLoaded(oldVoice)));

		// second page: music, then voice
		turnPage("_rightArrow");
		// Sliders are gathered in stage order; the test takes the first as music and the second as
		// voice.
		Array<Slider> sliders = GameHarness.call(() -> {
			Array<Slider> found = new Array<Slider>();
			for (Actor actor : _stage.getActors()) if (actor instanceof Slider) found.add((Slider) actor);
			return found;
		});
		float music = slide(sliders.get(0), 0.25f);
		float voice = slide(sliders.get(1), 0.75f);
		assertTrue(music != 0.4f && voice != 1f);
		// Exact float equality is required between each slider value, its saved preference and the
		// live music or voice volume.
		assertTrue(GameHarness.call(() -> AppPreferences.getMusicVolume() == music && GameHarness.GAME.getThemeMusic().getVolume() == music
				&& AppPreferences.getVoiceVolume() == voice && GameHarness.GAME.getSoundManager().getVoiceVolume() == voice));

		// third page: SD pictures, then back a page and home
		turnPage("_rightArrow");
		assertTrue(QualityManager.isHD());
		GameHarness.tap(GameHarness.<Actor>field(_stage, "_pictureSD"));
		assertFalse(QualityManager.isHD());
		// Choosing SD also saves MDPI as the JPEG quality.
		assertEquals(QualityManager.MDPI, GameHarness.call(AppPreferences::getJpegQuality));
		turnPage("_leftArrow");
		// Back on the second page the music slider's x must lie between 0 and DISPLAY_WIDTH, so
		// the pages have slid back into view.
		assertTrue(GameHarness.call(() -> sliders.get(0).getX() >= 0 && sliders.get(0).getX() < GdxGame.DISPLAY_WIDTH));
		GameHarness.tap(GameHarness.<Actor>field(_stage, "_homeButton"));
		GameHarness.waitForMenu();
		// the menu came from the SD folder
		assertTrue(GameHarness.call(() -> GameHarness.GAME.getAssetManager().isLoaded("menu/lock.png")));
	}
}
