// Stand-in for libGDX 0.9 Logger: only what this game calls.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.Gdx;

/**
 * Logs through Gdx.app under a tag when its level allows the message.
 */
public class Logger {
	public static final int INFO = 2;
	public static final int DEBUG = 3;

	private final String tag;
	private final int level;

	public Logger(String tag, int level) {
		this.tag = tag;
		this.level = level;
	}

	public void info(String message) {
		if (level >= INFO) Gdx.app.log(tag, message);
	}
}
