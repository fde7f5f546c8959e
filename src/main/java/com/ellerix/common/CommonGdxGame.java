/*
 * Base libGDX game that owns the shared sprite batch, viewport, asset and sound managers and the
 * menu, game, reward and splash screens. create() builds these, fixes the display size to
 * landscape and shows the splash screen; showMenu and showReward then swap screens, switch the
 * looping music and dispose screens left behind. Sound handles are static and fetched lazily by
 * initSounds once the asset manager holds them. dispose releases sounds, batch, screens and
 * finally the asset manager.
 */
package com.ellerix.common;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.ellerix.common.reward.RewardScreen;
import com.ellerix.common.screens.GameScreen;
import com.ellerix.common.screens.MenuScreen;
import com.ellerix.common.screens.SplashScreen;
import com.ellerix.jungle.assets.GameAssets;

public class CommonGdxGame extends Game {	

	/**
	 * Set in create() with width always the larger side.
	 */
	public static int DISPLAY_WIDTH, DISPLAY_HEIGHT;
	public static final boolean IS_LITE_VERSION = true;
	protected SpriteBatch _batch;
	protected ScreenViewport _viewport;
	
	
	protected MenuScreen _menuScreen;
	protected GameScreen _gameScreen;
	private RewardScreen _rewardScreen;
	private SplashScreen _splashScreen;
	/**
	 * Static, so shared by any instance; create() nulls them so initSounds fetches fresh handles
	 * from the new asset manager.
	 */
	private static Sound _clickSFX, _nextScreenSFX, _nextScreen2SFX;
	private static Music _themeSFX, _rewardSFX;
	private String[] _voices;
	private MyAssetManager _assetManager;
	private SoundManager _soundManager;
	private Preloader _preloader;
	private LanguageManager _languageManager;
	
	private ApplicationPackageInfo _packageInfo;
	
	protected CommonGdxGame(){}
	
	public void init(ApplicationPackageInfo packageInfo){
		_packageInfo = packageInfo;
	}
	
	public ApplicationPackageInfo getPackageInfo(){
		return _packageInfo;
	}
	
	@Override
	public void create () {
		_batch = new SpriteBatch();
		_viewport = new ScreenViewport();
		_menuScreen = null;
		_gameScreen = null;
		_rewardScreen = null;
		_splashScreen = null;
		_clickSFX = _nextScreenSFX = _nextScreen2SFX = null;
		_themeSFX = _rewardSFX = null;
		DISPLAY_WIDTH = Gdx.graphics.getWidth();
		DISPLAY_HEIGHT = Gdx.graphics.getHeight();
		// Swap if the device reports portrait, e.g. 720x1280 becomes width 1280, height 720.
		if(DISPLAY_WIDTH < DISPLAY_HEIGHT){
			int temp = DISPLAY_WIDTH;
			DISPLAY_WIDTH = DISPLAY_HEIGHT;
			DISPLAY_HEIGHT = temp;
		}
		_assetManager = new MyAssetManager(CommonAssets.COMMON_ASSETS);

		_voices = new String[31];
		initVoices();
		QualityManager.init();
		_soundManager = new SoundManager();
		_languageManager = new LanguageManager();
		// Catch the Android back key so it reaches the game instead of closing the app.
		Gdx.input.setCatchBackKey (true);
		showSplashScreen();
	}
	
	public SoundManager getSoundManager(){
		return _soundManager;
	}
	
	public LanguageManager getLanguageManager(){
		return _languageManager;
	}
	
	private void initVoices(){
		// Index i maps to file number i+1, e.g. index 0 is "1_vo_sfx.ogg" and index 30 is
		// "31_vo_sfx.ogg".
		for(int i = 0; i < _voices.length; i++) _voices[i] = (i+1) +  "_vo_sfx.ogg";
	}
	
	public MyAssetManager getAssetManager(){
		return _assetManager;
	}
	
	public String getVoice(int i){
		// Valid for indices 0..30 only, and only between create() and dispose().
		return _voices[i];
	}
	

	private void showSplashScreen(){    	
		_splashScreen = new SplashScreen(_viewport, _batch);
		this.setScreen(_splashScreen);
		getAssetManager().loadAssets(GameAssets.MENU_ASSETS);
	}
	
