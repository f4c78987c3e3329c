/*
 * Shows a row of dot sprites, one per constructor count, laid out and scaled in draw and
 * highlighted by setSelected.
 */
package pl.wellafen.sub.vision.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.sprites.SSprite;

public class SEIndicator extends Group {

	public SpriteActor[] dots;
	
	public SEIndicator(int dot_count) {
		dots = new SpriteActor[dot_count];

		for(int i = 0; i < dot_count; i++) {
			dots[i] = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 38)));
			dots[i].sprite.setOrigin(0, 0);
			dots[i].color.set(GYRO.SCREEN_COLORS[0]);
			
			addActor(dots[i]);
		}
	}
	
	public void draw (SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		for(int i = 0; i < dots.length; i++) {
			// Each dot's height is scaled to the group height. With height 20, width 200 and three
			// dots, the row spans 3*20+2*30 = 120, so the dots start at x 40, 90 and 140. These
			// are set after super.draw, so a change shows on the next frame.
			dots[i].scaleX = dots[i].scaleY = height/dots[i].sprite.getHeight();
			dots[i].x = (width - height*dots.length - (dots.length-1)*30)/2 + (height+30)*i;
			dots[i].y = 0;
		}
	}

	/**
	 * Any index outside the range leaves every dot at half alpha.
	 */
	public void setSelected(int i) {
		for(int j = 0; j < dots.length; j++) {
			if(j == i)
				dots[j].alpha = 1;
			else 
				dots[j].alpha = 0.5f;
		}
	}
}
