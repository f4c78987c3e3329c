// Stand-in for libGDX 0.9 GL11: the game calls only what GL10 has.
package com.badlogic.gdx.graphics;

/**
 * OpenGL ES 1.1; adds nothing to {@link GL10} that this game calls.
 */
public interface GL11 extends GL10 {
}
