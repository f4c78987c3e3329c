/*
 * Draws the hardcore mode tile on the mode-select screen. A small fan sits at the tile centre and
 * eases its rotation toward the leftmost live dot of a TDPool, and new dots are obtained on a
 * random delay. Each draw places the fan from fangx/fangy before recomputing them, so placement
 * lags the tile centre by one frame. Blade meters and the pupil are hidden each frame by zeroing
 * verticleSpan[2] and shown again only when the unlocked fan is in view. call(0) resets the pool,
 * call(2) resets the fan, and any other type re-anchors the pool above the stored centre.
 */
package pl.wellafen.gyro.modeselect.actors.gmodes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.hardcore.actors.fanRelated.HFan;
import pl.wellafen.gyro.modeselect.actors.MSScrollable;
import pl.wellafen.gyro.modeselect.actors.ModeTile;
import pl.wellafen.gyro.modeselect.actors.gmodes.tdots.TDPool;
import pl.wellafen.gyro.modeselect.actors.gmodes.tdots.TDot;
import pl.wellafen.sub.rand.RangedRandDelay;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.ClockShape;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;

public class THardcore extends ModeTile {
	public class unAFan extends HFan {
		private SColor tmpC = new SColor();
		public ClockShape pupD;

		public unAFan(MeshBatch vbatch, float size, float radius) {
			// The radius argument is not passed on; the fan size is size / 2 * 0.5, so 470 gives
			// 117.5.
			super(vbatch, null, 0, 0, size / 2f * 0.5f);
			pupD = new ClockShape(vbatch, 0, 0, 33, 1,
					ClockShape.getPrecision(3, 33), GYRO.SCREEN_COLORS[1]);

			// Runs before the blade loop below, setting every life to 50 and resetting each blade.
			call(2);
			for (int i = 0; i < blades.length; i++)
				blades[i].setNoBG(true);
		}

		@Override
		public void draw(SpriteBatch sbatch, float parentAlpha) {
			for (int i = 0; i < blades.length; i++) {
				// Blades and pupil are offset left by the scroll content's x and counter-rotated
				// by the fan rotation.
				blades[i].x = this.x - GYRO.mSelect.cntnt.x;
				blades[i].y = this.y;
				blades[i].setExtraRotation(-rotation);
			}
			pupD.x = this.x - GYRO.mSelect.cntnt.x;
			pupD.y = this.y;
			pupD.draw(sbatch, parentAlpha);
		}

