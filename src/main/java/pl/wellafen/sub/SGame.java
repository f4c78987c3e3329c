package pl.wellafen.sub;

import com.badlogic.gdx.ApplicationListener;

import pl.wellafen.sub.vision.stage.SScreen;

/**
 * Base of the game: keeps the screen in front. The subclass shows and hides screens itself, so
 * setScreen only stores the new one.
 */
public abstract class SGame implements ApplicationListener {

	private SScreen screen;

	public SScreen getScreen() {
		return screen;
	}

	/**
	 * Only stores the screen. Calling show() or hide() here would run them a second time, and a
	 * hide() would move the content back to the origin in the middle of a slide.
	 */
	public void setScreen(SScreen screen) {
		this.screen = screen;
	}
}
