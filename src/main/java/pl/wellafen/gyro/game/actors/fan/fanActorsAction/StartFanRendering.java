/*
 * An actor that renders nothing itself; when drawn, it binds the texture behind atlas region "gme"
 * index 0, so whatever is drawn right after it in the same group finds that texture bound.
 */
package pl.wellafen.gyro.game.actors.fan.fanActorsAction;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class StartFanRendering extends SActor {

	private Texture texture = GYRO.art.atlas.findRegion("gme", 0).getTexture();
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		texture.bind();
	}

}
