// Stand-in for libGDX 0.9 Texture: a decoded PNG held as an Android Bitmap.
package com.badlogic.gdx.graphics;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * The image of a file, decoded with BitmapFactory. The Canvas renderer draws its pixels.
 */
public class Texture {
	public enum TextureFilter {
		Nearest, Linear
	}

	private final Bitmap bitmap;

	public Texture(FileHandle file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inScaled = false;
		InputStream in = file.read();
		try {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
			}
		}
		if (bitmap == null) throw new GdxRuntimeException("Couldn't decode image: " + file.path());
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/** The decoded pixels, for the renderer. */
	public Bitmap getBitmap() {
		return bitmap;
	}

	/** Does nothing: mesh drawing uses vertex colours only, and the game binds a plain-colour region. */
	public void bind() {
	}

	/** Does nothing: the renderer always draws bitmaps filtered. */
	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	/** Does nothing: there is no GL context to lose, so textures never reload. */
	public static void setAssetManager(AssetManager manager) {
	}
}
