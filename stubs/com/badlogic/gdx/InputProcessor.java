// Stand-in for libGDX 0.9 InputProcessor (the old form with touchMoved).
package com.badlogic.gdx;

/**
 * Receives input events. Touch coordinates are pixels with the origin at the top left of the
 * view; a method returns true if it handled the event.
 */
public interface InputProcessor {
	public boolean keyDown(int keycode);

	public boolean keyUp(int keycode);

	public boolean keyTyped(char character);

	public boolean touchDown(int x, int y, int pointer, int button);

	public boolean touchUp(int x, int y, int pointer, int button);

	public boolean touchDragged(int x, int y, int pointer);

	public boolean touchMoved(int x, int y);

	public boolean scrolled(int amount);
}
