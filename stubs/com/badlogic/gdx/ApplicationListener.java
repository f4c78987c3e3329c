// Stand-in for libGDX 0.9 ApplicationListener.
package com.badlogic.gdx;

/**
 * Called by the backend: create() once the view has its size, then resize(w, h), then render()
 * once a frame; pause() and resume() follow the activity; dispose() at the end.
 */
public interface ApplicationListener {
	public void create();

	public void resize(int width, int height);

	public void render();

	public void pause();

	public void resume();

	public void dispose();
}
