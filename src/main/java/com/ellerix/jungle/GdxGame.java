/*
 * Single app-wide game object that switches from the menu to one mini-game in two steps. loadGame
 * maps a button name to a game number and its asset list and hands that list to the asset manager.
 * showGame later reads the stored number, builds the matching screen, disposes the menu screen,
 * switches to the new screen and unloads assets. _nextGameNumber is the only state passed between
 * the two calls, so loadGame must run first, and each number must map to the same asset list in
 * both methods.
 */
package com.ellerix.jungle;

import com.ellerix.common.CommonGdxGame;
import com.ellerix.common.screens.SettingsGameScreen;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.screens.ChameleonGameScreen;
import com.ellerix.jungle.screens.CrabGameScreen;
import com.ellerix.jungle.screens.CrocodileGameScreen;
import com.ellerix.jungle.screens.HippoGameScreen;
import com.ellerix.jungle.screens.LionGameScreen;
import com.ellerix.jungle.screens.MonkeyGameScreen;
import com.ellerix.jungle.screens.PandaGameScreen;
import com.ellerix.jungle.screens.ParrotGameScreen;
import com.ellerix.jungle.screens.SnakeGameScreen;
import com.ellerix.jungle.screens.SpiderGameScreen;

public class GdxGame extends CommonGdxGame {
	
	/**
	 * Created eagerly when the class loads; the private constructor leaves getInstance as the only
	 * way to reach it.
	 */
	private static GdxGame _instance = new GdxGame();
	/**
	 * Set by loadGame to 1 to 11 and read by showGame; a name loadGame does not recognize leaves
	 * the previous value in place.
	 */
	private int _nextGameNumber;
		
	public static GdxGame getInstance() {
		return _instance;
	}
	
	private GdxGame() {
	}
	
	@Override
	public void loadGame(String gameName) {		
		String[] gameAssets = null;
		
		// String.matches needs the whole name to match, so with these plain words each test is an
		// exact comparison: "chameleon" matches, "chameleon2" does not.
		if (gameName.matches("chameleon")) {
			_nextGameNumber = 1;
			gameAssets = GameAssets.CHAMELEON_ASSETS;
		} else if (gameName.matches("panda")) {
			_nextGameNumber = 2;
			gameAssets = GameAssets.PANDA_ASSETS;
		} else if (gameName.matches("crab")) {
			_nextGameNumber = 3;
			gameAssets = GameAssets.CRAB_ASSETS;
		} else if (gameName.matches("crocodile")) {
			_nextGameNumber = 4;
			gameAssets = GameAssets.CROCODILE_ASSETS;
		} else if (gameName.matches("monkey")) {
			_nextGameNumber = 5;
			gameAssets = GameAssets.MONKEY_ASSETS;
		} else if (gameName.matches("spider")) {
			_nextGameNumber = 6;
			gameAssets = GameAssets.SPIDER_ASSETS;
		} else if (gameName.matches("lion")) {
			_nextGameNumber = 7;
			gameAssets = GameAssets.LION_ASSETS;
		} else if (gameName.matches("snake")) {
			_nextGameNumber = 8;
			gameAssets = GameAssets.SNAKE_ASSETS;
		} else if (gameName.matches("frog")) {
			_nextGameNumber = 9;
			gameAssets = GameAssets.HIPPO_ASSETS;
		} else if (gameName.matches("parrot")) {
			_nextGameNumber = 10;
			gameAssets = GameAssets.PARROT_ASSETS;
		} else if (gameName.matches("settingsButton")) {
			_nextGameNumber = 11;
			gameAssets = GameAssets.SETTINGS_ASSETS;
		}
		getAssetManager().loadAssets(gameAssets);
	}
	
	@Override
	public void showGame() {
		String[] gameAssets = null;
		
		// Each case must pair the screen with the same asset list loadGame used for that number,
		// since that list is passed to unLoadAssets together with the menu assets.
		switch (_nextGameNumber) {
		case 1:
			_gameScreen = new ChameleonGameScreen(_viewport, _batch);
			gameAssets = GameAssets.CHAMELEON_ASSETS;
			break;
		case 2:
			_gameScreen = new PandaGameScreen(_viewport, _batch);
			gameAssets = GameAssets.PANDA_ASSETS;
			break;
		case 3:
			_gameScreen = new CrabGameScreen(_viewport, _batch);
			gameAssets = GameAssets.CRAB_ASSETS;
			break;
		case 4:
			_gameScreen = new CrocodileGameScreen(_viewport, _batch);
			gameAssets = GameAssets.CROCODILE_ASSETS;
			break;
		case 5:
			_gameScreen = new MonkeyGameScreen(_viewport, _batch);
			gameAssets = GameAssets.MONKEY_ASSETS;
			break;
		case 6:
			_gameScreen = new SpiderGameScreen(_viewport, _batch);
			gameAssets = GameAssets.SPIDER_ASSETS;
			break;
		case 7:
			_gameScreen = new LionGameScreen(_viewport, _batch);
			gameAssets = GameAssets.LION_ASSETS;
			break;
		case 8:
			_gameScreen = new SnakeGameScreen(_viewport, _batch);
			gameAssets = GameAssets.SNAKE_ASSETS;
			break;
		case 9:
			_gameScreen = new HippoGameScreen(_viewport, _batch);
			gameAssets = GameAssets.HIPPO_ASSETS;
			break;
		case 10:
			_gameScreen = new ParrotGameScreen(_viewport, _batch);
			gameAssets = GameAssets.PARROT_ASSETS;
			break;
		case 11:
			_gameScreen = new SettingsGameScreen(_viewport, _batch);
			gameAssets = GameAssets.SETTINGS_ASSETS;
			break;
		}
		
		_menuScreen.dispose();
		_menuScreen = null;
		
		setScreen(_gameScreen);
		
		// Runs after setScreen, so menu assets are released only once the game screen has replaced
		// the menu.
		getAssetManager().unLoadAssets(GameAssets.MENU_ASSETS, gameAssets);
	}
}
