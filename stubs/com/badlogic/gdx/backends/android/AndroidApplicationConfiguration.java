// Stand-in for libGDX 0.9 AndroidApplicationConfiguration: the fields this game sets.
package com.badlogic.gdx.backends.android;

/**
 * Settings given to AndroidApplication.initializeForView. The stand-in has no GL 2.0, sensors or
 * wake lock, so these are kept but change nothing.
 */
public class AndroidApplicationConfiguration {
	public boolean useGL20 = false;
	public boolean useAccelerometer = true;
	public boolean useCompass = true;
	public boolean useWakelock = false;
}
