/*
 * Faint rectangular link button that opens a fixed web address through GYRO.nat on touch. Its size
 * is derived from the sprite each time it is drawn.
 */
package pl.wellafen.buttons.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class BMoreGames extends SActor{
	
	/**
	 * Atlas frame 33 of the "men" region.
	 */
	public SSprite button = new SSprite(GYRO.art.atlas.createSprite("men", 33));

	public BMoreGames() {		
		button.scale(0.7f);
		// Setting the origin to 0, 0 makes the scaled sprite grow from its bottom-left corner, so
		// it lines up with the x, y position and the hit rectangle.
		button.setOrigin(0, 0);		
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		button.setPosition(x, y);
		
		// The size is derived from the scaled sprite, for example a 200 by 100 frame at 0.7 gives
		// 140 by 70. Because width and height are only assigned here, hit depends on draw having
		// run.
		width = button.getWidth() * button.getScaleX();
		height = button.getHeight() * button.getScaleY();
		// Drawn at 30 percent of the parent alpha.
		button.draw(batch, parentAlpha * 0.3f);
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		GYRO.nat.goToURL("https://play.google.com/store/apps/developer?id=Sample+Studio");
		// Claims every touch that reaches it, because hit has already bounded the area.
		return true;
	}
	@Override
	public Actor hit(float x, float y) {
		// Strict bounds: points on the edges, such as x = 0 or x = width, miss.
		if (x > 0 && x< width && y > 0 && y< height) return this; else return null;
	}



}
