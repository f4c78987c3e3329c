package pl.wellafen.gyro.game.challenge;

import pl.wellafen.gyro.game.challenge.actors.dots.ChalDOverlord.CH_SQ;

/**
 * One challenge: its family and its place among the challenges of that family. Challenges.CHALLENGE
 * builds all of them, in order, so id is the index in that array and childId counts the earlier
 * challenges of the same family (0 to 3). The family's tables are read at row childId.
 * <p>
 * A run lasts getDuration() seconds. Challenge counts the time down and gives a star when a third,
 * two thirds and all of it have passed (ChalRing.parts). It ends when the time is up or when the fan
 * dies: its life drops to 1 (a mismatched dot takes 17 of 50) or, in three-field rotation, a field
 * shrinks to about 61 degrees. One star or more passes the challenge, none fails it.
 */
public class ChalDef
{
	/**
	 * Challenge families, in the order of their first appearance. Per family: fanType indexes
	 * ChalFan.bladesDef. speed[childId] is {travel time of a dot at the start, at the end} in
	 * seconds, and regularDelay[childId] is {gap between regular dots at the end, at the start};
	 * ChalDOverlord moves both from the start value to the end value over the duration. Remember
	 * order and mastermind use them differently: speed[childId] lists the sizes of the sequences to
	 * remember and regularDelay[childId][0] is the gap between the returning dots. Wave sends one
	 * dot every minimum delay, each travelling for the minimum speed.
	 */
	public enum CHAL_TYPES
	{
		CHT_WAVE(0, new float[] {45, 60, 75, 90},
				new float[][] { {3.2f, 3.2f}, {3.0f, 3.0f}, {2.8f, 2.8f}, {2.6f, 2.6f}},
				new float[][] { {0.45f, 0.45f}, {0.4f, 0.4f}, {0.35f, 0.35f}, {0.3f, 0.3f}}),

		CHT_GLUTTONY(0, new float[] {45, 60, 75, 90},
				new float[][] { {3.4f, 3.0f}, {3.2f, 2.8f}, {3.0f, 2.6f}, {2.8f, 2.4f}},
				new float[][] { {0.9f, 1.3f}, {0.8f, 1.2f}, {0.7f, 1.1f}, {0.6f, 1.0f}}),

		CHT_ONLY_LEFT(0, new float[] {45, 60, 75, 90},
				new float[][] { {3.4f, 2.8f}, {3.2f, 2.6f}, {3.0f, 2.4f}, {2.8f, 2.2f}},
				new float[][] { {0.9f, 1.4f}, {0.8f, 1.3f}, {0.7f, 1.2f}, {0.6f, 1.1f}}),

		CHT_SONAR(0, new float[] {45, 60, 75, 90},
				new float[][] { {3.2f, 2.6f}, {3.0f, 2.4f}, {2.8f, 2.2f}, {2.6f, 2.0f}},
				new float[][] { {0.8f, 1.3f}, {0.7f, 1.2f}, {0.6f, 1.1f}, {0.5f, 1.0f}}),

		CHT_FIELD_FLUCT(0, new float[] {45, 60, 75, 90},
				new float[][] { {3.2f, 2.6f}, {3.0f, 2.4f}, {2.8f, 2.2f}, {2.6f, 2.0f}},
				new float[][] { {0.8f, 1.3f}, {0.7f, 1.2f}, {0.6f, 1.1f}, {0.5f, 1.0f}}),

		/** Six fields of their own colours; every dot takes one of the six. */
		CHT_DOUBLE_FEATURE(5, new float[] {60},
				new float[][] { {3.4f, 2.8f}},
				new float[][] { {0.9f, 1.4f}}),

		CHT_STEERING_LOCK(0, new float[] {45, 60, 75, 90},
				new float[][] { {3.4f, 2.8f}, {3.2f, 2.6f}, {3.0f, 2.4f}, {2.8f, 2.2f}},
				new float[][] { {0.9f, 1.4f}, {0.8f, 1.3f}, {0.7f, 1.2f}, {0.6f, 1.1f}}),

