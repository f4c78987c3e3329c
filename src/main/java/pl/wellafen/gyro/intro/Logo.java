/*
 * Actor that draws the intro logo sprite centred on its x and y, only while visible, with its
 * alpha multiplied by the parent's; its size comes from the sprite and it never takes hits.
 */
package pl.wellafen.gyro.intro;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class Logo extends SActor{
	private SSprite logo;
	
	public Logo(){
		logo = new SSprite(GYRO.art.atlas.createSprite("int", 0));
		width = logo.getWidth();
		height = logo.getHeight();
	}
	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		if(visible){
			logo.setPosition(x-logo.getWidth()/2, y-logo.getHeight()/2);
			logo.alpha = alpha;
			logo.draw(sbatch, alpha*parentAlpha);
		}
	}
	@Override
	public Actor hit(float x, float y) {
		return null;
	}
}
