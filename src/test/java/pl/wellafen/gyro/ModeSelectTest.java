package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pl.wellafen.sub.GameState;

public class ModeSelectTest extends GameTest {
	static final float PAGE = 560;

	/** Opens the mode select with the menu's play button. */
	void toModeSelect() {
		toMenu();
		d.tap(350, 640);
		d.waitSeconds(1);
		assertEquals("ModeSelect", d.screen());
	}

	/** Drags the row of tiles along y = 640 and lets it glide to its page. */
	void drag(float fromX, float toX) {
		d.down(fromX, 640);
		d.move((fromX + toX) / 2, 640);
		d.move(toX, 640);
		d.up(toX, 640);
		d.waitSeconds(0.8f);
	}

	void assertPage(int page) {
		assertEquals(page, GYRO.gState.aMode);
		assertEquals(-page * PAGE, GYRO.mSelect.scroll.scrolled, 0.01f);
	}

	@Test
	public void playOpensTheModesWhoseTilesStartAModeOrLeadToTheShop() {
		toModeSelect();
		assertPage(1);
		drag(350, 100);
		assertPage(2);
		d.tap(350, 640);
		d.waitSeconds(1);
		assertEquals("Market", d.screen());
		d.back();
		d.waitSeconds(1);
		assertEquals("ModeSelect", d.screen());
		assertPage(2);
		drag(350, 600);
		drag(350, 600);
		assertPage(0);
		d.tap(350, 640);
		d.waitSeconds(1);
		assertEquals("Challenges", d.screen());
		d.back();
		d.waitSeconds(1);
		assertEquals("ModeSelect", d.screen());
		d.back();
		d.waitSeconds(1);
		assertEquals("Menu", d.screen());
	}

	/**
	 * Scrollable: a drag shorter than the sensitivity (94) glides back; a longer one goes on to the
	 * neighbour in its direction; past half a page the nearest page wins; the ends hold. Drags
	 * start between tiles, so no tile takes them as a tap.
	 */
	@Test
	public void theRowSnapsToAPageAndHardcoreOpensOnceItsPackIsOwned() {
		toModeSelect();
		drag(630, 560);
		assertPage(1);
		drag(630, 530);
		assertPage(2);
		drag(60, 160);
		assertPage(1);
		drag(60, 400);
		assertPage(0);
		drag(60, 400);
		assertPage(0);
		drag(630, 300);
		drag(630, 300);
		drag(630, 300);
		assertPage(3);
		drag(630, 300);
		assertPage(3);

		d.tap(350, 640);
		d.waitSeconds(1);
		assertEquals("Market", d.screen());
		GYRO.gState.bData[GameState.B_CHALLENGE_PACK] = true;
		d.back();
		d.waitSeconds(1);
		assertPage(3);
		d.tap(350, 640);
		d.waitSeconds(1);
		assertEquals("Hardcore", d.screen());
	}
}
