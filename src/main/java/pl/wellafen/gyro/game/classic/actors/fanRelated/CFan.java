/*
 * Classic-mode fan. It builds the base fan with three fixed segment rows and a 60 argument, either
 * with its own mesh batch and a 215 radius or with a given batch and radius. Any loss of life
 * lowers the classic game's multiplier. On the new-game call it resets radius, alpha, position,
 * spin and colours, then tweens every life part back to 50 in staggered steps.
 */
package pl.wellafen.gyro.game.classic.actors.fanRelated;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;

public class CFan extends Fan {
	public CFan(float x, float y, int batchCapacity, SColor bgCRef) {
		super(new MeshBatch(batchCapacity), bgCRef, x, y, 215f, new float[][]{
						{0 , 120},
						{120, 120},
						{240, 120}}
				, 60);
	}

	@SuppressWarnings("UnusedDeclaration")
	public CFan(MeshBatch mbatch, float x, float y, float radius
			, SColor bgCRef) {
		super(mbatch, bgCRef, x, y, radius, new float[][]{
						{0 , 120},
						{120, 120},
						{240, 120}}
				, 60);
	}

	@Override
	public void addToLife(int part, float ammount) {
		super.addToLife(part, ammount);
		// Only negative amounts count as damage; gains leave the multiplier alone.
		if (ammount < 0) GYRO.classic.reduceMultip();
	}

	@Override
	public void draw(SpriteBatch sbatch, float parentAlpha) {
		super.draw(sbatch, parentAlpha);
		chromeSpeedTest();
	}

	@SuppressWarnings("FloatingPointEquality")
	@Override
	public void call(int type) {
		super.call(type);
		int i;
		switch (type){
			case 2: // new game
				GYRO.tM.killTarget(this, 12);
				setRadius(originalRadius);
				GYRO.tM.killTarget(this, 11);
				alpha = 1f;
				if (GYRO.gState.bData[8])
					y = 570f;
				else y = 710f;
				angularV = 10f;
				killBladeAnim();
				setColorScheme(GYRO.gState.colorScheme);

				// restarting stays true until the callback below fires, 0.4 * 3 = 1.2 s later;
				// with three life parts, the fill tweens start at 0, 0.4 and 0.8 s.
				restarting = true;
				Timeline t = Timeline.createParallel();
				for (i = 0; i < life.length; i++) {
					setLifeValue(i, 0f);
					target[i] = 50f;
					t.push(Tween.to(this, i, 0.9f)
									.target(50f)
									.delay(i * 0.4f));
				}
				t.start(GYRO.tM);
				Tween.call(new TweenCallback() {
					@Override
					public void onEvent(int i, BaseTween<?> baseTween) {
						restarting = false;
					}
				}).delay(0.4f * 3).start(GYRO.tM);
				break;
			default:
				break;
		}
	}

	@Override
	public float getAlpha() {
		return alpha;
	}
}
