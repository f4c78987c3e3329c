package pl.wellafen.sub.audio;

import com.badlogic.gdx.audio.Sound;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.GameState;

/**
 * The game's sounds by id. Every id has a normal and an 8-bit version; the 8-bit one plays while
 * the retro setting is on. Nothing plays while the sound setting is off. Looping ids keep a
 * volume that tweens (SoundAccessor) and setVoumeforLoopingS change.
 */
public class SSound {

	/**
	 * {normal, 8-bit} file names per id, loaded as sounds/NAME.ogg and sounds/8bit/NAME.ogg.
	 */
	public static final String[][] src = new String[][] {
		{ "catch0", "catch0" },	// 0
		{ "catch1", "catch1" },	// 1
		{ "catch2", "catch2" },	// 2
		{ "bomb", "bomb" },		// 3
		{ "miss0", "miss0" },	// 4
		{ "miss1", "miss1" },	// 5
		{ "flash", "flash" },	// 6
		{ "count", "count" },	// 7 score count loop
		{ "powerup", "powerup" },	// 8
		{ "virus", "virus" },	// 9
		{ "click", "click" },	// 10
		{ "back", "back" },		// 11
		{ "tap", "tap" },		// 12
		{ "shield0", "shield0" },	// 13
		{ "shield1", "shield1" },	// 14
		{ "loop0", "loop0" },	// 15 power-up loops
		{ "loop1", "loop1" },	// 16
		{ "loop2", "loop2" },	// 17
		{ "star", "star" },		// 18
		{ "tick", "tick" },		// 19
		{ "tock", "tock" },		// 20
		{ "spin", "spin" }		// 21 fan spin loop
	};

	/** [id][0 normal, 1 8-bit], filled by Art once loaded. */
	public Sound[][] sounds = new Sound[src.length][2];

	/** Volume of each id's loop, also used when the loop starts again. */
	private final float[] volumes = new float[src.length];
	/** Ids whose loop is playing. */
	private final boolean[] looping = new boolean[src.length];
	/** Ids whose loop was paused and waits for a resume. */
	private final boolean[] paused = new boolean[src.length];
	/** The playing loop's instance id, and which version it uses. */
	private final long[] loopIds = new long[src.length];
	private final int[] loopSet = new int[src.length];

	public SSound() {
		for (int i = 0; i < volumes.length; i++)
			volumes[i] = 1f;
	}

	private static boolean soundOn() {
		return GYRO.gState.bData[GameState.B_SOUND];
	}

	private static int set() {
		return GYRO.gState.bData[GameState.B_RETRO] ? 1 : 0;
	}

	public void playSound(int id) {
		playSound(id, 1f);
	}

	public void playSound(int id, float volume) {
		if (soundOn())
			sounds[id][set()].play(volume);
	}

	/**
	 * Starts id looping at its kept volume (1 at first, or what setVoumeforLoopingS or a tween
	 * left). Nothing starts while sound is off.
	 */
	public void loopSound(int id) {
		if (!soundOn())
			return;
		paused[id] = false;
		looping[id] = true;
		loopSet[id] = set();
		loopIds[id] = sounds[id][loopSet[id]].loop(volumes[id]);
	}

	public void loopSound(int id, float volume) {
		volumes[id] = volume;
		loopSound(id);
	}

	public boolean isLooping(int id) {
		return looping[id];
	}

	/**
	 * Stops every instance of id, looping or not, in both versions.
	 */
	public void stop(int id) {
		looping[id] = false;
		paused[id] = false;
		sounds[id][0].stop();
		sounds[id][1].stop();
	}

	public void stopAll() {
		for (int i = 0; i < src.length; i++)
			stop(i);
	}

	/**
	 * Stops the playing loops for good. Loops that are paused stay paused.
	 */
	public void stopAllLooping() {
		for (int i = 0; i < src.length; i++)
			if (looping[i])
				stop(i);
	}

	/**
	 * Stops the playing loops and keeps them for resumeAllLooping.
	 */
	public void pauseAllLooping() {
		for (int i = 0; i < src.length; i++) {
			if (looping[i]) {
				sounds[i][loopSet[i]].stop(loopIds[i]);
				looping[i] = false;
				paused[i] = true;
			}
		}
	}

	public void resumeAllLooping() {
		for (int i = 0; i < src.length; i++)
			if (paused[i])
				loopSound(i);
	}

	/**
	 * Resumes the paused loops except id, which is dropped.
	 */
	public void resumeAllLoopingExceptId(int id) {
		paused[id] = false;
		resumeAllLooping();
	}

	/**
	 * Sets the loop volume of id; a playing loop changes at once.
	 */
	public void setVoumeforLoopingS(int id, int volume) {
		setVolume(id, volume);
	}

	void setVolume(int id, float volume) {
		volumes[id] = volume;
		if (looping[id])
			sounds[id][loopSet[id]].setVolume(loopIds[id], volume);
	}

	public float getVolume(int id) {
		return volumes[id];
	}
}
