// Stand-in for libGDX 0.9 Files: only internal files (the app's assets) are used.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/**
 * Gives FileHandles; an internal path is relative to the app's assets folder.
 */
public interface Files {
	public enum FileType {
		/** A file in the app's assets, read-only. */
		Internal
	}

	public FileHandle internal(String path);
}
