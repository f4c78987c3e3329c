// Stand-in for the old libGDX 0.9 scene2d Stage: only what this game calls.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/**
 * The root group of actors, seen through an orthographic camera that shows the stage size
 * (0..width, 0..height) until the game changes it. As the InputProcessor it turns touches in
 * screen pixels into stage coordinates and offers touch downs to the root. An actor whose
 * touchDown returns true takes the focus of that pointer: that pointer's touchDragged and touchUp
 * then go to it alone, in its own coordinates, until the touch is up or unfocusAll() is called.
 */
public class Stage extends InputAdapter {
	/** Pointers that can hold a focus. */
	private static final int MAX_POINTERS = 20;

	protected final SpriteBatch batch;
	private final float width, height;
	private final OrthographicCamera camera;
	private final Group root;
	private final Actor[] touchFocus = new Actor[MAX_POINTERS];

	private final Vector3 tmp = new Vector3();
	private final Vector2 coords = new Vector2();

	/** A stage with its own SpriteBatch. */
	public Stage(float width, float height, boolean stretch) {
		this(width, height, stretch, new SpriteBatch());
	}

	/** stretch is not used: the game sets the camera's viewport itself on resize. */
	public Stage(float width, float height, boolean stretch, SpriteBatch batch) {
		this.width = width;
		this.height = height;
		this.batch = batch;
		root = new Group();
		root.stage = this;
		camera = new OrthographicCamera();
		camera.viewportWidth = width;
		camera.viewportHeight = height;
		camera.position.set(width / 2, height / 2, 0);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public Group getRoot() {
		return root;
	}

	public Camera getCamera() {
		return camera;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	/** Removes actor from the root or from the group below it that holds it. */
	public void removeActor(Actor actor) {
		root.removeActorRecursive(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	/** Updates the camera, then draws the root with the camera's projection. */
	public void draw() {
		camera.update();
		if (!root.visible) return;
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	/** Turns screen pixels (y down) into stage coordinates through the camera. */
	public void toStageCoordinates(int x, int y, Vector2 out) {
		camera.unproject(tmp.set(x, y, 0));
		out.x = tmp.x;
		out.y = tmp.y;
	}

	/** Drops the touch focus of every pointer. */
	public void unfocusAll() {
		for (int i = 0; i < MAX_POINTERS; i++)
			touchFocus[i] = null;
	}

	/** Called by the groups when actor took the touch; an actor below took it first. */
	void focus(Actor actor, int pointer) {
		if (pointer < MAX_POINTERS && touchFocus[pointer] == null) touchFocus[pointer] = actor;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (pointer >= MAX_POINTERS) return false;
		touchFocus[pointer] = null;
		toStageCoordinates(x, y, coords);
		Group.toChildCoordinates(root, coords.x, coords.y, coords);
		return root.touchDown(coords.x, coords.y, pointer);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		Actor actor = pointer < MAX_POINTERS ? touchFocus[pointer] : null;
		if (actor == null) return false;
		toActorCoordinates(actor, x, y);
		actor.touchDragged(coords.x, coords.y, pointer);
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		Actor actor = pointer < MAX_POINTERS ? touchFocus[pointer] : null;
		if (actor == null) return false;
		touchFocus[pointer] = null;
		toActorCoordinates(actor, x, y);
		actor.touchUp(coords.x, coords.y, pointer);
		return true;
	}

	/** Puts the screen point into coords, in actor's coordinates, going down from its top group. */
	private void toActorCoordinates(Actor actor, int x, int y) {
		toStageCoordinates(x, y, coords);
		toLocal(actor, coords);
	}

	private static void toLocal(Actor actor, Vector2 point) {
		if (actor.parent != null) toLocal(actor.parent, point);
		Group.toChildCoordinates(actor, point.x, point.y, point);
	}
}
