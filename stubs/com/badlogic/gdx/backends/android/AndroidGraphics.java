// Stand-in for libGDX 0.9 AndroidGraphics: the game's view, its size, frame time and GL object.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL11;

/**
 * Owns the AndroidGL renderer and the View that shows its frame. Width and height are the view's
 * size in pixels from the last setSize (0 before the view is laid out).
 */
public class AndroidGraphics implements Graphics {
	/** Shows the renderer's last frame. */
	public class GameView extends View {
		public GameView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			Bitmap frame = gl.getFrame();
			if (frame != null) canvas.drawBitmap(frame, 0, 0, null);
		}
	}

	final AndroidGL gl = new AndroidGL();
	final GameView view;

	private int width, height;
	private float deltaTime;
	private long lastFrameTime = -1;

	public AndroidGraphics(Context context) {
		view = new GameView(context);
	}

	public View getView() {
		return view;
	}

	/** Takes the view's size and gives the renderer a frame of that size. */
	void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		gl.resize(width, height);
	}

	/** Called once at the start of each frame: the time since the last one, in seconds. */
	void updateTime() {
		long now = SystemClock.uptimeMillis();
		deltaTime = lastFrameTime < 0 ? 0 : (now - lastFrameTime) / 1000f;
		lastFrameTime = now;
	}

	@Override
	public float getDeltaTime() {
		return deltaTime;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public GL10 getGL10() {
		return gl;
	}

	@Override
	public GL11 getGL11() {
		return gl;
	}

	@Override
	public boolean isGL20Available() {
		return false;
	}
}
