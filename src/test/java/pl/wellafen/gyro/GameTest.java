package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.wellafen.sub.interfaces.Scrollable;

/**
 * Base of the job tests: a fresh game started from MainActivity on a 720 x 1280 phone. Robolectric
 * keeps the game's static fields between tests, so the ones that carry saved state are cleared
 * first, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class GameTest {
	protected Driver d;

	@Before
	public void startGame() {
		GYRO.gState = null;
		GYRO.L = null;
		GYRO.BLOCK_INPUT = false;
		GYRO.prevScreen = null;
		Scrollable.SCROLLING_BLOCK = false;
		d = new Driver(System.out);
	}

	/** Lets the intro load the assets and waits for the menu. */
	protected void toMenu() {
		for (int i = 0; i < 20 && !d.screen().equals("Menu"); i++)
			d.waitSeconds(0.5f);
		assertEquals("Menu", d.screen());
		d.waitSeconds(1);
	}
}
