// Stand-in for the old libGDX 0.9 scene2d Actor (public fields, hit and touch callbacks).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A node of the stage's tree. x and y place the actor in its parent; scale and rotation (degrees,
 * counter-clockwise) apply about the origin, which is relative to x and y. Touch coordinates
 * given to hit and the touch methods are in this actor's own coordinates.
 */
public abstract class Actor {
	public Group parent;

	public float x;
	public float y;
	public float width;
	public float height;
	public float originX;
	public float originY;
	public float scaleX = 1;
	public float scaleY = 1;
	public float rotation;
	public final Color color = new Color(1, 1, 1, 1);

	/** Invisible actors are neither drawn nor touched through their group. */
	public boolean visible = true;
	/** Untouchable actors are skipped when a group looks for the actor under a touch. */
	public boolean touchable = true;

	/**
	 * Draws the actor. The batch is between begin() and end(); parentAlpha is the alpha of the
	 * groups above, which the actor multiplies in.
	 */
	public abstract void draw(SpriteBatch batch, float parentAlpha);

	/** The actor at the point (in this actor's coordinates), or null if the point misses it. */
	public abstract Actor hit(float x, float y);

	/**
	 * Called when hit() found this actor under a new touch. Returning true takes the pointer's
	 * focus: touchDragged and touchUp of that pointer then come to this actor.
	 */
	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void touchDragged(float x, float y, int pointer) {
	}

	/** Called by Stage.act through the groups; does nothing by default. */
	public void act(float delta) {
	}
}
