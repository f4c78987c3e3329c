// Stand-in for libGDX 0.9 VertexAttribute: only what this game calls.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.VertexAttributes.Usage;

/**
 * One attribute of a mesh vertex: its usage, component count and shader alias.
 */
public final class VertexAttribute {
	public final int usage;
	public final int numComponents;
	public String alias;
	/** Offset of the attribute in the vertex, in floats; {@link Mesh} sets it. */
	public int offset;

	public VertexAttribute(int usage, int numComponents, String alias) {
		this.usage = usage;
		this.numComponents = numComponents;
		this.alias = alias;
	}

	/** Floats the attribute takes in a vertex; a packed colour takes one whatever its components. */
	int sizeInFloats() {
		return usage == Usage.ColorPacked ? 1 : numComponents;
	}
}
