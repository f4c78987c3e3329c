// Stand-in for libGDX 0.9 AssetManager: loads queued textures, atlases and sounds; only what this game calls.
package com.badlogic.gdx.assets;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.SilentSound;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * load() queues a file; update() loads everything queued and returns true. Textures, and the page
 * images of atlases, go through the Texture loader (setLoader can give one with another
 * resolver); atlases and sounds are internal files. A sound is a {@link SilentSound} of a file
 * that exists. An asset that fails goes to the error listener (or, without one, is thrown) and is
 * not loaded.
 */
public class AssetManager {
	@SuppressWarnings("rawtypes")
	private final Map<String, Class> queue = new LinkedHashMap<String, Class>();
	private final Map<String, Object> assets = new HashMap<String, Object>();
	private TextureLoader textureLoader = new TextureLoader(new InternalFileHandleResolver());
	private AssetErrorListener listener;

	public <T> void load(String fileName, Class<T> type) {
		if (!assets.containsKey(fileName)) queue.put(fileName, type);
	}

	/** Only the Texture loader can be replaced. */
	public <T> void setLoader(Class<T> type, TextureLoader loader) {
		if (type == Texture.class) textureLoader = loader;
	}

	public void setErrorListener(AssetErrorListener listener) {
		this.listener = listener;
	}

	/** Loads all queued assets; returns true as nothing is left to load. */
	@SuppressWarnings("rawtypes")
	public boolean update() {
		while (!queue.isEmpty()) {
			Map.Entry<String, Class> next = queue.entrySet().iterator().next();
			String fileName = next.getKey();
			Class type = next.getValue();
			queue.remove(fileName);
			try {
				assets.put(fileName, loadAsset(fileName, type));
			} catch (RuntimeException e) {
				if (listener == null) throw e;
				listener.error(fileName, type, e);
			}
		}
		return true;
	}

	public boolean isLoaded(String fileName) {
		return assets.containsKey(fileName);
	}

	public <T> T get(String fileName, Class<T> type) {
		Object asset = assets.get(fileName);
		if (asset == null) throw new GdxRuntimeException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}

	private Object loadAsset(String fileName, Class<?> type) {
		if (type == Texture.class) return textureLoader.load(fileName);
		if (type == TextureAtlas.class) {
			FileHandle packFile = Gdx.files.internal(fileName);
			TextureAtlasData data = new TextureAtlasData(packFile, packFile.parent(), false);
			for (TextureAtlasData.Page page : data.getPages())
				page.texture = textureLoader.load(page.textureFile.path());
			return new TextureAtlas(data);
		}
		if (type == Sound.class) {
			if (!Gdx.files.internal(fileName).exists()) throw new GdxRuntimeException("Sound file not found: " + fileName);
			return new SilentSound(fileName);
		}
		throw new GdxRuntimeException("No loader for type: " + type.getSimpleName());
	}
}
