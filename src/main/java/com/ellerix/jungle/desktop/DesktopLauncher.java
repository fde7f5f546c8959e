/*
 * Reads build properties from the classpath, configures a desktop window and starts the game
 * singleton after giving it a supplier of the version.
 */
package com.ellerix.jungle.desktop;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ellerix.jungle.GdxGame;

/**
 * Desktop start: a 1280x720 window running the game, with the version that the build wrote.
 */
public class DesktopLauncher {

	public static void main(String[] args) throws IOException {
		Properties build = new Properties();
		// A missing or unreadable resource ends start-up with an exception before any window
		// opens.
		try (InputStream in = DesktopLauncher.class.getResourceAsStream("/build.properties")) {
			build.load(in);
		}
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Jungle");
		config.setWindowedMode(1280, 720);
		// The game singleton gets its version lookup before the application is created to run it.
		GdxGame.getInstance().init(() -> build.getProperty("version"));
		new Lwjgl3Application(GdxGame.getInstance(), config);
	}
}
