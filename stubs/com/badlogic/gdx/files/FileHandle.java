// Stand-in for libGDX 0.9 FileHandle: internal files read from the app's assets.
package com.badlogic.gdx.files;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * A path in the app's assets. Paths use '/' and have no leading slash; "" is the assets root.
 */
public class FileHandle {
	private final AssetManager assets;
	private final String path;
	private final FileType type;

	public FileHandle(AssetManager assets, String path, FileType type) {
		this.assets = assets;
		this.path = path.replace('\\', '/');
		this.type = type;
	}

	public String path() {
		return path;
	}

	/** The last part of the path. */
	public String name() {
		int slash = path.lastIndexOf('/');
		return slash < 0 ? path : path.substring(slash + 1);
	}

	/** The text after the last dot of the name, or "" if it has none. */
	public String extension() {
		String name = name();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	public String nameWithoutExtension() {
		String name = name();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	public FileType type() {
		return type;
	}

	/** The folder holding this file; the parent of a top-level name is the assets root "". */
	public FileHandle parent() {
		int slash = path.lastIndexOf('/');
		return new FileHandle(assets, slash < 0 ? "" : path.substring(0, slash), type);
	}

	public FileHandle child(String name) {
		return new FileHandle(assets, path.length() == 0 ? name : path + "/" + name, type);
	}

	/** A file with the given name in the same folder. */
	public FileHandle sibling(String name) {
		return parent().child(name);
	}

	/** Whether the file can be opened. */
	public boolean exists() {
		try {
			assets.open(path).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** A new stream on the file's bytes; the caller closes it. */
	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + path + " (" + type + ")", e);
		}
	}

	public byte[] readBytes() {
		InputStream in = read();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + path, e);
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
			}
		}
	}

	/** The file's text, read as UTF-8. */
	public String readString() {
		return new String(readBytes(), StandardCharsets.UTF_8);
	}

	@Override
	public String toString() {
		return path;
	}
}
