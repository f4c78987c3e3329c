// Stand-in for libGDX 0.9 AndroidApplication: runs an ApplicationListener in an Activity.
package com.badlogic.gdx.backends.android;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;

/**
 * The activity that hosts the game. There is no GL thread: the frames run on the main looper, one
 * every FRAME_MILLIS while the activity is resumed. The first frame in which the view has a size
 * calls create() and resize(w, h); a later change of the view's size calls resize(w, h) again.
 * Each frame then runs the posted runnables, hands the queued input to the InputProcessor, calls
 * render() and asks the view to show the new frame. onPause calls pause(), onResume has resume()
 * called at the start of the next frame (not before create()), and onDestroy calls dispose().
 */
public class AndroidApplication extends Activity implements Application {
	/** Time between frames: about 60 a second. */
	static final long FRAME_MILLIS = 16;

	protected AndroidGraphics graphics;
	protected AndroidInput input;
	protected AndroidFiles files;
	protected ApplicationListener listener;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
	private final ArrayList<Runnable> executedRunnables = new ArrayList<Runnable>();
	private boolean created;
	private boolean running;
	private boolean resumePending;

	private final Runnable frameLoop = new Runnable() {
		@Override
		public void run() {
			if (!running) return;
			handler.postDelayed(this, FRAME_MILLIS);
			frame();
		}
	};

	/**
	 * Sets up Gdx.app, graphics, input, files and gl for listener and returns the view to put in
	 * the layout. The listener is created once that view has its size.
	 */
	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		graphics = new AndroidGraphics(this);
		input = new AndroidInput(this, graphics.getView());
		files = new AndroidFiles(getAssets());
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = files;
		Gdx.gl = Gdx.gl10 = Gdx.gl11 = graphics.gl;
		return graphics.getView();
	}

	private void frame() {
		View view = graphics.getView();
		int width = view.getWidth(), height = view.getHeight();
		if (width <= 0 || height <= 0) return;
		if (width != graphics.getWidth() || height != graphics.getHeight()) {
			graphics.setSize(width, height);
			if (!created) {
				listener.create();
				created = true;
			}
			listener.resize(width, height);
		}
		if (resumePending) {
			resumePending = false;
			listener.resume();
		}
		graphics.updateTime();

		executedRunnables.addAll(runnables);
		runnables.clear();
		for (int i = 0; i < executedRunnables.size(); i++)
			executedRunnables.get(i).run();
		executedRunnables.clear();

		input.processEvents();
		listener.render();
		view.invalidate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumePending = created;
		running = true;
		handler.removeCallbacks(frameLoop);
		handler.post(frameLoop);
	}

	@Override
	protected void onPause() {
		running = false;
		handler.removeCallbacks(frameLoop);
		if (created) listener.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		running = false;
		handler.removeCallbacks(frameLoop);
		if (created) listener.dispose();
		super.onDestroy();
	}

	/** Hands key events to the input; a caught back key goes no further. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (input.onKey(keyCode, true)) return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (input.onKey(keyCode, false)) return true;
		return super.onKeyUp(keyCode, event);
	}

	/** While the back key is caught, back is a key press for the game instead of a close. */
	@Override
	public void onBackPressed() {
		if (input.isCatchBackKey()) {
			input.onKey(Keys.BACK, true);
			input.onKey(Keys.BACK, false);
			return;
		}
		super.onBackPressed();
	}

	@Override
	public ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public Preferences getPreferences(String name) {
		return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	@Override
	public void error(String tag, String message) {
		Log.e(tag, message);
	}

	@Override
	public void error(String tag, String message, Throwable exception) {
		Log.e(tag, message, exception);
	}

	@Override
	public void debug(String tag, String message) {
		Log.d(tag, message);
	}

	@Override
	public void postRunnable(Runnable runnable) {
		runnables.add(runnable);
	}

	/** Finishes the activity (after the current frame). */
	@Override
	public void exit() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		});
	}
}