		CHT_COLOR_FLUCT(0, new float[] {45, 60, 75, 90},
				new float[][] { {3.2f, 2.6f}, {3.0f, 2.4f}, {2.8f, 2.2f}, {2.6f, 2.0f}},
				new float[][] { {0.8f, 1.3f}, {0.7f, 1.2f}, {0.6f, 1.1f}, {0.5f, 1.0f}}),

		CHT_REVERSE_STEERING(0, new float[] {45, 60, 75, 90},
				new float[][] { {3.4f, 2.8f}, {3.2f, 2.6f}, {3.0f, 2.4f}, {2.8f, 2.2f}},
				new float[][] { {0.9f, 1.4f}, {0.8f, 1.3f}, {0.7f, 1.2f}, {0.6f, 1.1f}}),

		/**
		 * A 40 degree field catches, the rest is a miss zone. A sequence of size n runs for
		 * (n - 1) * (0.7 + gap) + 3 s, and the duration is the sum over the sequences.
		 */
		CHT_REMEMBER_ORDER(4, new float[] {25.5f, 33.2f, 36.6f, 42.5f},
				new float[][] { {3, 3, 3, 4}, {3, 3, 4, 4, 5}, {3, 4, 5, 5, 6}, {4, 5, 6, 7, 8}},
				new float[][] { {0.8f}, {0.6f}, {0.5f}, {0.4f}}),

		/** Two halves shrinking to 35 degree fields between two miss zones. */
		CHT_SHRINKING_FIELD(3, new float[] {45, 60, 75, 90},
				new float[][] { {3.2f, 2.6f}, {3.0f, 2.4f}, {2.8f, 2.2f}, {2.6f, 2.0f}},
				new float[][] { {0.8f, 1.3f}, {0.7f, 1.2f}, {0.6f, 1.1f}, {0.5f, 1.0f}}),

		CHT_TOUCH_SENSITIVE(0, new float[] {60},
				new float[][] { {3.2f, 2.6f}},
				new float[][] { {0.8f, 1.3f}}),

		CHT_SUBMACHINE_SAYS(0, new float[] {60},
				new float[][] { {3.0f, 2.4f}},
				new float[][] { {0.7f, 1.2f}}),

		/** Same timing as remember order: 6 + 6 + 7.5 + 7.5 + 9 s. */
		CHT_MASTERMIND(0, new float[] {36},
				new float[][] { {3, 3, 4, 4, 5}},
				new float[][] { {0.8f}}),

		/** Three fields of 120 degrees; the layout's wider fields give the mesh room to grow. */
		CHT_THREE_FIELD_ROTATION(7, new float[] {75},
				new float[][] { {3.0f, 2.4f}},
				new float[][] { {0.7f, 1.2f}}),

		CHT_DECEPTION(0, new float[] {75},
				new float[][] { {2.8f, 2.2f}},
				new float[][] { {0.6f, 1.1f}}),

		/** Four fields, one for each of the four dot colours. */
		CHT_FLOWER_POWER(2, new float[] {90},
				new float[][] { {2.8f, 2.2f}},
				new float[][] { {0.6f, 1.1f}}),

		/** Ten minutes; Challenge starts it at 599.99 s. */
		CHT_MARATHON(0, new float[] {600},
				new float[][] { {3.2f, 2.0f}},
				new float[][] { {0.5f, 1.3f}});

		public final int		fanType;
		public final float[][]	speed;
		public final float[][]	regularDelay;
		private final float[]	duration;

		CHAL_TYPES(int fanType, float[] duration, float[][] speed, float[][] regularDelay)
		{
			this.fanType = fanType;
			this.duration = duration;
			this.speed = speed;
			this.regularDelay = regularDelay;
		}
	}

