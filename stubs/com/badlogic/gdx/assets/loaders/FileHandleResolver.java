// Stand-in for libGDX 0.9 FileHandleResolver.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;

/**
 * Turns an asset file name into a file handle.
 */
public interface FileHandleResolver {
	public FileHandle resolve(String fileName);
}
