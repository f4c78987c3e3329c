/*
 * Checks the first run: the game opens on the intro, which loads every font and the sound set
 * before the menu, and play then leads to mode select.
 */
package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import pl.wellafen.sub.vision.Art;

public class StartTest extends GameTest {
	@Test
	public void introLoadsTheAssetsAndShowsTheMenu() {
		assertEquals("Intro", d.screen());
		toMenu();
		for (int i = 0; i < Art.fonts.length; i++)
			assertNotNull(Art.fonts[i]);
		assertNotNull(Art.sound);
		d.tap(350, 640);
		d.waitSeconds(1);
		assertEquals("ModeSelect", d.screen());
	}
}
