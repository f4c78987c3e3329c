/*
 * A challenge tile that launches its challenge when tapped. Horizontal pointer travel is summed
 * between touchDown and touchUp, so a drag over the tile does not count as a tap.
 */
package pl.wellafen.gyro.challenges.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.challenges.Challenges;
import pl.wellafen.gyro.game.challenge.Challenge;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.sprites.SSprite;

public class TileActor extends SpriteActor
{
	boolean touched = false;
	private Vector2 prev = new Vector2();
	/**
	 * Sum of absolute horizontal stage-coordinate moves since touchDown. It only grows in draw,
	 * once per frame while touched.
	 */
	float distance = 0;
	final int id; 
	
	public TileActor(SSprite sprite, int id)
	{
		super(sprite);
		this.id = id;
	}
	
	public void draw(SpriteBatch sbatch, float parentAlpha)
	{
		super.draw(sbatch, parentAlpha);
		if (touched)
		{
			GYRO.toStageCoordinates(Gdx.input.getX(),  Gdx.input.getY(), GYRO.tmp);
			distance += Math.abs(GYRO.tmp.x - prev.x);
			prev.set(GYRO.tmp);
		}
	}
	
	public Actor hit(float x, float y)
	{
		// Strict bounds in local coordinates, so points on an edge, such as x = 0 or x = width,
		// miss.
		return x > 0 && x < width && y > 0 && y < height ? this : null;
	}
	
	public boolean touchDown(float x, float y, int pointer)
	{
		GYRO.toStageCoordinates(Gdx.input.getX(),  Gdx.input.getY(), prev);
		touched = true;
		distance = 0;
		return true;
	}
	
	public void touchUp(float x, float y, int pointer)
	{
		touched = false;
		// Launches only if challenges are unlocked, the drag stayed under 50 units and the
		// challenge's state slot is non-negative. For example, moving 30 right then 30 back sums
		// to 60 and does nothing.
		if (GYRO.gState.areChallengesUnlocked() && distance < 50 && GYRO.gState.challenges[Challenges.CHALLENGE[id].id] >= 0)
		{
			Challenge.LAUNCH_MODE = Challenges.CHALLENGE[id];
			GYRO.me.setScreen(GYRO.challenge, GYRO.gState.bData[GameState.B_BAR_POS] ? GYRO.SLIDE_UP : GYRO.SLIDE_DOWN);
			Art.sound.playSound(12);
		}
	}
}
