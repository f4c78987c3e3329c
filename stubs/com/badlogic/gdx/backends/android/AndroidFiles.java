// Stand-in for libGDX 0.9 AndroidFiles: internal files from the app's assets.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

/**
 * Gdx.files on Android: internal paths are read from the activity's AssetManager.
 */
public class AndroidFiles implements Files {
	private final AssetManager assets;

	public AndroidFiles(AssetManager assets) {
		this.assets = assets;
	}

	@Override
	public FileHandle internal(String path) {
		return new FileHandle(assets, path, FileType.Internal);
	}

	/** The AssetManager the internal files come from (e.g. for Typeface.createFromAsset). */
	public AssetManager getAssets() {
		return assets;
	}
}
