package pl.wellafen.gyro;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.ToIntFunction;

import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.classic.actors.dots.CDot;
import pl.wellafen.sub.vision.fonts.SText;

/**
 * Base of the arcade tests: starts an arcade game from the menu and plays it through the touch
 * screen, with a finger held on a circle round the fan that turns it so that a chosen blade faces
 * the nearest dot.
 */
public abstract class ArcadePlayer extends GameTest {

	/** Catches a dot, or for a virus (skull) takes it on another blade. */
	static final ToIntFunction<Dot> CATCH = dot -> dot.type == CDot.PUP_SKUL ? (dot.ctype + 1) % 3 : dot.ctype;

	/** Takes every dot on the weaker of the two blades of other colours. */
	static final ToIntFunction<Dot> MISS = dot -> {
		int a = (dot.ctype + 1) % 3, b = (dot.ctype + 2) % 3;
		return GYRO.classic.fan.getTargetLife(a) < GYRO.classic.fan.getTargetLife(b) ? a : b;
	};

	/** From the menu through the mode select's arcade tile into a game, tutorial already seen. */
	void startArcade() {
		GYRO.gState.bData[6] = GYRO.gState.bData[11] = true;
		toMenu();
		d.tap(350, 640);
		d.waitSeconds(1);
		d.tap(350, 640);
		d.waitSeconds(1);
		assertEquals("Classic", d.screen());
	}

	/** The nearest live dot on its way to the fan, or null. */
	static Dot nearest() {
		Dot best = null;
		for (Actor a : GYRO.classic.dPool.g.getActors()) {
			Dot dot = (Dot) a;
			if (dot.visible && !dot.dieAnim && (best == null || dot.x < best.x))
				best = dot;
		}
		return best;
	}

	/**
	 * Holds a finger on a circle of radius 300 round the fan, starting above it, and frame by
	 * frame moves it so that blade(dot) faces the nearest dot, until done or maxSeconds. While the
	 * finger is down the fan's rotation is the angle it has moved from the first touch (reversed by
	 * the reverse-steering virus) plus the rotation cached then.
	 */
	void steer(ToIntFunction<Dot> blade, BooleanSupplier done, float maxSeconds) {
		Fan fan = GYRO.classic.fan;
		d.down(fan.x, fan.y + 300);
		for (int i = 0; i < maxSeconds * 1000 / Driver.FRAME_MS && !done.getAsBoolean(); i++) {
			Dot dot = nearest();
			float turn = 0;
			if (dot != null) {
				turn = (float) Math.toDegrees(dot.y) + blade.applyAsInt(dot) * 120 - 30 - (float) field(fan, "cachedAngle");
				if ((boolean) field(fan, "reverseSteering"))
					turn = -turn;
			}
			double a = Math.atan2(fan.firstTouch.y - fan.y, fan.firstTouch.x - fan.x) + Math.toRadians(turn);
			d.move(fan.x + 300 * (float) Math.cos(a), fan.y + 300 * (float) Math.sin(a));
		}
		d.up(fan.x, fan.y + 300);
	}

	/** Misses every dot until the game is over and the death screen is in front. */
	void dieOnWrongColours() {
		steer(MISS, () -> !d.screen().equals("Classic"), 40);
		d.waitSeconds(2);
		assertEquals("Death", d.screen());
	}

	/** Reads a field that the test cannot see, declared in o's class or above it. */
	static Object field(Object o, String name) {
		for (Class<?> c = o.getClass(); ; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(name))
					try {
						f.setAccessible(true);
						return f.get(o);
					} catch (IllegalAccessException e) {
						throw new AssertionError(e);
					}
	}

	/** The death screen's texts: title, score, best, name title, nick, hint. */
	static SText[] deathTexts() {
		return (SText[]) field(field(GYRO.death, "scoreData"), "texts");
	}

	/** What an SText shows when it holds a number: ctext without its unused places. */
	static String shown(SText t) {
		return new String(t.ctext).replace("\0", "");
	}
}
