/*
 * Draws an SSprite by copying the actor's scale, position, color, origin and rotation into it on
 * each draw; the actor never receives hits.
 */
package pl.wellafen.sub.vision.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class SpriteActor extends SActor {

	public SSprite sprite;
	
	public boolean expiliteDisableBlending = false;	
	
	public SpriteActor(SSprite sprite) {
		this.sprite = sprite;
		width = sprite.getWidth();
		height = sprite.getHeight();
	}
	
	@Override
	public Actor hit (float x, float y) {return null;}

	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
       if(visible) {
		sprite.setScale(scaleX, scaleY);
		sprite.setPosition(x, y);
		sprite.setColor(color);
		sprite.setOrigin(originX, originY);
		sprite.setRotation(rotation);
		if(expiliteDisableBlending)
			sbatch.disableBlending();
		// Alpha is actor, parent and sprite alpha multiplied together. Blending is re-enabled
		// after the draw whenever expiliteDisableBlending turned it off.
		sprite.draw(sbatch, alpha*parentAlpha*sprite.alpha);
		if(expiliteDisableBlending)
			sbatch.enableBlending();
       }
	}
	
	/**
	 * Offsets are half the gap between the screen and 700 by 1280, so an 800-wide screen gives x
	 * -50.
	 */
	public void fillScreen() {
		x = -(GYRO.SCREEN_WIDTH-700f)/2f;
		y = -(GYRO.SCREEN_HEIGHT-1280f)/2f;
		scaleX = GYRO.SCREEN_WIDTH/width;
		scaleY = GYRO.SCREEN_HEIGHT/height;
	}
	
}
