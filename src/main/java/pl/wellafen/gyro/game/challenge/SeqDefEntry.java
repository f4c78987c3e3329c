/*
 * Holds a float appear value together with a ChalDOverlord.CH_SQ value, both set by the
 * constructor.
 */
package pl.wellafen.gyro.game.challenge;

import pl.wellafen.gyro.game.challenge.actors.dots.ChalDOverlord;

public class SeqDefEntry
{
	public float	appear;
	public ChalDOverlord.CH_SQ	what;

	public SeqDefEntry(float appear, ChalDOverlord.CH_SQ what)
	{
		this.appear = appear;
		this.what = what;
	}
}
