// Stand-in for the Vungle ad settings (com.vungle.publisher.AdConfig, 3.x): only the setters this game calls.
package com.vungle.publisher;

/**
 * No video is played, so the settings change nothing.
 */
public class AdConfig {
	public void setImmersiveMode(boolean immersive) {
	}

	public void setSoundEnabled(boolean enabled) {
	}

	public void setOrientation(Orientation orientation) {
	}
}
