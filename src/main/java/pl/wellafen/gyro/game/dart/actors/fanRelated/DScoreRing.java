/*
 * Draws a ring as a single triangle fan whose rim vertices are coloured by scored spans on three
 * blades, each blade owning a third of the fan. ScoreSpan objects register their start and end
 * markers in the per-blade lists in spans; launchLayout tweens those spans through
 * ScoreSpanAccessor, and draw sorts the markers each frame and sweeps them to turn the summed span
 * values into vertex colour and alpha. call(2) snaps every blade to a fresh classic layout, and
 * scoreOnBlade counts scores down to the next random relayout.
 */
package pl.wellafen.gyro.game.dart.actors.fanRelated;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import java.util.Comparator;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.ClockShape;

public class DScoreRing extends ClockShape implements Callback,
		Comparator<ScoreSpanMarker> {

	/**
	 * Set for each rim vertex before its markers are consumed; cleared when an end marker has
	 * already placed the vertex, so it is not moved back onto the even grid.
	 */
	private boolean flag = false;
	/**
	 * Running sum of signed marker values during the sweep, equal to the total value of the spans
	 * covering the current vertex, because starts add +value and ends add -value.
	 */
	private float alphaSum = 0;
	private int spanT;

	private SColor clr = new SColor();
	private SColor white = new SColor(1f, 1f, 1f, 1);

	/**
	 * One marker list per blade, filled only by the ScoreSpan constructors and re-sorted on every
	 * draw.
	 */
	private Array<ScoreSpanMarker>[] spans = new Array[3];

	/**
	 * Three spans per blade plus a per-blade countdown of scores left before the next random
	 * layout.
	 */
	public Array<ScoreSpan>[] spanM = new Array[3];
	public int[] reloadC = new int[3];

	private Fan fan;

	public DScoreRing(float x, float y, float radius, int precission, Fan fan) {
		super(x, y, radius, 1, precission, Color.WHITE);

		this.fan = fan;

		for (int i = 0; i < spans.length; i++) {
			spans[i] = new Array<ScoreSpanMarker>();
			spanM[i] = new Array<ScoreSpan>();
		}

		for (int j = 0; j < 3; j++) {
			for (int i = 0; i < 3; i++) {
				// Each span starts with zero width and value at blade*120 degrees, so every blade
				// list holds six markers before any layout runs.
				spanM[j].add(new ScoreSpan(spans, j, 0, 0, 0));
			}
		}

		this.oldRadius = radius;
	}

	@Override
	public int compare(ScoreSpanMarker o1, ScoreSpanMarker o2) {
		int i = -1;
		if (Math.abs(o1.angle - o2.angle) < 0.1f) {
			if (!(o1.value < o2.value)) {
				i = 1;
			}
		} else {
			if (!(o1.angle < o2.angle)) {
				i = 1;
			}
		}
		return i;
	}

	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		// Negated fan rotation; positions use sin for x and cos for y, so angles run clockwise
		// from the +y axis.
		rotation = -GYRO.nat.toRadians(fan.rotation);

		vertices[0] = x;
		vertices[1] = y;
		vertices[2] = Color.toFloatBits(0, 0, 0, 0);

		vertices[5] = x + GYRO.nat.sin(rotation) * radius;
		vertices[6] = y + GYRO.nat.cos(rotation) * radius;
		// scheme color with its alpha byte lowered by 0x32
		vertices[7] = Float.intBitsToFloat(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][0][1].toIntBits() - 0x32000000);

		// 6.2831855f == 2 * PI
		vertices[(precission + 2) * 5] = x + GYRO.nat.sin(6.2831855f * time + rotation)
				* radius;
		vertices[(precission + 2) * 5 + 1] = y
				+ GYRO.nat.cos(6.2831855f * time + rotation) * radius;
		vertices[(precission+2) * 5 + 2] = Float.intBitsToFloat(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][0][1].toIntBits() - 0x32000000);
		

		for (int j = 0; j < 3; j++) {

			// Blade j fills the j-th third of the rim vertices: for precission 34 the size is 12
			// per blade, so blade 0 covers vertices 2 to 13 and blade 1 covers 14 to 25.
			int size = ((precission + 2) / 3) * (j + 1) + 2;
			spans[j].sort(this);

			alphaSum = 0;
			spanT = 0;

			for (int i = ((precission + 2) / 3) * j + 2; i < size; i++) {
				// Even grid angle of vertex i; vertex 2 sits at angle 0.
				float p = 6.2831855f * ((float) (i - 2) / precission);
				flag = true;

				// Consumes every marker up to this vertex's angle, keeping spanT across vertices,
				// which relies on the sort above.
				while (spanT < spans[j].size
						&& spans[j].get(spanT).angle <= p) {
					alphaSum += spans[j].get(spanT).value;
					// When a span ends between two vertices, both the previous and the current
					// vertex are moved to the marker's exact angle, which gives a sharp colour
					// edge. The first vertex of a segment is skipped because its predecessor
					// belongs to another blade.
					if (spans[j].get(spanT).value < 0
							&& i != ((precission + 2) / 3) * j + 2) {
						vertices[(i - 1) * 5] = x
								+ GYRO.nat.sin(spans[j].get(spanT).angle + rotation) * radius;
						vertices[(i - 1) * 5 + 1] = y
								+ GYRO.nat.cos(spans[j].get(spanT).angle + rotation)
								* radius;

						vertices[i * 5] = vertices[(i - 1) * 5];
						vertices[i * 5 + 1] = vertices[(i - 1) * 5 + 1];
						flag = false;
					}

					spanT++;
				}
				if (flag) {
					vertices[i * 5] = x + GYRO.nat.sin(rotation + p) * radius;
					vertices[i * 5 + 1] = y + GYRO.nat.cos(rotation + p) * radius;
				}

				clr.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][j][1]);
				clr.interp(white, 0.1f * alphaSum + 0.1f);
				// With alphaSum 1, the colour moves 20% toward white and alpha becomes 220/255 of
				// the fan's alpha; with 0 it is 10% toward white at 5/255.
				clr.a = ((215f * alphaSum) + 5) / 255f * fan.alpha;

				vertices[i * 5 + 2] = clr.toFloatBits();
			}
		}

		for (int i = 0; i < 3; i++) {
			// Gives the last vertex of each blade segment the position of the next segment's first
			// vertex, closing the seams; the modulo wraps the index past the array end for the
			// last blade.
			vertices[(((precission + 2) / 3) * (i + 1) + 2 - 1) * 5] = vertices[(((precission + 2) / 3)
					* (i + 1) + 2)
					* 5 % vertices.length];
			vertices[(((precission + 2) / 3) * (i + 1) + 2 - 1) * 5 + 1] = vertices[((((precission + 2) / 3)
					* (i + 1) + 2)
					* 5 + 1) % vertices.length];
		}

		mesh.setVertices(vertices);

		Gdx.gl.glEnable(GL10.GL_BLEND);
		if (useTexture) {
			GYRO.art.atlas.getRegions().get(1).getTexture().bind();
			Gdx.graphics.getGL10().glEnable(GL10.GL_TEXTURE_2D);
		}
		mesh.render(GL10.GL_TRIANGLE_FAN);

	}

	private static final int L_NULL = 0, L_CLASSIC = 1, L_SNIPER = 2,
			L_BORDER = 3;

	private void launchLayout(int blade, int layout, float duration) {
		Timeline t = null;
		// No timeline is built for L_NULL, which sets values at once, so t stays null there and is
		// started only for tweened layouts.
		if (layout != L_NULL) {
			t = Timeline.createParallel();
		}

		switch (layout) {

		case L_NULL:

			for (int i = 0; i < spanM[blade].size; i++) {
				// Angles are i*120 degrees without the blade offset, all zero-width and
				// zero-valued.
				spanM[blade].get(i).start.angle = GYRO.nat.toRadians((i) * 120);
				spanM[blade].get(i).end.angle = GYRO.nat.toRadians((i) * 120);
				spanM[blade].get(i).start.value = spanM[blade].get(i).end.value = 0;
			}
			break;

		case L_CLASSIC:
			// Random permutation of the values 1, 0.5 and 0.2 over three 40-degree spans filling
			// the blade's 120 degrees.
			FVAL_RAND.shuffle();
			for (int i = 0; i < spanM[blade].size; i++) {
				t.push(Tween
						.to(spanM[blade].get(i), ScoreSpanAccessor.ANGLE,
								duration).target(GYRO.nat.toRadians((blade * 120) +(i) * 40)));
				t.push(Tween.to(spanM[blade].get(i), ScoreSpanAccessor.SPAN,
						duration).target(GYRO.nat.toRadians(40)));
				t.push(Tween.to(spanM[blade].get(i), ScoreSpanAccessor.VALUE,
						duration).target(FVAL_RAND.get(i)));
			}
			break;

		case L_SNIPER:
			for (int i = 0; i < 3; i++) {
				// Running tweens on these spans are killed first so that they cannot fight the new
				// targets.
				GYRO.tM.killTarget(spanM[blade].get(i));
			}
			// The low spans and the high 30-degree span always sum to 120 degrees: with sniPos 20
			// they cover 0 to 35, 35 to 65 and 65 to 120 degrees past the blade start.
			float sniPos = (70) * GYRO.rand.nextFloat();
			t.push(Timeline
					.createParallel()
					.push(Tween.to(spanM[blade].get(0),
							ScoreSpanAccessor.VALUE, duration).target(0.2f))

					.push(Tween.to(spanM[blade].get(0),
							ScoreSpanAccessor.SPAN, duration).target(
							GYRO.nat.toRadians((15) + sniPos)))

					.push(Tween.to(spanM[blade].get(0),
							ScoreSpanAccessor.ANGLE, duration).target(
							GYRO.nat.toRadians(blade * 120))));

			t.push(Timeline
					.createParallel()
					.push(Tween.to(spanM[blade].get(2),
							ScoreSpanAccessor.VALUE, duration).target(0.2f))

					.push(Tween.to(spanM[blade].get(2),
							ScoreSpanAccessor.SPAN, duration).target(
							GYRO.nat.toRadians((120) - sniPos - 45)))

					.push(Tween.to(spanM[blade].get(2),
							ScoreSpanAccessor.ANGLE, duration).target(
							GYRO.nat.toRadians(45 + sniPos + blade * 120))));

			t.push(Timeline
					.createParallel()
					.push(Tween.to(spanM[blade].get(1),
							ScoreSpanAccessor.VALUE, duration).target(1f))

					.push(Tween.to(spanM[blade].get(1),
							ScoreSpanAccessor.SPAN, duration).target(
							GYRO.nat.toRadians(30)))

					.push(Tween.to(spanM[blade].get(1),
							ScoreSpanAccessor.ANGLE, duration).target(
							GYRO.nat.toRadians(blade * 120 + sniPos + 15))));
			break;

		case L_BORDER:
			for (int i = 0; i < 3; i++) {
				GYRO.tM.killTarget(spanM[blade].get(i));
			}
			// Two edge spans at value 1 and a middle span at 0.2: with bWidth 20 they cover 0 to
			// 20, 20 to 100 and 100 to 120 degrees.
			float bWidth = (15 + (10) * GYRO.rand.nextFloat());
			t.push(Timeline
					.createParallel()
					.push(Tween.to(spanM[blade].get(0),
							ScoreSpanAccessor.VALUE, duration).target(1f))

					.push(Tween.to(spanM[blade].get(0),
							ScoreSpanAccessor.SPAN, duration).target(
							GYRO.nat.toRadians(bWidth)))

					.push(Tween.to(spanM[blade].get(0),
							ScoreSpanAccessor.ANGLE, duration).target(
							GYRO.nat.toRadians(blade * 120))));

			t.push(Timeline
					.createParallel()
					.push(Tween.to(spanM[blade].get(2),
							ScoreSpanAccessor.VALUE, duration).target(1f))

					.push(Tween.to(spanM[blade].get(2),
							ScoreSpanAccessor.SPAN, duration).target(
							GYRO.nat.toRadians(bWidth)))

					.push(Tween.to(spanM[blade].get(2),
							ScoreSpanAccessor.ANGLE, duration).target(
							GYRO.nat.toRadians((120) - bWidth + blade * 120))));

			t.push(Timeline
					.createParallel()
					.push(Tween.to(spanM[blade].get(1),
							ScoreSpanAccessor.VALUE, duration).target(0.2f))

					.push(Tween.to(spanM[blade].get(1),
							ScoreSpanAccessor.SPAN, duration).target(
							GYRO.nat.toRadians((120) - 2 * bWidth)))

					.push(Tween.to(spanM[blade].get(1),
							ScoreSpanAccessor.ANGLE, duration).target(
							GYRO.nat.toRadians(blade * 120 + bWidth))));
			break;
		}

		if (layout != L_NULL) {
			t.start(GYRO.tM);
		}
	}

	public final float MAX_V = 1f;
	public final float MED_V = 0.5f;
	public final float MIN_V = 0.2f;

	public final Array<Float> FVAL_RAND = new Array(new Float[] { MAX_V,
			MED_V, MIN_V });

	public void scoreOnBlade(int blade) {

		// The countdown is reset to between 5 and 14, so the next classic relayout comes after 6
		// to 15 further scores on that blade.
		reloadC[blade]--;

		if (reloadC[blade] < 0) {
			reloadC[blade] = (int) (5 + 10 * GYRO.rand.nextFloat());
			launchLayout(blade, L_CLASSIC, 1f);
		}

	}

	@Override
	public void call(int type) {
		switch (type) {
		case 2:

			for (int i = 0; i < 3; i++) {
				// Snapping to L_NULL and then to L_CLASSIC with zero duration sets up the classic
				// layout without a visible animation.
				launchLayout(i, L_NULL, 0);
				launchLayout(i, L_CLASSIC, 0);
				reloadC[i] = (int) (5 + 10 * GYRO.rand.nextFloat());
			}
			break;
		}
	}
}
