// Stand-in for libGDX 0.9 Screen.
package com.badlogic.gdx;

/**
 * One screen of a game. The game decides when each method is called.
 */
public interface Screen {
	public void render(float delta);

	public void resize(int width, int height);

	public void show();

	public void hide();

	public void pause();

	public void resume();

	public void dispose();
}
