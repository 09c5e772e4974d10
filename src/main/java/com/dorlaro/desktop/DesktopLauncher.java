/*
 * A desktop entry point: it configures an LWJGL3 window titled Dorlaro and runs a Game built with
 * an ad service object.
 */
package com.dorlaro.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.dorlaro.Game;
import com.dorlaro.ads.AdServiceStandIn;

/**
 * Starts the game in a desktop window of the game's 2:3 aspect.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Dorlaro");
		config.setWindowedMode(480, 720);
		// The Lwjgl3Application constructor runs the main loop and returns only when the window
		// closes.
		new Lwjgl3Application(new Game(new AdServiceStandIn()), config);
	}
}
