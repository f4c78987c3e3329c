package pl.wellafen.sub.vision.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import pl.wellafen.gyro.GYRO;

/**
 * Sprite with its own alpha, which callers pass to draw(batch, alpha) (tween type 0 of
 * SpriteAccessor).
 */
public class SSprite extends Sprite {

	public float alpha = 1;

	public SSprite() {
		super();
	}

	public SSprite(Sprite sprite) {
		super(sprite);
	}

	/**
	 * Shows the region at its own size. Position, origin, scale, rotation and colour are kept.
	 */
	public void loadRegion(AtlasRegion region) {
		setRegion(region);
		setSize(Math.abs(region.getRegionWidth()), Math.abs(region.getRegionHeight()));
	}

	/**
	 * Swaps in region idx of name from the game atlas.
	 */
	public void loadSprite(String name, int idx) {
		loadRegion(GYRO.art.atlas.findRegion(name, idx));
	}
}
