/*
 * Holds the current language, starting from the saved or locale-derived choice, persists each
 * toggle and maps it to an asset folder prefix.
 */
package com.ellerix.common;

public class LanguageManager {
	
	private boolean _isRussian = true;
	
	public LanguageManager(){
		if(!AppPreferences.isRussian()){
			_isRussian = false;
		}
	}
	
	public boolean isRussian(){
		return _isRussian;
	}
	
	public void toggleLanguage(){
		_isRussian = !_isRussian; 
		AppPreferences.saveLanguagePreferences(_isRussian);
	}
		
	public String getLan(){
			return _isRussian ? "rus/" : "en/";
	}
}