	/**
	 * Number of challenges built so far; 48 once Challenges.CHALLENGE exists.
	 */
	public static int				challCount		= 0;

	/**
	 * Touch sensitive: life lost per second while the screen is touched, by childId.
	 */
	public static final float[]		CHAL_T_DEATH_SPEED	= {6, 8, 10, 12};

	/**
	 * Colour fluctuation by childId (flower power always reads row 3): fan size fluctuation
	 * {min, max, seconds from min to max}, then colour fluctuation {min, max, seconds}. Flower power
	 * sets the fan radius to 195 + 40 * size.
	 */
	public static final float[][]	CHT_FLOWER_DATA	= {
			{0.3f, 0.7f, 2.0f, 0.05f, 0.15f, 2.0f},
			{0.2f, 0.8f, 1.8f, 0.10f, 0.20f, 1.6f},
			{0.1f, 0.9f, 1.6f, 0.15f, 0.25f, 1.3f},
			{0.0f, 1.0f, 1.5f, 0.20f, 0.30f, 1.0f}};

	/**
	 * Challenges built so far per family, by ordinal.
	 */
	private static final int[]		familyCount		= new int[CHAL_TYPES.values().length];

	public final CHAL_TYPES			challFamily;
	public final int				id;
	public final int				childId;

	public ChalDef(CHAL_TYPES challFamily)
	{
		this.challFamily = challFamily;
		id = challCount++;
		childId = familyCount[challFamily.ordinal()]++;
	}

	public int getChildId()
	{
		return childId;
	}

	/**
	 * Length of a run in seconds.
	 */
	public float getDuration()
	{
		return challFamily.duration[childId];
	}

	/**
	 * Travel time of a dot at the start (the slowest dots).
	 */
	public float getMinSpeed()
	{
		return challFamily.speed[childId][0];
	}

	/**
	 * Travel time of a dot at the end (the fastest dots).
	 */
	public float getMaxSpeed()
	{
		return challFamily.speed[childId][1];
	}

	/**
	 * Gap between regular dots at the end (the shortest).
	 */
	public float getMinDelay()
	{
		return challFamily.regularDelay[childId][0];
	}

	/**
	 * Gap between regular dots at the start (the longest).
	 */
	public float getMaxDelay()
	{
		return challFamily.regularDelay[childId][1];
	}

