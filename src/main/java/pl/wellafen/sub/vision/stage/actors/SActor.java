package pl.wellafen.sub.vision.stage.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Base of the game's actors. alpha is the actor's own transparency, which subclasses multiply
 * into what they draw (tween type 4 of ActorAccessor).
 */
public abstract class SActor extends Actor {

	public float alpha = 1;

	public SActor() {
		super();
	}

	/**
	 * By default an actor takes no touches; actors that handle input override this.
	 */
	@Override
	public Actor hit(float x, float y) {
		return null;
	}
}
