// Stand-in for libGDX 0.9 GdxRuntimeException.
package com.badlogic.gdx.utils;

/**
 * Thrown when the engine cannot do what was asked, e.g. a file cannot be read.
 */
public class GdxRuntimeException extends RuntimeException {
	public GdxRuntimeException(String message) {
		super(message);
	}

	public GdxRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
