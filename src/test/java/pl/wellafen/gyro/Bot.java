package pl.wellafen.gyro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.challenge.ChalDef.CHAL_TYPES;
import pl.wellafen.gyro.game.challenge.Challenge;

/**
 * A player for the tests: drags a finger round the fan so that the nearest dot meets a field of
 * its colour (the announced colour in submachine says), or with miss a field of another colour.
 */
class Bot {
	static final float R = 260;

	/** A field the game keeps to itself (owner is the class that declares it). */
	static Object field(Object o, Class<?> owner, String name) {
		try {
			java.lang.reflect.Field c = owner.getDeclaredField(name);
			c.setAccessible(true);
			return c.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static boolean fits(Fan fan, int b, Dot dot, CHAL_TYPES f) {
		int want = f == CHAL_TYPES.CHT_SUBMACHINE_SAYS ? Challenge.actC : dot.ctype;
		return f == CHAL_TYPES.CHT_THREE_FIELD_ROTATION || fan.blades[b].ctype == want && want >= 0;
	}

	/**
	 * The fan rotation that puts the nearest dot in a fitting field, as near its middle as lets the
	 * dots close behind it meet fitting fields too; NaN when no dot comes. In three-field rotation
	 * every field catches: the smallest is fed, or with miss always the first.
	 */
	static float target(Fan fan, Group dots, CHAL_TYPES f, boolean miss) {
		Dot near = null;
		for (Actor a : dots.getActors())
			if (a.visible && !((Dot) a).dieAnim && (near == null || a.x < near.x))
				near = (Dot) a;
		if (near == null)
			return Float.NaN;
		float first = Float.NaN;
		int only = -1;
		if (f == CHAL_TYPES.CHT_THREE_FIELD_ROTATION)
			for (int b = only = 0; b < fan.blades.length && !miss; b++)
				if (fan.blades[b].getAngle() < fan.blades[only].getAngle())
					only = b;
		for (int b = 0; b < fan.blades.length; b++) {
			float span = fan.blades[b].getAngle();
			if (span < 1 || (only < 0 ? fits(fan, b, near, f) == miss : b != only))
				continue;
			for (float o = 0; o < span / 2 - 4; o = o > 0 ? -o : 3 - o) {
				float r = fan.blades[b].rotation + span / 2 + o - 450 + (float) Math.toDegrees(near.y);
				if (Float.isNaN(first))
					first = r;
				boolean ok = true;
				for (Actor a : dots.getActors())
					if (!miss && a.visible && !((Dot) a).dieAnim && a.x < near.x + 80)
						for (int c = 0; c < fan.blades.length; c++)
							if (fan.blades[c].collided((float) Math.toDegrees(a.y), r)) {
								ok &= fits(fan, c, (Dot) a, f);
								break;
							}
				if (ok)
					return r;
			}
		}
		return first;
	}

	/** Plays for the given game time, or until the screen in front is no longer the game. */
	static void play(Driver d, Fan fan, Group dots, float seconds, boolean miss) {
		String screen = d.screen();
		CHAL_TYPES f = screen.equals("Challenge") ? Challenge.LAUNCH_MODE.challFamily : null;
		float finger = 90;
		d.down(fan.x, fan.y + R);
		for (int i = 0; i < seconds * 1000 / Driver.FRAME_MS && d.screen().equals(screen); i++) {
			float t = target(fan, dots, f, miss);
			// the fan turns as far as the finger goes round it
			if (!Float.isNaN(t))
				finger += ((t - fan.rotation) % 360 + 540) % 360 - 180;
			double a = Math.toRadians(finger);
			d.move(fan.x + R * (float) Math.cos(a), fan.y + R * (float) Math.sin(a));
		}
		d.up(fan.x, fan.y);
	}
}
