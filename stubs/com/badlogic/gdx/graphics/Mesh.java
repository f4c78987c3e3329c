// Stand-in for libGDX 0.9 Mesh: draws its triangles and line strips with their vertex colours on the Canvas.
package com.badlogic.gdx.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGL;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;

/**
 * Vertices laid out by the attribute list (position 2 or 3 floats, packed colour 1 float, texture
 * coordinates 2 floats) and optional indices. render() places the vertices through the GL
 * object's projection and model-view matrices (what the last SpriteBatch.begin loaded, changed by
 * glPushMatrix/glTranslatef/glRotatef) and draws GL_TRIANGLES, GL_TRIANGLE_STRIP and
 * GL_TRIANGLE_FAN with Canvas.drawVertices, GL_LINE_STRIP as hairlines. Texture coordinates are
 * ignored: the game binds a plain-colour region. A mesh without colours draws white.
 */
public class Mesh {
	private final int vertexSize;
	private final float[] vertices;
	private int numVertices;
	private final short[] indices;
	private int numIndices;
	private int positionOffset = -1, colorOffset = -1;

	private float[] points = new float[0];
	private int[] colors = new int[0];
	private final Paint fill = new Paint();
	private final Paint line = new Paint();

	public Mesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
		int offset = 0;
		for (VertexAttribute attribute : attributes) {
			attribute.offset = offset;
			if (attribute.usage == Usage.Position) positionOffset = offset;
			if (attribute.usage == Usage.ColorPacked) colorOffset = offset;
			offset += attribute.sizeInFloats();
		}
		vertexSize = offset;
		vertices = new float[maxVertices * vertexSize];
		indices = new short[maxIndices];
		fill.setColor(0xffffffff);
		line.setStyle(Paint.Style.STROKE);
		line.setStrokeWidth(0);
	}

	/** Copies the vertices in; their count is the array length over the vertex size. */
	public void setVertices(float[] vertices) {
		System.arraycopy(vertices, 0, this.vertices, 0, vertices.length);
		numVertices = vertices.length / vertexSize;
	}

	public void setIndices(short[] indices) {
		System.arraycopy(indices, 0, this.indices, 0, indices.length);
		numIndices = indices.length;
	}

	/** Draws all indices, or all vertices when the mesh has none. */
	public void render(int primitiveType) {
		render(primitiveType, 0, numIndices > 0 ? numIndices : numVertices);
	}

	/** Draws count vertices from offset, counted in indices when the mesh has them. */
	public void render(int primitiveType, int offset, int count) {
		if (count <= 0 || positionOffset < 0) return;
		if (points.length < count * 2) {
			points = new float[count * 2];
			colors = new int[count];
		}
		for (int i = 0; i < count; i++) {
			int v = (numIndices > 0 ? indices[offset + i] & 0xffff : offset + i) * vertexSize;
			points[i * 2] = vertices[v + positionOffset];
			points[i * 2 + 1] = vertices[v + positionOffset + 1];
			colors[i] = colorOffset < 0 ? 0xffffffff : Color.floatBitsToArgb(vertices[v + colorOffset]);
		}
		AndroidGL gl = (AndroidGL)Gdx.gl;
		Canvas canvas = gl.getCanvas();
		canvas.save();
		canvas.concat(gl.getWorldToFrame());
		if (primitiveType == GL10.GL_LINE_STRIP) {
			for (int i = 0; i + 1 < count; i++) {
				line.setColor(colors[i]);
				canvas.drawLine(points[i * 2], points[i * 2 + 1], points[i * 2 + 2], points[i * 2 + 3], line);
			}
		} else {
			Canvas.VertexMode mode = primitiveType == GL10.GL_TRIANGLE_FAN ? Canvas.VertexMode.TRIANGLE_FAN
				: primitiveType == GL10.GL_TRIANGLE_STRIP ? Canvas.VertexMode.TRIANGLE_STRIP : Canvas.VertexMode.TRIANGLES;
			canvas.drawVertices(mode, count * 2, points, 0, null, 0, colors, 0, null, 0, 0, fill);
		}
		canvas.restore();
	}
}
