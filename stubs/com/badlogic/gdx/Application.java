// Stand-in for libGDX 0.9 Application: only what this game and the engine stand-in call.
package com.badlogic.gdx;

/**
 * The running application, reached through Gdx.app.
 */
public interface Application {
	public enum ApplicationType {
		Android, Desktop
	}

	public static final int LOG_NONE = 0;
	public static final int LOG_DEBUG = 3;
	public static final int LOG_INFO = 2;
	public static final int LOG_ERROR = 1;

	public ApplicationType getType();

	/** Preferences stored under the given name; they survive restarts once flushed. */
	public Preferences getPreferences(String name);

	public void log(String tag, String message);

	public void error(String tag, String message);

	public void error(String tag, String message, Throwable exception);

	public void debug(String tag, String message);

	/** Runs the runnable at the start of the next frame, before render(). */
	public void postRunnable(Runnable runnable);

	/** Ends the application: pause() and dispose() follow as on a normal close. */
	public void exit();
}
