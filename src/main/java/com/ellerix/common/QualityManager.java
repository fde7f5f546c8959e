/*
 * Holds the texture quality as a static HD flag that picks the asset folder, "xdpi/" or "mdpi/".
 * init must run first. It uses the saved choice when one is stored; when the stored value is
 * empty, it falls back to SD for displays 1028 pixels wide or less.
 */
package com.ellerix.common;

import com.ellerix.jungle.GdxGame;

public class QualityManager {
	private static AppPreferences _preferences;
	private static boolean _isHD = true;

	public static final String XDPI = "xdpi/";
	public static final String MDPI = "mdpi/";

	public static void init() {
		_preferences = new AppPreferences();
		String quality = AppPreferences.getJpegQuality();

		if (!"".equals(quality)) {
			if (quality.matches(MDPI))
				_isHD = false;
		} else {
			if (GdxGame.DISPLAY_WIDTH <= 1028)
				_isHD = false;
		}
	}

	public static String getResulution() {
		return (_isHD) ? XDPI : MDPI;
	}

	public static boolean isHD() {
		return _isHD;
	}

	/**
	 * Flips the flag and saves the new folder, but textures already loaded keep their old prefix.
	 */
	public static void toogleQuality() {
		_isHD = !_isHD;
		if (_isHD) {
			AppPreferences.saveJpegQualityPreferences(XDPI);
		} else {
			AppPreferences.saveJpegQualityPreferences(MDPI);
		}
	}
}
