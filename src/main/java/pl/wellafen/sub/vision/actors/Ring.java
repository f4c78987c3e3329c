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
 * An annulus between innerRadius and outterRadius around (x, y), drawn as a triangle strip. Like
 * ClockShape it starts at rotation (radians, 0 pointing up, clockwise) and covers the fraction
 * time of the full turn. Its colour is the actor colour times alpha; subclasses colour the
 * vertices themselves by overriding calcColor.
 * <p>
 * The strip holds precission + 1 vertex pairs, outer then inner (vert vertices), 5 floats each
 * (x, y, packed colour, u, v) in arr from arr_pos on: the MeshBatch's array and span, or the
 * ring's own.
 */
public class Ring extends SActor {

	public float outterRadius, innerRadius;
	/** Shown fraction of the full turn, 0..1. */
	public float time = 1;
	public int precission;
	public int vert;

	/** {first vertex, end vertex, on flag, render mode} in the MeshBatch, or null. */
	public int[] verticleSpan;
	public float[] arr;
	public int arr_pos;

	/** Scratch for calcColor. */
	public Color tmp = new Color();
	public float fcolor;

	private MeshBatch mb;
	private Mesh mesh;
	private float drawAlpha;

	private static TextureRegion fill;

	public Ring(MeshBatch mb, int precission, float outterRadius, float innerRadius) {
		this.mb = mb;
		this.precission = precission;
		this.outterRadius = outterRadius;
		this.innerRadius = innerRadius;
		vert = (precission + 1) * 2;
		if (mb != null) {
			verticleSpan = mb.addToBatch(vert, GL10.GL_TRIANGLE_STRIP);
		} else {
			arr = new float[vert * 5];
			arr_pos = 0;
			mesh = new Mesh(false, vert, vert, new VertexAttribute(
					Usage.Position, 2, "a_position"), new VertexAttribute(
					Usage.ColorPacked, 4, "a_color"), new VertexAttribute(
					Usage.TextureCoordinates, 2, "a_texCoord0"));
			short[] indices = new short[vert];
			for (int i = 0; i < vert; i++)
				indices[i] = (short) i;
			mesh.setIndices(indices);
		}
	}

	public Ring(int precission, float outterRadius, float innerRadius) {
		this(null, precission, outterRadius, innerRadius);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (mb != null) {
			arr = mb.vertices;
			arr_pos = verticleSpan[0] * 5;
		}
		if (fill == null)
			fill = GYRO.art.atlas.findRegion("gme", 0);
		float u = (fill.getU() + fill.getU2()) / 2, w = (fill.getV() + fill.getV2()) / 2;
		float sweep = (float) (Math.PI * 2) * time;
		for (int j = 0; j <= precission; j++) {
			float ang = rotation + sweep * j / precission;
			float sin = GYRO.nat.sin(ang), cos = GYRO.nat.cos(ang);
			int o = arr_pos + j * 10;
			arr[o] = x + sin * outterRadius;
			arr[o + 1] = y + cos * outterRadius;
			arr[o + 3] = u;
			arr[o + 4] = w;
			arr[o + 5] = x + sin * innerRadius;
			arr[o + 6] = y + cos * innerRadius;
			arr[o + 8] = u;
			arr[o + 9] = w;
		}
		drawAlpha = parentAlpha;
		calcColor();

		if (mb == null) {
			// anything the batch holds goes first, so the ring lands on top of it
			batch.flush();
			mesh.setVertices(arr);
			Gdx.gl.glEnable(GL10.GL_BLEND);
			fill.getTexture().bind();
			Gdx.gl.glEnable(GL10.GL_TEXTURE_2D);
			mesh.render(GL10.GL_TRIANGLE_STRIP, 0, vert);
		}
	}

	/**
	 * Writes the packed colour (offset 2) of every vertex; runs after the positions are set.
	 */
	protected void calcColor() {
		tmp.set(color);
		tmp.a *= alpha * drawAlpha;
		fcolor = tmp.toFloatBits();
		for (int i = 0; i < vert; i++)
			arr[arr_pos + i * 5 + 2] = fcolor;
	}
}
