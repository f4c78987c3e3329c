/*
 * Pause button drawn as a faint sprite that is stretched to the actor's width and height and
 * centred on x,y. Its own hit test calls the screen's call(4) whenever a point falls in a box
 * twice the actor's size, and it still returns null.
 */
package pl.wellafen.gyro.game.actors.buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class BPause extends SActor {

	private SSprite pause;
	
	public BPause() {
		pause = new SSprite(GYRO.art.atlas.createSprite("gme", 26));
		pause.setOrigin(0,0);
	}
	
	@Override
	public void draw(SpriteBatch sbatch, float alpha) {
		pause.setScale(width/pause.getWidth(), height/pause.getHeight());
		// The origin is 0,0, so half the scaled size is subtracted to centre the sprite on x,y.
		pause.setPosition(x - pause.getWidth()*pause.getScaleX()/2, y - pause.getHeight()*pause.getScaleY()/2);
		pause.draw(sbatch, this.alpha * alpha * 0.3f);
	}
	
	@Override
	public Actor hit(float x, float y) {
		float lx = x + width*.5f;
		float ly = y + height*.5f;
		// With lx = x + width/2, this accepts local x in (-width, width), and y likewise; for
		// width 40 that is -40 to 40.
		if (lx > -width*.5f && lx < width*1.5f && ly > -height*.5f && ly < height*1.5f) {
			touchDown(0, 0, 0);
		}
		return null;
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		((GScreen) GYRO.me.getScreen()).call(4);
		return true;
	}
	
}
