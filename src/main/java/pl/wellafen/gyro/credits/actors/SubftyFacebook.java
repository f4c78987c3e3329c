/*
 * Credits actor that stretches an atlas sprite over its bounds and opens a fixed social page
 * through the native bridge whenever it is touched.
 */
package pl.wellafen.gyro.credits.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class SubftyFacebook extends SActor {
	private SSprite sprite = new SSprite(GYRO.art.atlas.createSprite(
			"int", 4));
	
	@Override
	public void draw(SpriteBatch sbatch, float superAlpha) {	
		sprite.setPosition(x, y);
		sprite.setScale(width/sprite.getWidth(), height/sprite.getHeight());
		sprite.draw(sbatch, 1);
	}
	
	@Override
	public boolean touchDown(float tx, float ty, int pointer) {
		// Returns true so the stage treats the touch as handled.
		GYRO.nat.goToURL("http://social.example/developer-studio");
		return true;
	}
	
	@Override
	public Actor hit(float tx, float ty) {
		// Same padded hit box as the other badge: it extends 20% past each edge.
		return (tx > -width*0.20f && tx < (width * 1.20f) && ty > -height*0.20f && ty < (height * 1.20f)) ? this : null;
	}
	
}
