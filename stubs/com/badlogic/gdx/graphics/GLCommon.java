// Stand-in for libGDX 0.9 GLCommon: only the constants and calls this game uses.
package com.badlogic.gdx.graphics;

/**
 * The GL calls shared by GL10 and GL20.
 */
public interface GLCommon {
	public static final int GL_COLOR_BUFFER_BIT = 0x00004000;
	public static final int GL_LINE_STRIP = 0x0003;
	public static final int GL_TRIANGLES = 0x0004;
	public static final int GL_TRIANGLE_STRIP = 0x0005;
	public static final int GL_TRIANGLE_FAN = 0x0006;
	public static final int GL_TEXTURE_2D = 0x0DE1;
	public static final int GL_BLEND = 0x0BE2;
	public static final int GL_SCISSOR_TEST = 0x0C11;

	public void glClearColor(float red, float green, float blue, float alpha);

	public void glClear(int mask);

	public void glEnable(int cap);

	public void glDisable(int cap);

	public void glScissor(int x, int y, int width, int height);
}
