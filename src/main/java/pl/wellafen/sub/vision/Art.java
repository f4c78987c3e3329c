/*
 * Loads and holds the game's textures, fonts and sounds, merging every atlas's regions into the
 * single shared atlas that other code queries by name and index. The constructor builds that atlas
 * from the two startup atlases and loadFonts creates the fonts drawn from it.
 * startAsyncAssetLoading then queues the remaining atlases, font textures and sounds on an
 * AssetManager. tick must be called repeatedly; once the manager reports everything loaded, it
 * merges the atlases, builds the fonts and the SSound table, calls GYRO.me.initScreens() and sets
 * GYRO.intro.assetsLoaded.
 */
package pl.wellafen.sub.vision;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.audio.SSound;
import pl.wellafen.sub.vision.fonts.BFonts;

public class Art implements AssetErrorListener {
	public AssetManager manager;
	public TextureAtlas atlas;

	private static final String FONTS_SRC = "fonts/";
	/**
	 * Font base names, indexed by the F_ constants below; file names are built as "fonts/" + name
	 * + ".fnt" or "_0.png".
	 */
	private static final String[] F_SRC = new String[] { "circ", "postface", "bebas", "tiny", "small" }; 
	public static final String T_GME = "gme";
	public static final String T_MEN = "men";
	public static final int F_CIRCULA = 0;
	public static final int F_POSTFACE = 1;
	public static final int F_BEBAS = 2;
	public static final int F_TINY = 3;
	public static final int F_SMALL = 4;
	public static BFonts fonts[] = new BFonts[F_SRC.length];

	public static SSound sound;
	public boolean loadingStatus = false;

	/**
	 * Paths of queued atlases still to be merged into atlas; queuedFA holds queued font textures.
	 */
	private Array<String> queuedTA = new Array<String>(false, 8);
	private Array<String> queuedFA = new Array<String>(false, 8);

	public Art () {
		loadingStatus = false;

		atlas = new TextureAtlas(Gdx.files.internal("textures/static/static"));
		TextureAtlas ta = new TextureAtlas(Gdx.files.internal("textures/int/int"));
		for (AtlasRegion ar : ta.getRegions()) {
			// The index is copied onto the new region so lookups by name and index, such as
			// findRegion("small", 0), find it.
			atlas.addRegion(ar.name, ar).index = ar.index;
		}
	}

	public void loadFonts () {
		fonts[F_SMALL] = new BFonts(Gdx.files.internal(FONTS_SRC + F_SRC[F_SMALL] + ".fnt"), atlas.findRegion("small", 0), false);
		// Digits get equal widths so changing numbers do not shift the text around them.
		fonts[F_SMALL].setFixedWidthGlyphs("0123456789");
		fonts[F_TINY] = new BFonts(Gdx.files.internal(FONTS_SRC + F_SRC[F_TINY] + ".fnt"), atlas.findRegion("tiny", 0), false);
		fonts[F_TINY].setFixedWidthGlyphs("0123456789");
	}

	public void startAsyncAssetLoading () {
		// The resolver picks texture files by screen size, using the listed suffixes for 320x480,
		// 480x800 and 768x1270.
		ResolutionFileResolver.Resolution res[] = new ResolutionFileResolver.Resolution[] {
				new ResolutionFileResolver.Resolution(320, 480, ".320480"),
				new ResolutionFileResolver.Resolution(480, 800, ".480800"),
				new ResolutionFileResolver.Resolution(768, 1270, ".7681270")
		};
		ResolutionFileResolver resolver = new ResolutionFileResolver(new InternalFileHandleResolver(), res);
		manager = new AssetManager();
		manager.setLoader(Texture.class, new TextureLoader(resolver));
		manager.setErrorListener(this);
		// Lets libGDX reload these managed textures if the graphics context is lost.
		Texture.setAssetManager(manager);

		load("textures/game/game", TextureAtlas.class);
		load("textures/ui/ui", TextureAtlas.class);
		load("textures/ui2/ui2", TextureAtlas.class);
		load(FONTS_SRC + F_SRC[F_CIRCULA] + "_0.png", Texture.class);
		load(FONTS_SRC + F_SRC[F_POSTFACE] + "_0.png", Texture.class);
		load(FONTS_SRC + F_SRC[F_BEBAS] + "_0.png", Texture.class);

		for (int i=0;i<SSound.src.length;i++) {
			load("sounds/" + SSound.src[i][0] + ".ogg", Sound.class);
			load("sounds/8bit/" + SSound.src[i][1] + ".ogg", Sound.class);
		}
	}

	/**
	 * Sounds are only loaded here; tick fetches them by path. Textures go to queuedFA and every
	 * other type goes to queuedTA.
	 */
	public <T> void load (String fileName, Class<T> type) {
		manager.load(fileName, type);
		if (type.equals(Texture.class)) {
			queuedFA.add(fileName);
		} else if (!type.equals(Sound.class)) {
			queuedTA.add(fileName);
		}
	}

	public void tick () {
		if (manager == null)
			return;

		// update() returns true only once every queued asset has finished loading.
		loadingStatus = manager.update();

		if (!loadingStatus || GYRO.intro.assetsLoaded)
			return;

		if (queuedTA.size > 0) {
			int i;
			for (i=0;i<queuedTA.size;i++) {
				if (manager.isLoaded(queuedTA.get(i))) {
					TextureAtlas ta = manager.get(queuedTA.get(i), TextureAtlas.class);
					for (AtlasRegion ar : ta.getRegions()) {
						atlas.addRegion(ar.name, ar).index = ar.index;
					}
					// Decrementing i after removal keeps the next entry from being skipped.
					queuedTA.removeIndex(i--);
				}
			}
			for (i=0;i<queuedFA.size;i++) {
				if (manager.isLoaded(queuedFA.get(i))) {
					int j;
					for (j=0;j<F_SRC.length;j++) {
						// Finds the font slot for this texture, e.g. "fonts/bebas_0.png" matches j
						// = 2, F_BEBAS.
						if (queuedFA.get(i).equalsIgnoreCase(FONTS_SRC + F_SRC[j] + "_0.png"))
							break;
					}
					fonts[j] = new BFonts(Gdx.files.internal(FONTS_SRC + F_SRC[j] + ".fnt"),
							new TextureRegion(manager.get(queuedFA.get(i), Texture.class)), false);
					// Linear filtering keeps the scaled font glyphs smooth.
					fonts[j].getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					fonts[j].setFixedWidthGlyphs("0123456789");
					queuedFA.removeIndex(i--);
				}
			}

			loadFonts();
			sound = new SSound(); 
			for (i=0;i<SSound.src.length;i++) {
				sound.sounds[i][0] = manager.get("sounds/" + SSound.src[i][0] + ".ogg", Sound.class); 
				sound.sounds[i][1] = manager.get("sounds/8bit/" + SSound.src[i][1] + ".ogg", Sound.class);
			}
			GYRO.me.initScreens();
			// The intro's flag is set only once both queues are empty, which also stops later
			// ticks from running this block.
			if (queuedTA.size == 0 && queuedFA.size == 0)
				GYRO.intro.assetsLoaded = true;
		}
	}

	@Override public void error (String fileName, Class type, Throwable t) {
		Gdx.app.error("Art", "Could not load asset '" + fileName + "'", (Exception)t);
	}
}
