// Stand-in for libGDX 0.9 ResolutionFileResolver: only what this game calls.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

/**
 * Picks the largest resolution that fits the screen (Gdx.graphics size, either orientation) and
 * resolves "dir/name" to "dir/suffix/name", or to the plain name when that file does not exist.
 */
public class ResolutionFileResolver implements FileHandleResolver {
	public static class Resolution {
		public final int portraitWidth;
		public final int portraitHeight;
		public final String suffix;

		public Resolution(int portraitWidth, int portraitHeight, String suffix) {
			this.portraitWidth = portraitWidth;
			this.portraitHeight = portraitHeight;
			this.suffix = suffix;
		}
	}

	protected final FileHandleResolver baseResolver;
	protected final Resolution[] descriptors;

	public ResolutionFileResolver(FileHandleResolver baseResolver, Resolution... descriptors) {
		this.baseResolver = baseResolver;
		this.descriptors = descriptors;
	}

	@Override
	public FileHandle resolve(String fileName) {
		Resolution best = choose(descriptors);
		int slash = fileName.lastIndexOf('/');
		String path = fileName.substring(0, slash + 1) + best.suffix + "/" + fileName.substring(slash + 1);
		FileHandle handle = baseResolver.resolve(path);
		if (!handle.exists()) handle = baseResolver.resolve(fileName);
		return handle;
	}

	/** The first descriptor, or the largest one no bigger than the screen. */
	public static Resolution choose(Resolution... descriptors) {
		int width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
		// Compared in portrait: the shorter side with the portrait width.
		int w = Math.min(width, height), h = Math.max(width, height);
		Resolution best = descriptors[0];
		for (Resolution other : descriptors) {
			if (w >= other.portraitWidth && other.portraitWidth >= best.portraitWidth && h >= other.portraitHeight
				&& other.portraitHeight >= best.portraitHeight) best = other;
		}
		return best;
	}
}
