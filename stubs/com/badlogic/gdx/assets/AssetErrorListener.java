// Stand-in for libGDX 0.9 AssetErrorListener, in its old three-argument form.
package com.badlogic.gdx.assets;

/**
 * Told about an asset that failed to load; the asset is then not counted as loaded.
 */
public interface AssetErrorListener {
	@SuppressWarnings("rawtypes")
	public void error(String fileName, Class type, Throwable t);
}
