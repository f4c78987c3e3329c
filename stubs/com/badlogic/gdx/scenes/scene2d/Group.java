// Stand-in for the old libGDX 0.9 scene2d Group: only what this game calls.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

/**
 * An actor holding child actors, drawn first to last and hit-tested last to first.
 * <p>
 * A transform group (the default) draws its children through the batch's transform matrix: it
 * sets the matrix to its own transform (position, and rotation and scale about the origin) times
 * that of the nearest transform group above it, and puts the old matrix back afterwards. A group
 * drawn on its own, without a parent, uses its own transform only. A group with transform false
 * leaves the matrix alone and draws its children moved by its x and y.
 */
public class Group extends Actor {
	protected final List<Actor> children = new ArrayList<Actor>();
	public boolean transform = true;

	/** Set on a stage's root, so its actors can take touch focus. */
	Stage stage;

	private final Matrix4 worldTransform = new Matrix4();
	private final Matrix4 oldBatchTransform = new Matrix4();
	private final Vector2 point = new Vector2();

	public Group() {
	}

	/** The name is only a label in libGDX; it is not kept. */
	public Group(String name) {
	}

	/** The children, first drawn first. The list is the group's own. */
	public List<Actor> getActors() {
		return children;
	}

	public void addActor(Actor actor) {
		children.add(actor);
		actor.parent = this;
	}

	/** Adds actor right after actorAfter, so it is drawn just above it. */
	public void addActorAfter(Actor actorAfter, Actor actor) {
		children.add(children.indexOf(actorAfter) + 1, actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) actor.parent = null;
	}

	/** Removes actor from this group or from the first group below that holds it. */
	boolean removeActorRecursive(Actor actor) {
		if (children.remove(actor)) {
			actor.parent = null;
			return true;
		}
		for (int i = 0; i < children.size(); i++) {
			Actor child = children.get(i);
			if (child instanceof Group && ((Group) child).removeActorRecursive(actor)) return true;
		}
		return false;
	}

	/** Removes all children. */
	public void clear() {
		for (int i = 0; i < children.size(); i++)
			children.get(i).parent = null;
		children.clear();
	}

	@Override
	public void act(float delta) {
		for (int i = 0; i < children.size(); i++)
			children.get(i).act(delta);
	}

	/** Draws the visible children with parentAlpha times this group's color alpha. */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		parentAlpha *= color.a;
		if (transform) {
			oldBatchTransform.set(batch.getTransformMatrix());
			batch.setTransformMatrix(updateWorldTransform());
			for (int i = 0; i < children.size(); i++) {
				Actor child = children.get(i);
				if (child.visible) child.draw(batch, parentAlpha);
			}
			batch.setTransformMatrix(oldBatchTransform);
		} else {
			float offsetX = x, offsetY = y;
			for (int i = 0; i < children.size(); i++) {
				Actor child = children.get(i);
				if (!child.visible) continue;
				child.x += offsetX;
				child.y += offsetY;
				child.draw(batch, parentAlpha);
				child.x -= offsetX;
				child.y -= offsetY;
			}
		}
	}

	/** Computes and returns the transform from this group's coordinates to the batch's. */
	private Matrix4 updateWorldTransform() {
		Group above = parent;
		while (above != null && !above.transform)
			above = above.parent;
		if (above != null)
			worldTransform.set(above.worldTransform);
		else
			worldTransform.idt();
		worldTransform.translate(x + originX, y + originY, 0);
		worldTransform.rotate(0, 0, 1, rotation);
		worldTransform.scale(scaleX, scaleY, 1);
		worldTransform.translate(-originX, -originY, 0);
		return worldTransform;
	}

	/**
	 * The first child, from the last one back, that is visible and touchable and whose hit() gives
	 * an actor for the point; null if there is none.
	 */
	@Override
	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (!child.touchable || !child.visible) continue;
			toChildCoordinates(child, x, y, point);
			Actor hit = child.hit(point.x, point.y);
			if (hit != null) return hit;
		}
		return null;
	}

	/**
	 * Offers the touch to the children from the last one back: a visible, touchable child whose
	 * hit() is not null gets touchDown in its own coordinates, and the first one that returns true
	 * ends the search. That child takes the pointer's focus unless an actor below it already
	 * took it.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (!child.touchable || !child.visible) continue;
			toChildCoordinates(child, x, y, point);
			float childX = point.x, childY = point.y;
			if (child.hit(childX, childY) == null) continue;
			if (child.touchDown(childX, childY, pointer)) {
				Stage stage = getStage();
				if (stage != null) stage.focus(child, pointer);
				return true;
			}
		}
		return false;
	}

	/** The stage whose root is above this group, or null. */
	private Stage getStage() {
		Group top = this;
		while (top.parent != null)
			top = top.parent;
		return top.stage;
	}

	/**
	 * Turns a point in a group's coordinates into the child's: takes off the child's position and
	 * undoes its rotation and scale about its origin.
	 */
	static void toChildCoordinates(Actor child, float x, float y, Vector2 out) {
		float localX = x - child.x - child.originX;
		float localY = y - child.y - child.originY;
		if (child.rotation != 0) {
			double rad = Math.toRadians(child.rotation);
			float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			float rotatedX = localX * cos + localY * sin;
			float rotatedY = -localX * sin + localY * cos;
			localX = rotatedX;
			localY = rotatedY;
		}
		out.x = localX / child.scaleX + child.originX;
		out.y = localY / child.scaleY + child.originY;
	}
}
