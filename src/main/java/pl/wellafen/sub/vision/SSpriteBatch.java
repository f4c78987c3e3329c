/*
 * Extends SpriteBatch without adding or overriding anything.
 */
package pl.wellafen.sub.vision;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SSpriteBatch extends SpriteBatch {
}