	public void initSounds(){
		
		// Each handle is fetched only while null, so repeated calls keep the first handle.
		if(_nextScreenSFX == null) _nextScreenSFX = getAssetManager().getSound(CommonAssets.NEXTSCREEN_SFX);
		if(_nextScreen2SFX == null) _nextScreen2SFX = getAssetManager().getSound(CommonAssets.NEXTSCREEN2_SFX);
		if(_clickSFX == null) _clickSFX = getAssetManager().getSound(CommonAssets.BUTTON_SFX);
		if(_rewardSFX == null) _rewardSFX = getAssetManager().getMusic(CommonAssets.REWARD_SFX);
		if(_themeSFX == null) _themeSFX = getAssetManager().getMusic(CommonAssets.THEME_SFX);
		
	}
	
	public Music getThemeMusic(){
		return _themeSFX;
	}
	
	public Sound getClickSound(){
		return _clickSFX;
	}
	public Sound getNextScreenSound(){
		return _nextScreenSFX;
	}
	
	public Sound getNextScreen2Sound(){
		return _nextScreen2SFX;
	}
	public Preloader getPreloader(){
		return _preloader;
	}
	
	public void loadMenu(){
		System.out.println("loadMenu");
		getAssetManager().loadAssets(GameAssets.MENU_ASSETS);
	}
	
	public void showMenu(boolean hidePreloader){
		System.out.println("showMenu");
		if(_preloader == null) _preloader = new Preloader();
		_menuScreen = new MenuScreen(_viewport, _batch);
		this.setScreen(_menuScreen);
		// Stop the reward music before looping the theme at the sound manager's main theme volume.
		_soundManager.stopMusic(_rewardSFX);
		_soundManager.loopMusic(_themeSFX, _soundManager.getMainThemeVolume());
		
		// Old screens are disposed only after the menu is current, so the screen being replaced is
		// not freed while still set.
		if(_gameScreen != null){
			_gameScreen.dispose(); 
			_gameScreen = null;
		}
		
		disposeRewardScreen();
		if(_splashScreen != null){
			_splashScreen.dispose(); 
			_splashScreen = null;
		}
		
		// With hidePreloader the menu's own preloader is told to hide right away.
		if(hidePreloader){
			_menuScreen.getStage().getPreloader().setState(Preloader.PreloaderState.HIDE_PRELOADER);
		}
	}
	
	private void disposeRewardScreen() {
		if(_rewardScreen != null){
			_rewardScreen.dispose(); 
			_rewardScreen = null;
		}
	}


	/**
	 * Both are empty in this class, so calling them on a plain CommonGdxGame has no effect.
	 */
	public void loadGame(String assets){
		
	}
	
	public void showGame(){
	}
	
	
	public void showReward(){
		System.out.println("showReward");	
		_soundManager.stopMusic(_themeSFX);
		_rewardScreen = new RewardScreen(_viewport, _batch);	
		// Requires a game screen to exist; the reward animal comes from it.
		_rewardScreen.setAnimal(_gameScreen.getRewardAnimal());
		this.setScreen(_rewardScreen);
		_soundManager.loopMusic(_rewardSFX, _soundManager.getMainThemeVolume());
		getAssetManager().loadAssets(GameAssets.MENU_ASSETS);
	}
	
	@Override
	public void dispose () {
		if(_themeSFX != null){
			_themeSFX.dispose();
			_themeSFX = null;
		}
		disposeSound(_clickSFX);
		disposeSound(_nextScreenSFX);
		disposeSound(_nextScreen2SFX);
		if(_rewardSFX != null){
			_rewardSFX.dispose();
			_rewardSFX = null;
		}
		
		if(_batch != null) {
			_batch.dispose();
			_batch = null;
		}

		disposeGameScreen();
		disposeMenuScreen();
		disposeRewardScreen();
		disposeSplashScreen();
		// The asset manager goes last, after every screen that may use its assets is disposed.
		disposeAssertManager();
		
		_voices = null;
		_preloader = null;
		_packageInfo = null;
		super.dispose();
	}

	private void disposeSound(Sound sound) {
		if(sound != null){
			sound.dispose();
		}
	}

	private void disposeGameScreen() {
		if(_gameScreen != null){
			_gameScreen.dispose(); 
			_gameScreen = null;
		}
	}

	/**
	 * Calls dispose without a null check, so create() must have run first.
	 */
	private void disposeAssertManager() {
		_assetManager.dispose();
		_assetManager = null;
		_soundManager = null;
	}

	private void disposeSplashScreen() {
		if(_splashScreen != null){
			_splashScreen.dispose(); 
			_splashScreen = null;
		}
	}

	private void disposeMenuScreen() {
		if(_menuScreen != null){
			_menuScreen.dispose(); 
			_menuScreen = null;
		}
	}
	
	public SpriteBatch getBatch(){
		return _batch;
	}

	public ScreenViewport getViewport() {
		return _viewport;
	}
}
