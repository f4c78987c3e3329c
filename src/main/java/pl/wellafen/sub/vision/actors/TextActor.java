/*
 * Draws an SText, pushing width as wrap width, position, color and horizontal scale into it on
 * each draw; the actor never receives hits.
 */
package pl.wellafen.sub.vision.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class TextActor extends SActor {

	public SText text;
	
	public TextActor(SText text) {
		this.text = text;
	}
	
	@Override
	public Actor hit (float x, float y) {return null;}
	
	/**
	 * Only scaleX is set, and draw passes it as the text's single scale.
	 */
	public void setScaleToMatchWidth(float n_width) {
		scaleX = text.getScaleToMatchWidth(n_width);
	}

	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		if(visible) {
			text.wrapWidth = width;
			text.x = x;
			text.y = y;
			text.c.set(this.color);
			text.scale = scaleX;
			text.draw(sbatch, alpha*parentAlpha);
		}			
	}
}
