// Stand-in for libGDX 0.9 GL10: only the fixed-function calls this game uses.
package com.badlogic.gdx.graphics;

/**
 * OpenGL ES 1.0: the model matrix stack calls. The constants come from {@link GLCommon}.
 */
public interface GL10 extends GLCommon {
	public void glPushMatrix();

	public void glPopMatrix();

	public void glTranslatef(float x, float y, float z);

	public void glRotatef(float angle, float x, float y, float z);
}