		public void setColorBlend(float a) {
			// Blades go in pairs: the even blade takes the scheme colour for its ctype and the odd
			// blade takes SCREEN_COLORS[19]. Both, and the pupil, are mixed toward the scheme
			// background by 1 - a.
			for (int i = 0; i < this.blades.length / 2; i++) {
				blades[i * 2].setNoBG(true);
				blades[i * 2 + 1].setNoBG(true);
				tmpC.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][blades[i * 2].ctype][1]);
				tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0],
						1.f - a);
				blades[i * 2].lMeter.c.set(tmpC);
				tmpC.set(GYRO.SCREEN_COLORS[19]);
				tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0],
						1.f - a);
				blades[i * 2 + 1].lMeter.c.set(tmpC);
			}

			tmpC.set(GYRO.SCREEN_COLORS[1]);
			tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0],
					1.f - a);
			pupD.c.set(tmpC);
		}

		@Override
		public void call(int type) {
			switch (type) {
			default:
				break;
			case 2 : 
				for (int i = 0; i < life.length; i++) {
					setLifeValue(i, 50);
				}
				for (int i = 0; i < blades.length; i++) {
					blades[i].call(2);
					blades[i].lMeter.borderMixColorA=0;
				}
				break;
			}
		}
	}

	/**
	 * Tile centre from the most recent draw; it is 0 until the first draw.
	 */
	float fangx, fangy;
	private RangedRandDelay regular = new RangedRandDelay(
			1f, 0.5f);
	public unAFan publicFan;
	private TDPool pool;

	public THardcore(MeshBatch vbatch, int tileID, MSScrollable parent) {
		super(tileID, parent);
		// The same instance is kept as the inherited fan and as publicFan.
		fan = publicFan = new unAFan(vbatch, 470, 470);
		// Even blades get ctypes 0, 1 and 2, which setColorBlend uses to pick scheme colours; odd
		// blades get 4.
		fan.blades[0].ctype = 0;
		fan.blades[1].ctype = 4;

		fan.blades[2].ctype = 1;
		fan.blades[3].ctype = 4;

		fan.blades[4].ctype = 2;
		fan.blades[5].ctype = 4;
		pool = new TDPool(fan);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.getTransformMatrix().getTranslation(GYRO.tmp3);
		// This uses fangx/fangy from the previous frame, since they are reassigned a few lines
		// below.
		fan.x = fan.g.x = ((HFan) fan).skull.x = fangx + GYRO.tmp3.x;
		fan.y = fan.g.y = ((HFan) fan).skull.y = fangy + GYRO.tmp3.y;

		((HFan) fan).skull.x -= GYRO.mSelect.cntnt.x;
		fan.g.width = width;
		fan.g.height = height;

		((unAFan) fan).setColorBlend(cBlend);
		// center of the tile
		fangx = this.x + width / 2;
		fangy = this.y + height / 2;

		int angId = 0;
		// Start value above any expected dot x, so the first qualifying dot always replaces it.
		float nearest = 666666;

		int pools = pool.g.getActors().size();

		if (pools > 0) {
			// turn the fan towards the leftmost living dot
			for (int i = 0; i < pools; i++) {
				// Keeps the visible, non-dying dot with the smallest x. If none qualifies, angId
				// stays 0 and dot 0 is used.
				if (pool.g.getActors().get(i).visible==true&&((TDot) pool.g.getActors().get(i)).dieAnim==false
				      &&pool.g.getActors().get(i).x < nearest ) {
					nearest = pool.g.getActors().get(i).x;
					angId = i;	
				}
			}

			TDot dot = ((TDot) pool.g.getActors().get(angId));

			// Target angle is dot.y in degrees, minus 60, plus 120 per ctype. For ctype 1 and y =
			// 0 this gives 60. Java's % keeps the sign, so ctype 0 and y = 0 give -60.
			float dotA = (GYRO.nat.toDegrees(dot.y) - 60 + dot.ctype * 120) % 360;
			fan.rotation %= 360;

			if (Math.abs(dotA - fan.rotation) > 1) {

				// With a gap of 20 and delta 0.016 the eased step is 0.96, so a fixed 0.5 step is
				// used. A gap of 40 gives 1.92, which is added directly.
				if (Math.abs((dotA - fan.rotation) * GYRO.delta * 3f) < 1) {

					if ((dotA - fan.rotation) * GYRO.delta * 2f < 0) {
						fan.rotation -= 0.5f;
					} else {
						fan.rotation += 0.5f;
					}
				} else
					fan.rotation += (dotA - fan.rotation) * GYRO.delta * 3f;
			}
		}
		pool.setDotColorBlend(cBlend);

		// hidden unless drawn below
		for (int i = 0; i < fan.blades.length; i++) {
			fan.blades[i].lMeter.verticleSpan[2] = 0;
		}
		((unAFan) fan).pupD.verticleSpan[2] = 0;

		// A locked tile in view shows only its name, with the skull hidden.
		if (tileOutsideView() == false) {
			if (isUnlocked()) {// if unlocked
				((HFan) fan).skull.visible = true;

				drawClippedDots(batch, parentAlpha, pool, tileOutsideView());
				// random respawning
				if (regular.tick(GYRO.delta)) {
					pool.obtain();
				}
				if(!fanOutsideView()){
					// shown
					((unAFan) fan).pupD.verticleSpan[2] = 1;
					fan.g.draw(batch, alpha * parentAlpha);
					for (int i = 0; i < fan.blades.length; i++) {
						fan.blades[i].lMeter.verticleSpan[2] = 1;
					}
				}
			} else {
				((HFan) fan).skull.visible = false;
			}
			name.draw(batch, alpha * parentAlpha);
		}
	}

	@Override
	public void call(int type) {
		super.call(type);
		switch (type) {
		case 0:
			// Type 0 resets the dots through the pool's call(2).
			pool.call(2);
			break;
			case 2:
				fan.call(2);
				break;
		default:
			// Re-anchors the pool at the stored centre, raised by 0.765 of the height, using the
			// translation saved in GYRO.tmp3 by the last draw.
			pool.g.x = fangx + GYRO.tmp3.x;
			pool.g.y = fangy + height * 0.765f + GYRO.tmp3.y;
			pool.g.width = width;
			pool.g.height = height;
			break;
		}
	}

	@Override
	public boolean isUnlocked() {
		return GYRO.gState.isHardcoreUnlocked();
	}
}
