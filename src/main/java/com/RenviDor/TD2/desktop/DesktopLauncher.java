/*
 * Desktop entry point: configures an LWJGL3 window and runs game with an AdRequestHandler as the
 * handler game is given for ad requests.
 */
package com.RenviDor.TD2.desktop;

import com.RenviDor.TD2.game;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

// starts the game in a 1280x720 desktop window
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Tower Defense");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new game(new AdRequestHandler()), config);
	}
}
