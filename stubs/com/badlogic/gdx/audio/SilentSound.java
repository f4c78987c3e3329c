// Stand-in for libGDX's Android sound: keeps the ids and play state of its instances and plays nothing.
package com.badlogic.gdx.audio;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Sound the AssetManager makes for a sound file. An instance stays playing until stopped; as
 * with Android's SoundPool (16 streams in libGDX's default configuration), a new instance past 16
 * ends the oldest one that does not loop.
 */
public class SilentSound implements Sound {
	private static final int MAX_INSTANCES = 16;
	private static long nextId = 1;

	/** State of one play or loop. */
	public static class Instance {
		public float volume;
		public boolean looping;
		public boolean paused;
	}

	private final String path;
	private final Map<Long, Instance> instances = new LinkedHashMap<Long, Instance>();
	private int plays;

	public SilentSound(String path) {
		this.path = path;
	}

	/** The asset path it was loaded from. */
	public String getPath() {
		return path;
	}

	/** How many times play or loop was called. */
	public int getPlayCount() {
		return plays;
	}

	/** The instances not stopped, by id. */
	public Map<Long, Instance> getInstances() {
		return instances;
	}

	@Override
	public long play() {
		return play(1);
	}

	@Override
	public long play(float volume) {
		return start(volume, false);
	}

	@Override
	public long loop() {
		return loop(1);
	}

	@Override
	public long loop(float volume) {
		return start(volume, true);
	}

	@Override
	public void stop() {
		instances.clear();
	}

	@Override
	public void stop(long soundId) {
		instances.remove(soundId);
	}

	@Override
	public void pause() {
		for (Instance instance : instances.values())
			instance.paused = true;
	}

	@Override
	public void pause(long soundId) {
		Instance instance = instances.get(soundId);
		if (instance != null) instance.paused = true;
	}

	@Override
	public void resume() {
		for (Instance instance : instances.values())
			instance.paused = false;
	}

	@Override
	public void resume(long soundId) {
		Instance instance = instances.get(soundId);
		if (instance != null) instance.paused = false;
	}

	@Override
	public void setLooping(long soundId, boolean looping) {
		Instance instance = instances.get(soundId);
		if (instance != null) instance.looping = looping;
	}

	@Override
	public void setVolume(long soundId, float volume) {
		Instance instance = instances.get(soundId);
		if (instance != null) instance.volume = volume;
	}

	@Override
	public void dispose() {
		instances.clear();
	}

	private long start(float volume, boolean looping) {
		if (instances.size() >= MAX_INSTANCES) {
			for (Map.Entry<Long, Instance> entry : instances.entrySet()) {
				if (!entry.getValue().looping) {
					instances.remove(entry.getKey());
					break;
				}
			}
		}
		Instance instance = new Instance();
		instance.volume = volume;
		instance.looping = looping;
		long id = nextId++;
		instances.put(id, instance);
		plays++;
		return id;
	}
}
