/*
 * Asset path constants for the shared parts of the game: menu figures, buttons, sounds, the reward
 * scene and the settings screen. Paths ending in .atlas name texture atlases and the rest single
 * images or ogg sounds, all relative to the asset root. COMMON_ASSETS and REWARD_ASSETS group
 * paths so they can be loaded as a batch.
 */
package com.ellerix.common;

public class CommonAssets {

	/**
	 * HelpButton and HomeButton both read regions from this one atlas by index.
	 */
	public static final String HOME_BUTTON = "homebutton/button.atlas";
	public static final String ELLERIX = "elleRix.png";
	
	public static final String PRELOADER_LAYER_01 = "preloader/layer_01.png";
	
	public static final String MENU_BOY = "menu/boy/body.png";
	public static final String MENU_GIRL = "menu/girl/body/body.atlas";
	public static final String MENU_BOY_LEGS = "menu/boy/legs/legs.atlas";
	public static final String MENU_GIRL_LEGS = "menu/girl/feet/feet.atlas";
	public static final String MENU_NUMBERS = "menu/numbers/numbers.atlas";
	public static final String MENU_LITE_VERSION_INFO = "menu/lite/lite.atlas";
	public static final String MENU_EXIT_ATLAS = "menu/exit/exit.atlas";
	public static final String MENU_LOCK = "menu/lock.png";
	
	public static final String STAR = "star.png";
	public static final String HAND = "hand.png";
	
	/**
	 * Theme and reward are fetched as Music by CommonGdxGame, the other sound paths as Sound.
	 */
	public static final String THEME_SFX = "sounds/theme.ogg"; 
	public static final String BUTTON_SFX = "sounds/button_sfx.ogg";
	public static final String NEXTSCREEN_SFX = "sounds/nextscreen_sfx.ogg";
	public static final String NEXTSCREEN2_SFX = "sounds/nextscreen2_sfx.ogg";
	public static final String REWARD_SFX = "sounds/reward.ogg";
	public static final String FOOTSTEPS_SFX = "sounds/footsteps_sfx.ogg";
	
	public static final String PARENT_CONTROL = "menu/parentControl/parentControl.atlas";
	
	//reward
	public static final String REWARD_BACK = "reward/back.png";
	public static final String REWARD_BACKGROUND = "reward/background.png";
	public static final String REWARD_FLOWERS = "reward/flowers.png";
	public static final String REWARD_LAMP = "reward/lamp.png";
	public static final String REWARD_LEAVES = "reward/leaves.png";
	public static final String REWARD_LIANA_1 = "reward/liana_01.png";
	public static final String REWARD_TABLE = "reward/table.png";
	public static final String REWARD_LIGHTBULB = "reward/lightbulb.png";
	public static final String REWARD_LIGHT = "reward/light/light.atlas";
	public static final String REWARD_STAR_1 = "reward/star_01.png";
	public static final String REWARD_STAR_2 = "reward/star_02.png";

	
	/**
	 * Unlike the neighbouring constants, this and SETTINGS_BUTTON hold no file path.
	 */
	public static final String APP_CLOSE_BUTTON = "appCloseButton";
	/**
	 * Passed to the asset manager when the game is created; it covers the theme, click, transition
	 * and reward sounds but not the footsteps.
	 */
	public static final String[] COMMON_ASSETS = {THEME_SFX, BUTTON_SFX, NEXTSCREEN_SFX, NEXTSCREEN2_SFX, REWARD_SFX};
	/**
	 * Lists every reward-scene path above, the images and the light atlas, for loading as one
	 * group.
	 */
	public static String[] REWARD_ASSETS = {REWARD_BACK, REWARD_LIANA_1, 
		REWARD_BACKGROUND, REWARD_FLOWERS, REWARD_TABLE, REWARD_LAMP, REWARD_LEAVES, REWARD_LIGHTBULB, REWARD_LIGHT, REWARD_STAR_1, REWARD_STAR_2};

	public static final String SETTINGS_BACKGROUND = "settings/background.png";
	public static final String SETTINGS_BUTTON = "settingsButton";
	public static final String SETTINGS_BUTTONS_ATLAS = "settings/button/button.atlas";
	public static final String SETTINGS_SD = "settings/SD.png";
	public static final String SETTINGS_HD = "settings/HD.png";
	public static final String SETTINGS_SLIDER = "settings/slider.png";
	public static final String SETTINGS_FLAG = "settings/flag/flag.atlas";

}
