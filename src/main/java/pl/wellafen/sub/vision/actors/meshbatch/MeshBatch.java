/*
 * Collects vertex ranges called spans into one shared mesh and draws each enabled span with its
 * own primitive mode. Callers reserve spans with addToBatch, call prepareBatch once to size the
 * vertex array and build the mesh, then write into vertices. Each draw uploads the whole array and
 * renders the spans whose flag is 1.
 */
package pl.wellafen.sub.vision.actors.meshbatch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.sub.vision.stage.actors.SActor;

public class MeshBatch extends SActor {
	int spansFilled;
	// each span: {first vertex, end vertex, enabled flag, render mode}
	int[][] spans;
	
	protected Mesh mesh;
	public float[] vertices;
	int vSize;
	public MeshBatch(int batchMaxCapacity) {

		spans = new int[batchMaxCapacity][];
		spansFilled = 0;
	}
	public int[] addToBatch(int v) {
		return addToBatch(v, GL10.GL_TRIANGLE_FAN);
	}
	public int[] addToBatch(int v, int renderMode) {
		// The span array itself is returned, so the caller can later set its flag at index 2 to
		// hide or show that range.
		int[] span = new int[]{vSize, vSize+v, 1, renderMode};
		vSize+=v;
		spans[spansFilled++] = span;
		return span;
	}
	public void prepareBatch() {
		// Five floats per vertex: x, y, one packed colour float, u, v.
		vertices = new float[vSize * (2 + 1 + 2)];
		mesh = new Mesh(false, vSize, vSize, new VertexAttribute(
				Usage.Position, 2, "a_position"), new VertexAttribute(
				Usage.ColorPacked, 4, "a_color"), new VertexAttribute(
				Usage.TextureCoordinates, 2, "a_texCoord0"));
		short[] indices = new short[vSize];
		// Indices are simply 0..vSize-1, so a span's vertex offsets double as index offsets in
		// render.
		for (int i = 0; i < vSize; i++)
			indices[i] = (short) i;
		mesh.setIndices(indices);
	}

	@Override
	public void draw(final SpriteBatch batch, final float parentAlpha) {

		mesh.setVertices(vertices);

		Gdx.graphics.getGL10().glEnable(GL10.GL_TEXTURE_2D);
		Gdx.gl.glEnable(GL10.GL_BLEND);

		for(int i = 0; i < spansFilled; i++){
			if(spans[i][2] == 1)
				mesh.render(spans[i][3], spans[i][0], spans[i][1] - spans[i][0]);	
		}
	}

}
