/*
 * Draws the time-attack mode tile: a small TFan at the tile centre, a TDPool of dots respawned on
 * a random delay, and a faint Ring whose time value counts down and wraps. Fan placement uses the
 * centre stored by the previous draw, and the centre is recomputed afterwards. The ring, blade
 * meters and pupil are hidden each frame by zeroing verticleSpan[2] and re-shown only on the draw
 * paths that render them. call(0) resets the pool, call(2) resets the fan, and other types
 * re-anchor the pool and ring.
 */
package pl.wellafen.gyro.modeselect.actors.gmodes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.timeattack.actors.fanRelated.TFan;
import pl.wellafen.gyro.modeselect.actors.MSScrollable;
import pl.wellafen.gyro.modeselect.actors.ModeTile;
import pl.wellafen.gyro.modeselect.actors.gmodes.tdots.TDPool;
import pl.wellafen.sub.rand.RangedRandDelay;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.ClockShape;
import pl.wellafen.sub.vision.actors.Ring;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;

public class TTimeAttack extends ModeTile {
	private class TimeAttackFan extends TFan {
		private SColor tmpC = new SColor();
		public ClockShape pupD;

		public TimeAttackFan(MeshBatch vbatch, float size, float radius) {
			// The radius argument is not passed on; 470 yields a fan size of 470 / 2 * 0.5 =
			// 117.5.
			super(vbatch, null, 0, 0, size / 2f * 0.5f);
			pupD = new ClockShape(vbatch, 0, 0, 33, 1,
					ClockShape.getPrecision(3, 33), GYRO.SCREEN_COLORS[1]);

			// Sets every life to 50 and resets the blades before their backgrounds are turned off.
			call(2);
			for (int i = 0; i < blades.length; i++)
				blades[i].setNoBG(true);
		}

		@Override
		public void draw(SpriteBatch sbatch, float parentAlpha) {
			for (int i = 0; i < blades.length; i++) {
				blades[i].x = this.x - GYRO.mSelect.cntnt.x;
				blades[i].y = this.y;
				blades[i].setExtraRotation(-rotation);
			}
			pupD.x = this.x - GYRO.mSelect.cntnt.x;
			pupD.y = this.y;
			pupD.draw(sbatch, parentAlpha);
		}

		public void setColorBlend(float a) {
			// Each blade takes the scheme colour at its own index. When time attack is locked,
			// that colour is first mixed 0.8 toward SCREEN_COLORS[1], then mixed toward the
			// background by 1 - a.
			for (int i = 0; i < this.blades.length; i++) {

				tmpC.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][i][1]);

				if (!GYRO.gState.isTAUnlocked())
					tmpC.interp(GYRO.SCREEN_COLORS[1], 0.8f);
				tmpC.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0],
						1.f - a);
				blades[i].lMeter.c.set(tmpC);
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
					blades[i].lMeter.borderMixColorA = 0;
				}
				break;
			}
		}
	}

	/**
	 * Tile centre from the latest draw; it is 0 before the first draw.
	 */
	float fangx, fangy;
	/**
	 * Ticked by GYRO.delta in draw; each time it fires, one dot is obtained from the pool.
	 */
	private RangedRandDelay regular = new RangedRandDelay(
			1f, 0.5f);
	private TDPool pool;

	private Ring ring;

	public TTimeAttack(MeshBatch vbatch, int tileID, MSScrollable parent) {
		super(tileID, parent);
		fan = new TimeAttackFan(vbatch, 470, 470);
		pool = new TDPool(fan);

		ring = new Ring(vbatch, 30, 170.375f, 141);
	}
  
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.getTransformMatrix().getTranslation(GYRO.tmp3);
		// Uses the centre stored by the previous frame; fangx/fangy are updated just below.
		fan.x = fan.g.x = fangx + GYRO.tmp3.x;
		fan.y = fan.g.y = fangy + GYRO.tmp3.y;

		fan.g.width = width;
		fan.g.height = height;

		((TimeAttackFan) fan).setColorBlend(cBlend);
		// center of the tile
		fangx = this.x + width / 2;
		fangy = this.y + height / 2;
		playTheGame(pool);

		ring.color.a=0.2f;
		// Time drops by 0.02 per unit of delta and resets to 1 once it goes below 0, so one cycle
		// spans 50 units of accumulated delta.
		ring.time -= GYRO.delta*0.02f;
		if(ring.time<0){
			ring.time=1;
		}
		
		pool.setDotColorBlend(cBlend);

		// hidden unless drawn below
		for (int i = 0; i < fan.blades.length; i++) {
			fan.blades[i].lMeter.verticleSpan[2] = 0;
		}
		((TimeAttackFan) fan).pupD.verticleSpan[2] = 0;
		// The ring is hidden along with the fan parts and is re-shown only on the unlocked path.
		ring.verticleSpan[2] = 0;

		if (tileOutsideView() == false) {
			if (isUnlocked()) {// if unlocked
				drawClippedDots(batch, parentAlpha, pool,tileOutsideView());
				// random respawning
				if (regular.tick(GYRO.delta)) {
					pool.obtain();
				}
				// The ring is shown whenever the unlocked tile is in view, even when the fan
				// itself is outside the view.
				ring.draw(batch, parentAlpha);
				ring.verticleSpan[2] = 1;
				if (fanOutsideView() == false) {
					// shown
					((TimeAttackFan) fan).pupD.verticleSpan[2] = 1;
					fan.g.draw(batch, alpha * parentAlpha);
					for (int i = 0; i < fan.blades.length; i++) {
						fan.blades[i].lMeter.verticleSpan[2] = 1;
					}
				}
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
			// Pool and ring are anchored 0.765 of the height above the stored centre, using the
			// translation saved in GYRO.tmp3 by the last draw.
			pool.g.x = fangx + GYRO.tmp3.x;
			pool.g.y = fangy + height * 0.765f + GYRO.tmp3.y;
			pool.g.width = width;
			pool.g.height = height;

			ring.x = fangx;
			ring.y = fangy + height * 0.765f + GYRO.tmp3.y;
			break;
		}
	}

	@Override
	public boolean isUnlocked() {
		return GYRO.gState.isTAUnlocked();
	}
}
