/*
 * Holds the scrolling row of mode tiles, copies the selected index into the global game state and
 * draws the tile parts in layers around the scrolled content. Each frame, draw copies its own
 * bounds into the three layer groups and has every tile recompute its parts. It then draws the
 * layers in a fixed order, so the rounded corners in ui end up on top.
 */
package pl.wellafen.gyro.modeselect.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.interfaces.Scrollable;
import pl.wellafen.sub.vision.actors.SEIndicator;

public class MSScrollable extends Scrollable {

	public Group first = new Group();
	public Group ui = new Group();
	public Group locked = new Group();

	public MSScrollable(float scrollSens, SEIndicator indicator) {
		super(scrollSens, indicator);

	}

	@Override
	protected int setS(int s) {
		// Storing the index before delegating makes scrolling to a tile also choose it as the
		// active mode.
		GYRO.gState.aMode = s;
		return super.setS(s);
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		first.x = ui.x = locked.x = x;
		first.y = ui.y = locked.y = y;
		first.width = ui.width = locked.width = width;
		first.height = ui.height = locked.height = height;
		
		// With transform off, the layer groups draw their children under the batch's current
		// matrix.
		first.transform = ui.transform = locked.transform = false;
		
		// Tiles are refreshed before any layer draws, so every layer uses this frame's scroll
		// offset.
		for (int i = 0, sz = children.size(); i < sz; i++) {
			spriteBatch.getTransformMatrix().getTranslation(GYRO.tmp3);
			((ModeTile)children.get(i)).call(3);
		}
		
		first.draw(spriteBatch, parentAlpha);
		spriteBatch.flush();
		// The indicator follows the batch translation rather than this actor's own x and y.
		spriteBatch.getTransformMatrix().getTranslation(GYRO.tmp3);
		indicator.x = GYRO.tmp3.x;
		indicator.y = GYRO.tmp3.y+950;
		indicator.draw(spriteBatch, parentAlpha);
		super.draw(spriteBatch, parentAlpha);
		locked.draw(spriteBatch, parentAlpha);
		GYRO.mSelect.gameMode.draw(spriteBatch, parentAlpha);
		ui.draw(spriteBatch, parentAlpha);
	}
	
	public void reloadAllChildreensPositions(){
		// ModeTile.call, as shown, does not read its reason argument.
		for (int i = 0, sz = children.size(); i < sz; i++) {
			((ModeTile)children.get(i)).call(2);
		}
	}

}
