/*
 * Top bar for the dart screen; it must be given a Dart and shows no notification text.
 */
package pl.wellafen.gyro.game.dart.actors;

import pl.wellafen.gyro.game.actors.TopBar;
import pl.wellafen.gyro.game.dart.Dart;
import pl.wellafen.gyro.gscreen.GScreen;

public class DTopBar extends TopBar {
	Dart game;

	public DTopBar(GScreen g) {
		super(g);
		game = (Dart) g;
	}

	@Override
	protected void setNotificationText(int id) {
		
	}

}
