/*
 * Draws the wrapped sprite after copying this actor's scale, position, colour, origin and rotation
 * onto it, skipping it entirely while invisible; parentAlpha is not applied.
 */
package pl.wellafen.gyro.challenges.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.sprites.SSprite;

public class IASpriteActor extends SpriteActor
{
	public IASpriteActor(SSprite sprite)
	{
		super(sprite);
	}
	
	public void draw(SpriteBatch sbatch, float parentAlpha)
	{
		if (visible)
		{
			sprite.setScale(scaleX, scaleY);
			sprite.setPosition(x, y);
			sprite.setColor(color);
			sprite.setOrigin(originX, originY);
			sprite.setRotation(rotation);
			sprite.draw(sbatch);
		}
	}
}
