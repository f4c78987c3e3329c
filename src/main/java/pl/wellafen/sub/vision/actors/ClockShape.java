package pl.wellafen.sub.vision.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.stage.actors.SActor;

/**
 * A pie, like the hand of a clock sweeping a disc: centred on (x, y), it starts at rotation
 * (radians, 0 pointing up, growing clockwise) and covers the fraction time (0..1) of the full
 * circle, in precission segments.
 * <p>
 * Vertices are 5 floats (x, y, packed colour, u, v): the centre, then precission + 1 rim points
 * from start to end, then the end point once more; a triangle fan over them draws the pie. With a
 * MeshBatch the shape writes into the batch's span (verticleSpan, whose [2] switches it on and
 * off) and the batch renders it; without one it owns vertices and mesh and renders itself.
 */
public class ClockShape extends SActor {

	/** Colour at the rim (and at the centre unless useGradient). */
	public Color c = new Color();
	/** Colour at the centre while useGradient is set. */
	public Color internalC = new Color(1, 1, 1, 1);
	public boolean useGradient = false;
	/** When set, UVs point into the plain "gme" 0 region that textured shape rendering uses. */
	public boolean useTexture = true;
	/** Draws every other segment only, as rays from the centre (own mesh only). */
	public boolean rays = false;
	/** How far the rim colour is mixed toward white, 0..1; a flash. */
	public float borderMixColorA = 0;

	public float radius;
	public float oldRadius;
	/** Filled fraction of the circle, 0..1. */
	public float time;
	public int precission;

	/** {first vertex, end vertex, on flag, render mode} in the MeshBatch, or null. */
	public int[] verticleSpan;

	public float[] vertices;
	protected Mesh mesh;

	private MeshBatch mb;
	private short[] fanIndices, rayIndices;
	private boolean raysSet = false;

	private static TextureRegion fill;

	public ClockShape(MeshBatch mb, float x, float y, float radius, float time, int precission, Color c) {
		this.mb = mb;
		this.x = x;
		this.y = y;
		this.radius = radius;
		this.oldRadius = radius;
		this.time = time;
		this.precission = precission;
		this.c.set(c);
		int vert = precission + 3;
		if (mb != null) {
			verticleSpan = mb.addToBatch(vert);
		} else {
			vertices = new float[vert * 5];
			fanIndices = new short[vert];
			for (int i = 0; i < vert; i++)
				fanIndices[i] = (short) i;
			// one triangle (centre, rim k, rim k+1) for each even segment k
			rayIndices = new short[(precission + 1) / 2 * 3];
			for (int k = 0, i = 0; k < precission; k += 2) {
				rayIndices[i++] = 0;
				rayIndices[i++] = (short) (k + 1);
				rayIndices[i++] = (short) (k + 2);
			}
			mesh = new Mesh(false, vert, Math.max(vert, rayIndices.length), new VertexAttribute(
					Usage.Position, 2, "a_position"), new VertexAttribute(
					Usage.ColorPacked, 4, "a_color"), new VertexAttribute(
					Usage.TextureCoordinates, 2, "a_texCoord0"));
			mesh.setIndices(fanIndices);
		}
	}

	public ClockShape(float x, float y, float radius, float time, int precission, Color c) {
		this(null, x, y, radius, time, precission, c);
	}

	/**
	 * Segments for a full circle of this radius so that neighbouring rim points are about
	 * pointDistance screen pixels apart, between 30 and 120. It reads GYRO.SCALE, so it needs a
	 * resize first.
	 */
	public static int getPrecision(int pointDistance, float radius) {
		int p = (int) (Math.PI * 2 / (2.0 * Math.asin(pointDistance / (2.0 * (radius / GYRO.SCALE)))));
		return Math.min(120, Math.max(30, p));
	}

	public void setTime(float time) {
		this.time = time;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		float[] v = mb != null ? mb.vertices : vertices;
		int o = mb != null ? verticleSpan[0] * 5 : 0;

		float a = alpha * parentAlpha;
		float m = borderMixColorA;
		float rim = Color.toFloatBits(c.r + (1 - c.r) * m, c.g + (1 - c.g) * m, c.b + (1 - c.b) * m,
				clamp(c.a * a));
		float centre = useGradient
				? Color.toFloatBits(internalC.r, internalC.g, internalC.b, clamp(internalC.a * a))
				: Color.toFloatBits(c.r, c.g, c.b, clamp(c.a * a));
		float u = 0, w = 0;
		if (useTexture) {
			if (fill == null)
				fill = GYRO.art.atlas.findRegion("gme", 0);
			u = (fill.getU() + fill.getU2()) / 2;
			w = (fill.getV() + fill.getV2()) / 2;
		}

		v[o] = x;
		v[o + 1] = y;
		v[o + 2] = centre;
		v[o + 3] = u;
		v[o + 4] = w;
		float sweep = (float) (Math.PI * 2) * time;
		for (int k = 0; k <= precission + 1; k++) {
			// the last vertex repeats the end point
			float ang = rotation + sweep * Math.min(k, precission) / precission;
			int i = o + (k + 1) * 5;
			v[i] = x + GYRO.nat.sin(ang) * radius;
			v[i + 1] = y + GYRO.nat.cos(ang) * radius;
			v[i + 2] = rim;
			v[i + 3] = u;
			v[i + 4] = w;
		}

		if (mb == null) {
			// anything the batch holds goes first, so the shape lands on top of it
			batch.flush();
			if (rays != raysSet) {
				mesh.setIndices(rays ? rayIndices : fanIndices);
				raysSet = rays;
			}
			mesh.setVertices(vertices);
			Gdx.gl.glEnable(GL10.GL_BLEND);
			if (useTexture) {
				fill.getTexture().bind();
				Gdx.gl.glEnable(GL10.GL_TEXTURE_2D);
			} else {
				Gdx.gl.glDisable(GL10.GL_TEXTURE_2D);
			}
			if (rays)
				mesh.render(GL10.GL_TRIANGLES, 0, rayIndices.length);
			else
				mesh.render(GL10.GL_TRIANGLE_FAN, 0, fanIndices.length);
			if (!useTexture)
				Gdx.gl.glEnable(GL10.GL_TEXTURE_2D);
		}
	}

	private static float clamp(float v) {
		return v < 0 ? 0 : (v > 1 ? 1 : v);
	}
}
