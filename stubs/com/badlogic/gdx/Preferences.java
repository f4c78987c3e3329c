// Stand-in for libGDX 0.9 Preferences: only what this game calls.
package com.badlogic.gdx;

import java.util.Map;

/**
 * Named values that survive restarts. Put values are stored (and seen by the getters) once
 * flush() is called.
 */
public interface Preferences {
	public void putBoolean(String key, boolean val);

	public void putInteger(String key, int val);

	public void putLong(String key, long val);

	public void putString(String key, String val);

	public boolean getBoolean(String key, boolean defValue);

	/** The value, or 0 when the key is absent. */
	public int getInteger(String key);

	public int getInteger(String key, int defValue);

	/** The value, or 0 when the key is absent. */
	public long getLong(String key);

	public long getLong(String key, long defValue);

	public String getString(String key, String defValue);

	/** A copy of all stored values. */
	public Map<String, ?> get();

	public void flush();
}
