/*
 * An actor whose draw method does nothing, so it takes a place in a group's drawing order without
 * rendering anything.
 */
package pl.wellafen.gyro.game.actors.fan.fanActorsAction;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.sub.vision.stage.actors.SActor;

public class EndFanRendering extends SActor {
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
	}
}
