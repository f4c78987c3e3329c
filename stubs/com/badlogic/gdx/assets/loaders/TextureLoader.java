// Stand-in for libGDX 0.9 TextureLoader: loads a Texture from the file its resolver gives.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

/**
 * Loads textures at once (there is no GL upload to wait for).
 */
public class TextureLoader {
	private final FileHandleResolver resolver;

	public TextureLoader(FileHandleResolver resolver) {
		this.resolver = resolver;
	}

	public FileHandle resolve(String fileName) {
		return resolver.resolve(fileName);
	}

	/** Decodes the resolved file. */
	public Texture load(String fileName) {
		return new Texture(resolve(fileName));
	}
}