	/**
	 * The dot sequences of this challenge, built anew for each run. Either entries in order, each
	 * starting once the fraction appear of the duration has passed, or a null first entry followed
	 * by the kinds that ChalDOverlord picks from at random (never the same twice in a row). Null when
	 * the family spawns no sequences (wave, remember order, mastermind).
	 */
	public SeqDefEntry[] getSequenceArr()
	{
		switch(challFamily)
		{
			case CHT_GLUTTONY:
				switch(childId)
				{
					case 0: return new SeqDefEntry[] {at(0.2f, CH_SQ.BLOCK), at(0.5f, CH_SQ.CHAINLET), at(0.8f, CH_SQ.BLOCK)};
					case 1: return new SeqDefEntry[] {at(0.15f, CH_SQ.CHAIN), at(0.4f, CH_SQ.BLOCK), at(0.65f, CH_SQ.TRIANGLE), at(0.85f, CH_SQ.CHAIN)};
					case 2: return random(CH_SQ.BLOCK, CH_SQ.CHAIN, CH_SQ.TRIANGLE, CH_SQ.CHAINLET);
					default: return random(CH_SQ.BLOCK_SUP, CH_SQ.CHAIN_RAND, CH_SQ.TRIANGLE, CH_SQ.BLOCK_C_S);
				}
			case CHT_ONLY_LEFT:
				switch(childId)
				{
					case 0: return new SeqDefEntry[] {at(0.25f, CH_SQ.TWO_SIDES_ONE_C), at(0.6f, CH_SQ.WALL)};
					case 1: return new SeqDefEntry[] {at(0.2f, CH_SQ.WALL), at(0.45f, CH_SQ.TWO_SIDES_ONE_C), at(0.7f, CH_SQ.RANGE_CATCH)};
					case 2: return random(CH_SQ.WALL, CH_SQ.TWO_SIDES_ONE_C, CH_SQ.RANGE_CATCH);
					default: return random(CH_SQ.WALL_SUP, CH_SQ.TWO_SIDES_ONE_C_W_S, CH_SQ.RANGE_CATCH, CH_SQ.CHAIN);
				}
			case CHT_SONAR:
				switch(childId)
				{
					case 0: return new SeqDefEntry[] {at(0.25f, CH_SQ.CHAINLET), at(0.6f, CH_SQ.BLOCK)};
					case 1: return new SeqDefEntry[] {at(0.2f, CH_SQ.CHAIN), at(0.5f, CH_SQ.BLOCK), at(0.8f, CH_SQ.ZIG_ZAG)};
					case 2: return random(CH_SQ.CHAIN, CH_SQ.BLOCK, CH_SQ.ZIG_ZAG);
					default: return random(CH_SQ.CHAIN_RAND, CH_SQ.BLOCK_SUP, CH_SQ.ZIG_ZAG, CH_SQ.VALLEY_OF_T_Q);
				}
			case CHT_FIELD_FLUCT:
				switch(childId)
				{
					case 0: return new SeqDefEntry[] {at(0.25f, CH_SQ.BLOCK), at(0.6f, CH_SQ.RANGE_CATCH)};
					case 1: return new SeqDefEntry[] {at(0.2f, CH_SQ.TRIANGLE), at(0.45f, CH_SQ.BLOCK), at(0.7f, CH_SQ.RANGE_CATCH)};
					case 2: return random(CH_SQ.BLOCK, CH_SQ.TRIANGLE, CH_SQ.RANGE_CATCH, CH_SQ.CHAIN);
					default: return random(CH_SQ.BLOCK_SUP, CH_SQ.TRIANGLE, CH_SQ.RANGE_CATCH, CH_SQ.CHAIN_RAND);
				}
			case CHT_STEERING_LOCK:
				switch(childId)
				{
					case 0: return new SeqDefEntry[] {at(0.25f, CH_SQ.CHAINLET), at(0.6f, CH_SQ.BLOCK)};
					case 1: return new SeqDefEntry[] {at(0.2f, CH_SQ.ZIG_ZAG), at(0.45f, CH_SQ.BLOCK), at(0.7f, CH_SQ.VALLEY_OF_T_Q)};
					case 2: return random(CH_SQ.ZIG_ZAG, CH_SQ.BLOCK, CH_SQ.VALLEY_OF_T_Q, CH_SQ.CHAINLET);
					default: return random(CH_SQ.ZIG_ZAG, CH_SQ.BLOCK_SUP, CH_SQ.VALLEY_OF_T_Q, CH_SQ.BLOCK_SUP_LIGHT);
				}
			case CHT_COLOR_FLUCT:
				switch(childId)
				{
					case 0: return new SeqDefEntry[] {at(0.25f, CH_SQ.BLOCK_C_S), at(0.6f, CH_SQ.CHAIN)};
					case 1: return new SeqDefEntry[] {at(0.2f, CH_SQ.TRIANGLE), at(0.45f, CH_SQ.BLOCK_C_S), at(0.7f, CH_SQ.CHAIN)};
					case 2: return random(CH_SQ.BLOCK_C_S, CH_SQ.CHAIN, CH_SQ.TRIANGLE, CH_SQ.WALL_SUP);
					default: return random(CH_SQ.BLOCK_C_S, CH_SQ.CHAIN_RAND, CH_SQ.TWO_SIDES_ONE_C_W_S, CH_SQ.WALL_SUP);
				}
			case CHT_REVERSE_STEERING:
				switch(childId)
				{
					case 0: return new SeqDefEntry[] {at(0.25f, CH_SQ.CHAIN), at(0.6f, CH_SQ.TWO_SIDES_ONE_C)};
					case 1: return new SeqDefEntry[] {at(0.2f, CH_SQ.WALL), at(0.45f, CH_SQ.CHAIN), at(0.7f, CH_SQ.TWO_SIDES_ONE_C)};
					case 2: return random(CH_SQ.WALL, CH_SQ.CHAIN, CH_SQ.TWO_SIDES_ONE_C, CH_SQ.TRIANGLE);
					default: return random(CH_SQ.WALL_SUP, CH_SQ.CHAIN_RAND, CH_SQ.TWO_SIDES_ONE_C_W_S, CH_SQ.TRIANGLE);
				}
			case CHT_SHRINKING_FIELD:
				// The overlord recolours every dot here, so only the angles and timing of a
				// sequence count.
				switch(childId)
				{
					case 0: return new SeqDefEntry[] {at(0.25f, CH_SQ.CHAINLET), at(0.6f, CH_SQ.TWO_SIDES_ONE_C)};
					case 1: return new SeqDefEntry[] {at(0.2f, CH_SQ.CHAIN), at(0.45f, CH_SQ.TWO_SIDES_ONE_C), at(0.7f, CH_SQ.ZIG_ZAG)};
					case 2: return random(CH_SQ.CHAIN, CH_SQ.TWO_SIDES_ONE_C, CH_SQ.ZIG_ZAG, CH_SQ.CHAINLET);
					default: return random(CH_SQ.CHAIN, CH_SQ.TWO_SIDES_ONE_C, CH_SQ.ZIG_ZAG, CH_SQ.WALL);
				}
			case CHT_DOUBLE_FEATURE:
				// Every dot takes one of six colours here, so only sequences that send one dot at a
				// time can be caught.
				return random(CH_SQ.CHAINLET, CH_SQ.WALL, CH_SQ.CHAIN, CH_SQ.TWO_SIDES_ONE_C);
			case CHT_TOUCH_SENSITIVE:
				return new SeqDefEntry[] {at(0.2f, CH_SQ.CHAINLET), at(0.45f, CH_SQ.TWO_SIDES_ONE_C), at(0.7f, CH_SQ.BLOCK), at(0.9f, CH_SQ.TWO_SIDES_ONE_C)};
			case CHT_SUBMACHINE_SAYS:
				return random(CH_SQ.BLOCK, CH_SQ.WALL, CH_SQ.TWO_SIDES_ONE_C, CH_SQ.CHAINLET);
			case CHT_THREE_FIELD_ROTATION:
				return random(CH_SQ.CHAIN, CH_SQ.CHAINLET, CH_SQ.TRIANGLE, CH_SQ.WALL, CH_SQ.RANGE_CATCH);
			case CHT_DECEPTION:
				return random(CH_SQ.BLOCK, CH_SQ.CHAIN, CH_SQ.WALL, CH_SQ.ZIG_ZAG, CH_SQ.VALLEY_OF_T_Q, CH_SQ.TRIANGLE);
			case CHT_FLOWER_POWER:
				return random(CH_SQ.CHAIN, CH_SQ.CHAIN_RAND, CH_SQ.TRIANGLE, CH_SQ.BLOCK_C_S, CH_SQ.RANGE_CATCH);
			case CHT_MARATHON:
				return random(CH_SQ.values());
			default:
				return null;
		}
	}

	private static SeqDefEntry at(float appear, CH_SQ what)
	{
		return new SeqDefEntry(appear, what);
	}

	/**
	 * A null first entry, then one entry per kind.
	 */
	private static SeqDefEntry[] random(CH_SQ... kinds)
	{
		SeqDefEntry[] arr = new SeqDefEntry[kinds.length + 1];
		for(int i = 0; i < kinds.length; i++)
		{
			arr[i + 1] = new SeqDefEntry(0, kinds[i]);
		}
		return arr;
	}
}
