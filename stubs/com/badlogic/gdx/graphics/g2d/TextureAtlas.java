// Stand-in for libGDX 0.9 TextureAtlas: reads libGDX's atlas text format; only what this game calls.
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Named regions of one or more page images. The pack file holds, for each page: a blank line,
 * the image file name (beside the pack file), the page lines (size, format, filter, repeat), then
 * for each region its name and the lines rotate, xy, size, orig, offset, index. Rotated regions and
 * stripped whitespace are read but not drawn differently.
 */
public class TextureAtlas {
	private final Array<AtlasRegion> regions = new Array<AtlasRegion>();

	/** Reads the pack file and loads its pages from the same folder. */
	public TextureAtlas(FileHandle packFile) {
		this(new TextureAtlasData(packFile, packFile.parent(), false));
	}

	/** Builds the regions of read data; pages whose texture is not set yet are loaded from their file. */
	public TextureAtlas(TextureAtlasData data) {
		for (TextureAtlasData.Page page : data.pages)
			if (page.texture == null) page.texture = new Texture(page.textureFile);
		for (TextureAtlasData.Region r : data.regions) {
			AtlasRegion region = new AtlasRegion(r.page.texture, r.left, r.top, r.width, r.height);
			region.name = r.name;
			region.index = r.index;
			region.offsetX = r.offsetX;
			region.offsetY = r.offsetY;
			region.originalWidth = r.originalWidth;
			region.originalHeight = r.originalHeight;
			region.rotate = r.rotate;
			regions.add(region);
		}
	}

	/** Adds the whole of the given region under the name, with index -1. */
	public AtlasRegion addRegion(String name, TextureRegion textureRegion) {
		AtlasRegion region = new AtlasRegion(textureRegion.texture, textureRegion.regionX, textureRegion.regionY,
			textureRegion.regionWidth, textureRegion.regionHeight);
		region.name = name;
		region.index = -1;
		regions.add(region);
		return region;
	}

	public Array<AtlasRegion> getRegions() {
		return regions;
	}

	/** The first region with the name, or null. */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion region : regions)
			if (region.name.equals(name)) return region;
		return null;
	}

	/** The first region with the name and index, or null. */
	public AtlasRegion findRegion(String name, int index) {
		for (AtlasRegion region : regions)
			if (region.name.equals(name) && region.index == index) return region;
		return null;
	}

	/** A new sprite of the region, or null when there is none. */
	public Sprite createSprite(String name) {
		AtlasRegion region = findRegion(name);
		return region == null ? null : new Sprite(region);
	}

	/** A new sprite of the region, or null when there is none. */
	public Sprite createSprite(String name, int index) {
		AtlasRegion region = findRegion(name, index);
		return region == null ? null : new Sprite(region);
	}

	/** A region of a page, with the data the pack file gave it. */
	public static class AtlasRegion extends TextureRegion {
		public String name;
		/** The number after the name's underscore in the packed image name, or -1. */
		public int index;
		public float offsetX, offsetY;
		public int packedWidth, packedHeight;
		public int originalWidth, originalHeight;
		public boolean rotate;

		public AtlasRegion(Texture texture, int x, int y, int width, int height) {
			super(texture, x, y, width, height);
			packedWidth = width;
			packedHeight = height;
			originalWidth = width;
			originalHeight = height;
		}
	}

	/** The pages and regions of a pack file, read before any page image is loaded. */
	public static class TextureAtlasData {
		final Array<Page> pages = new Array<Page>();
		final Array<Region> regions = new Array<Region>();

		public TextureAtlasData(FileHandle packFile, FileHandle imagesDir, boolean flip) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read(), StandardCharsets.UTF_8), 64);
			try {
				Page page = null;
				Region region = null;
				String line;
				while ((line = reader.readLine()) != null) {
					String text = line.trim();
					if (text.length() == 0) {
						page = null;
						region = null;
						continue;
					}
					if (page == null) {
						page = new Page();
						page.textureFile = imagesDir.child(text);
						pages.add(page);
						continue;
					}
					int colon = text.indexOf(':');
					String key = colon < 0 ? null : text.substring(0, colon).trim();
					if (key == null || !isKey(key)) {
						region = new Region();
						region.page = page;
						region.name = text;
						regions.add(region);
						continue;
					}
					// Page lines come before the first region; only region lines are kept.
					if (region == null) continue;
					String[] v = text.substring(colon + 1).split(",");
					if (key.equals("rotate")) {
						region.rotate = Boolean.parseBoolean(v[0].trim());
					} else if (key.equals("xy")) {
						region.left = Integer.parseInt(v[0].trim());
						region.top = Integer.parseInt(v[1].trim());
					} else if (key.equals("size")) {
						region.width = Integer.parseInt(v[0].trim());
						region.height = Integer.parseInt(v[1].trim());
						region.originalWidth = region.width;
						region.originalHeight = region.height;
					} else if (key.equals("orig")) {
						region.originalWidth = Integer.parseInt(v[0].trim());
						region.originalHeight = Integer.parseInt(v[1].trim());
					} else if (key.equals("offset")) {
						region.offsetX = Integer.parseInt(v[0].trim());
						region.offsetY = Integer.parseInt(v[1].trim());
					} else if (key.equals("index")) {
						region.index = Integer.parseInt(v[0].trim());
					}
				}
			} catch (IOException e) {
				throw new GdxRuntimeException("Error reading pack file: " + packFile.path(), e);
			} finally {
				try {
					reader.close();
				} catch (IOException ignored) {
				}
			}
		}

		public Array<Page> getPages() {
			return pages;
		}

		private static boolean isKey(String key) {
			return key.equals("size") || key.equals("format") || key.equals("filter") || key.equals("repeat")
				|| key.equals("rotate") || key.equals("xy") || key.equals("orig") || key.equals("offset")
				|| key.equals("index") || key.equals("split") || key.equals("pad");
		}

		public static class Page {
			public FileHandle textureFile;
			public Texture texture;
		}

		static class Region {
			Page page;
			String name;
			int index = -1;
			boolean rotate;
			int left, top, width, height;
			int offsetX, offsetY, originalWidth, originalHeight;
		}
	}
}
