// Stand-in for libGDX 0.9 SpriteCache: the game creates one and never uses it.
package com.badlogic.gdx.graphics.g2d;

public class SpriteCache {
	public SpriteCache() {
	}
}
