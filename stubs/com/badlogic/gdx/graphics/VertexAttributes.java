// Stand-in for libGDX 0.9 VertexAttributes: only its Usage constants.
package com.badlogic.gdx.graphics;

public final class VertexAttributes {
	/** Usage ids of the old API (the game also passes 0 and 5 as raw ints). */
	public static final class Usage {
		public static final int Position = 0;
		public static final int TextureCoordinates = 3;
		public static final int ColorPacked = 5;
	}
}
