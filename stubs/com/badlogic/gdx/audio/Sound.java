// Stand-in for libGDX 0.9 Sound: the calls a sound effect takes.
package com.badlogic.gdx.audio;

/**
 * A short sound; each play or loop starts an instance with its own id.
 */
public interface Sound {
	/** Plays at full volume; returns the instance id. */
	public long play();

	/** Plays at the volume (0..1); returns the instance id. */
	public long play(float volume);

	/** Plays looping at full volume; returns the instance id. */
	public long loop();

	/** Plays looping at the volume (0..1); returns the instance id. */
	public long loop(float volume);

	/** Stops every instance. */
	public void stop();

	public void stop(long soundId);

	/** Pauses every instance. */
	public void pause();

	public void pause(long soundId);

	/** Resumes every paused instance. */
	public void resume();

	public void resume(long soundId);

	public void setLooping(long soundId, boolean looping);

	public void setVolume(long soundId, float volume);

	public void dispose();
}
