/*
 * Static helpers that read and write the app's settings in one libGDX preferences store: music and
 * voice volume, language choice and a JPEG quality string. Each call fetches the store by name,
 * and every save flushes at once so the value is written immediately.
 */
package com.ellerix.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Locale;

public class AppPreferences {
	
	private static final String PREF_FILE_NAME = "JunglePrefsFile";
	
	public static void saveMusicVolume(float volume){
		Preferences prefs = Gdx.app.getPreferences(PREF_FILE_NAME);
		prefs.putFloat("musicVolume", volume);
		prefs.flush();
	}
	
	public static float getMusicVolume(){
		Preferences prefs = Gdx.app.getPreferences(PREF_FILE_NAME);
		// Returns 0.4 until a music volume has been saved.
		return prefs.getFloat("musicVolume", 0.4f);
	}
	
	
	public static void saveVoiceVolume(float volume){
		Preferences prefs = Gdx.app.getPreferences(PREF_FILE_NAME);
		prefs.putFloat("voiceVolume", volume);
		prefs.flush();
	}
	
	public static float getVoiceVolume(){
		Preferences prefs = Gdx.app.getPreferences(PREF_FILE_NAME);
		// Voice volume defaults to full, 1.0.
		return prefs.getFloat("voiceVolume", 1f);
	}
	
	
	public static boolean isRussian(){
	
		Locale current = Locale.getDefault();
		// matches() needs the whole display name to equal one of the three patterns exactly.
		boolean isRus = current.getDisplayLanguage().matches("русский") || current.getDisplayLanguage().matches("russian") || current.getDisplayLanguage().matches("rus");
		Preferences prefs = Gdx.app.getPreferences(PREF_FILE_NAME);
		// The locale check only supplies the default; a saved choice always wins.
		return prefs.getBoolean("isRussian", isRus);
	}
	
	public static void saveLanguagePreferences(boolean isRussian){
		Preferences prefs = Gdx.app.getPreferences(PREF_FILE_NAME);
		prefs.putBoolean("isRussian", isRussian);
		prefs.flush();
	}
	
	public static void saveJpegQualityPreferences(String quality){
		Preferences prefs = Gdx.app.getPreferences(PREF_FILE_NAME);
		prefs.putString("jpegQuality", quality);
		prefs.flush();
	}
	
	public static String getJpegQuality(){
		Preferences prefs = Gdx.app.getPreferences(PREF_FILE_NAME);
		// An empty string means no quality was ever saved.
		return prefs.getString("jpegQuality", "");
	}
}
