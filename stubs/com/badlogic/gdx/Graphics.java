// Stand-in for libGDX 0.9 Graphics: only what this game calls.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL11;

/**
 * The view's size in pixels, the time of the last frame and the GL object.
 */
public interface Graphics {
	/** Seconds between the start of the last frame and the one before. */
	public float getDeltaTime();

	public int getWidth();

	public int getHeight();

	public GL10 getGL10();

	public GL11 getGL11();

	public boolean isGL20Available();
}
