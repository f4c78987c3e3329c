// Stand-in for libGDX 0.9 Rectangle: only what this game calls.
package com.badlogic.gdx.math;

/**
 * An axis-aligned rectangle: x, y is its bottom left corner.
 */
public class Rectangle {
	public float x, y, width, height;

	public Rectangle() {
	}

	public Rectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void set(Rectangle rect) {
		x = rect.x;
		y = rect.y;
		width = rect.width;
		height = rect.height;
	}
}
