// Stand-in for libGDX 0.9 Gdx: the static handles to the running application's parts.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL11;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;

/**
 * Set by the backend (AndroidApplication.initializeForView). There is no audio module: nothing
 * in the game uses Gdx.audio. gl, gl10 and gl11 are one and the same object; gl20 stays null.
 */
public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;

	public static GLCommon gl;
	public static GL10 gl10;
	public static GL11 gl11;
	public static GL20 gl20;
}
