// Stand-in for libGDX 0.9 OrthographicCamera: only what this game and the old scene2d Stage use.
package com.badlogic.gdx.graphics;

/**
 * An orthographic camera centred on its position, showing viewportWidth x viewportHeight world
 * units times zoom.
 */
public class OrthographicCamera extends Camera {
	public float zoom = 1;

	public OrthographicCamera() {
		this.near = 0;
	}

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		this.near = 0;
	}

	@Override
	public void update() {
		float[] p = projection.val;
		for (int i = 0; i < 16; i++)
			p[i] = 0;
		float w = zoom * viewportWidth, h = zoom * viewportHeight;
		// Ortho box -w/2..w/2, -h/2..h/2, near..far around the view's origin.
		p[0] = 2 / w;
		p[5] = 2 / h;
		p[10] = -2 / (far - near);
		p[14] = -(far + near) / (far - near);
		p[15] = 1;
		setViewLookAt();
		updateCombined();
	}
}
