// Stand-in for libGDX 0.9 GL20: the game uses only its constants.
package com.badlogic.gdx.graphics;

/**
 * OpenGL ES 2.0; the constants come from {@link GLCommon}.
 */
public interface GL20 extends GLCommon {
}
