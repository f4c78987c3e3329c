// Stand-in for libGDX 0.9 AndroidPreferences: Preferences kept in SharedPreferences.
package com.badlogic.gdx.backends.android;

import java.util.Map;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

/**
 * The put methods collect changes in an editor; flush() commits them. The get methods read what
 * was committed.
 */
public class AndroidPreferences implements Preferences {
	private final SharedPreferences sharedPrefs;
	private SharedPreferences.Editor editor;

	public AndroidPreferences(SharedPreferences preferences) {
		sharedPrefs = preferences;
	}

	private SharedPreferences.Editor edit() {
		if (editor == null) editor = sharedPrefs.edit();
		return editor;
	}

	@Override
	public void putBoolean(String key, boolean val) {
		edit().putBoolean(key, val);
	}

	@Override
	public void putInteger(String key, int val) {
		edit().putInt(key, val);
	}

	@Override
	public void putLong(String key, long val) {
		edit().putLong(key, val);
	}

	@Override
	public void putString(String key, String val) {
		edit().putString(key, val);
	}

	@Override
	public boolean getBoolean(String key, boolean defValue) {
		return sharedPrefs.getBoolean(key, defValue);
	}

	@Override
	public int getInteger(String key) {
		return sharedPrefs.getInt(key, 0);
	}

	@Override
	public int getInteger(String key, int defValue) {
		return sharedPrefs.getInt(key, defValue);
	}

	@Override
	public long getLong(String key) {
		return sharedPrefs.getLong(key, 0);
	}

	@Override
	public long getLong(String key, long defValue) {
		return sharedPrefs.getLong(key, defValue);
	}

	@Override
	public String getString(String key, String defValue) {
		return sharedPrefs.getString(key, defValue);
	}

	@Override
	public Map<String, ?> get() {
		return sharedPrefs.getAll();
	}

	@Override
	public void flush() {
		if (editor != null) {
			editor.commit();
			editor = null;
		}
	}
}
