/*
 * Draws an ellipse outline as a 40-vertex line-strip mesh and animates it as a growing ring
 * through explode. Each frame draw rebuilds every vertex position and one packed colour, then
 * pauses the sprite batch around the raw mesh render. When a screen is given, the circle joins its
 * restartPipeline, so call(2) stops its tweens and hides it.
 */
package pl.wellafen.gyro.game.actors.circle;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.stage.actors.SActor;

public class Circle extends SActor implements Callback {
	
	private float savedAlpha;
	private float fcolor;
	final int vert = 40;
	
	public float[] vertices = new float[vert*3];
	
	private Mesh mesh;
	
	public Circle(GScreen game) {
		mesh = new Mesh(false, vert, vert, new VertexAttribute(0, 2, "a_position"),new VertexAttribute(5, 4, "a_color"));
		short[] tri = new short[vert];
		for (int i=0; i<vert; i++) {
			tri[i] = (short) i;
		}
		mesh.setIndices(tri);	
		color.set(1,1,1,1);
		if (game != null) {
			game.restartPipeline.add(this);
		}
	}
	
	@Override
	public void draw(SpriteBatch sbatch, float alpha) {
		// The actor alpha is folded into color.a only long enough to pack the colour, then
		// restored, so the fade is not multiplied in again on every frame.
		savedAlpha = color.a;
		color.a *= this.alpha;
		fcolor = color.toFloatBits();
		color.a = savedAlpha;
		float a;
		for (int i=0; i<vert; i++) {
			// The angle runs from 0 to 2π in vert-1 steps, so vertex 39 lands on vertex 0 and the
			// line strip closes.
			a = (float) Math.PI*2*((float) i/(float)(vert-1)*1.f);
			vertices[i*3] = x + GYRO.nat.sin(rotation+a)*width/2;
			vertices[i*3+1] = y + GYRO.nat.cos(rotation+a)*height/2;
			vertices[i*3+2] = fcolor;
		}
		mesh.setVertices(vertices);

		// The batch must end before raw GL mesh rendering and begin again afterwards, so later
		// actors can keep drawing.
		sbatch.end();
		// GL_BLEND
		Gdx.gl.glEnable(3042);
		// GL_LINE_STRIP
		mesh.render(3);
		sbatch.begin();	
	}
	
	public void explode(float x, float y) {
		explode(x,y,30);
	}

	/**
	 * Restarts from size initR. A type-5 tween moves two values to 5×initR over 1 s. A type-4
	 * tween moves to 0 over 0.4 s after a 0.6 s delay, and then hides the ring. Earlier tweens are
	 * killed first, so a repeated explode starts clean.
	 */
	public void explode(float x, float y, float initR) {
		this.x = x;
		this.y = y;
		width = initR;
		height = initR;
		alpha = 1;
		visible = true;
		GYRO.tM.killTarget(this);
		Timeline.createParallel()
		.push(Tween.to(this, 5, 1).target(5*initR, 5*initR).ease(Sine.OUT))
		.push(Tween.to(this, 4, 0.4f).delay(0.6f).ease(Sine.OUT).target(0).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				visible = false;
			}
		}))
		.start(GYRO.tM);
	}

	@Override
	public void call(int x) {
		switch(x) {
		case 2:
			GYRO.tM.killTarget(this);
			visible = false;
			break;
		}
	}
}
