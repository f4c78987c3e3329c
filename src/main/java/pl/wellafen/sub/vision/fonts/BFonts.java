package pl.wellafen.sub.vision.fonts;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One of the game's fonts (Art.fonts), indexed by SText.font.
 */
public class BFonts extends BitmapFont {

	public BFonts(FileHandle fontFile, TextureRegion region, boolean flip) {
		super(fontFile, region, flip);
	}
}
