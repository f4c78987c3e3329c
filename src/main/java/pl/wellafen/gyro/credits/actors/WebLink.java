/*
 * Invisible credits actor that opens its link field's URL on touch unless GYRO.BLOCK_INPUT is set.
 */
package pl.wellafen.gyro.credits.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class WebLink extends SActor {
	public String link;
	
	@Override
	public void draw(SpriteBatch sbatch, float superAlpha) {	
	}
	
	@Override
	public boolean touchDown(float tx, float ty, int pointer) {
		if (!GYRO.BLOCK_INPUT) {
			GYRO.nat.goToURL(link);
		}
		return true;
	}
	
	@Override
	public Actor hit(float tx, float ty) {
		// Only the vertical band 0..height is tested, so any x in that row hits.
		return (ty >= 0 && ty <= height) ? this : null;
	}
}
