/*
 * A dot for the menu animation that is placed and collision-tested relative to the menu fan
 * instead of the game fan. isInterfering first runs a coarse circle test against the fan's radius.
 * It then asks each blade of the classic game fan, at the menu fan's rotation, whether the dot's
 * angle lies on it, and calls onHit or onMiss. The dieAnim flag lets only the first of onHit,
 * onMiss or evaporate start a death animation, and each ends in freeThis.
 */
package pl.wellafen.gyro.menu.Actors;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.Dot;
import pl.wellafen.gyro.game.actors.fan.FanInterface;
import pl.wellafen.sub.vision.stage.actors.ActorAccessor;

public class MDot extends Dot {

    public static final float RADIUS[] = new float[]{20.0F, 29.0F, 37.0F};
    public static final float FATALITY[] = new float[]{-5.0F, -10.0F, -15.0F};
    public static final int DOT_SIZE_SMALL = 0;
    public static final int DOT_SIZE_MEDIUM = 1;
    public static final int DOT_SIZE_BIG = 2;
    /**
     * Reused for the dot-to-fan offset, so the per-frame collision check allocates nothing.
     */
    private Vector2 collTest = new Vector2();
    private FanInterface menuFan = GYRO.menu;

    public MDot() {
        super(null);
    }

    public void draw(SpriteBatch sbatch, float parentAlpha) {
        super.draw(sbatch, parentAlpha);
        // Centres the sprite on the point from calcPosX/calcPosY by subtracting half its scaled
        // size; for example, a 40-wide sprite at scale 0.5 is shifted left by 10.
        this.dot.setPosition(this.calcPosX(this.y, this.x, this.menuFan.getPosX()) - this.dot.getWidth() * this.dot.getScaleX() / 2.0F, this.calcPosY(this.y, this.x, this.menuFan.getPosY()) - this.dot.getHeight() * this.dot.getScaleY() / 2.0F);
        this.dot.draw(sbatch, this.alpha * parentAlpha);
    }

    protected void isInterfering() {
        if(!this.dieAnim && this.collided()) {
            // The offset from the fan centre; its angle is what each blade tests against.
            this.collTest.set(this.calcPosX(this.y, this.x, this.menuFan.getPosX()) - this.menuFan.getPosX(), this.calcPosY(this.y, this.x, this.menuFan.getPosY()) - this.menuFan.getPosY());

            // Stops at the first blade that reports a collision, so a single check gives at most
            // one hit or miss.
            for(int i = 0; i <= 2; ++i) {
                if(GYRO.classic.fan.blades[i].collided(this.collTest.angle(), this.menuFan.getRotation())) {
                    // Blade index i matches dot type i; any other blade counts as a miss.
                    if(i == this.ctype) {
                        this.onHit(i);
                    } else {
                        this.onMiss(i);
                    }
                    break;
                }
            }
        }

    }

    public static float pow2(float x) {
        return x * x;
    }

    public boolean collided(float bladeRadius) {
        return GYRO.nat.sqrt(pow2(this.calcPosX(this.y, this.x, this.menuFan.getPosX()) - this.menuFan.getPosX()) + pow2(this.calcPosY(this.y, this.x, this.menuFan.getPosY()) - this.menuFan.getPosY())) < this.radius + bladeRadius;
    }

    private boolean collided() {
        // Unlike the public overload, this uses half the sprite's scaled width plus the menu fan's
        // radius; with width 40, scale 1 and fan radius 100, it reports a collision within 120.
        return GYRO.nat.sqrt(pow2(this.calcPosX(this.y, this.x, this.menuFan.getPosX()) - this.menuFan.getPosX()) + pow2(this.calcPosY(this.y, this.x, this.menuFan.getPosY()) - this.menuFan.getPosY())) < this.dot.getWidth() * this.dot.getScaleX() / 2.0F + this.menuFan.getRadius();
    }

    protected void onHit(int hitTarget) {
        if(!this.dieAnim) {
            this.dieAnim = true;
            // Removes the dot's running tweens so they do not fight the death tweens that follow.
            GYRO.tM.killTarget(this);
            Tween.to(this, ActorAccessor.X, 0.4F).ease(Linear.INOUT).target(this.x - this.radius * 2.5F).start(GYRO.tM);
            Tween.to(this, ActorAccessor.SCALE, 0.4F).ease(Sine.OUT).target(0.0F, 0.0F).start(GYRO.tM);
            // The tail fades after a 0.6 s delay for 1.8 s, so freeThis runs 2.4 s in, after the
            // 0.4 s slide and shrink.
            Tween.to(this.tail, ActorAccessor.ALPHA, 1.8F).target(0.0F).delay(0.6F).setCallback(new TweenCallback() {
                public void onEvent(int type, BaseTween<?> source) {
                    MDot.this.freeThis();
                }
            }).start(GYRO.tM);
        }
    }

    void onMiss(int missTarget) {
        if(!this.dieAnim) {
            this.dieAnim = true;
            GYRO.tM.killTarget(this);
            // Grows to 1.8 times the current scale while fading. freeThis waits 0.9 s, past all
            // three tweens.
            Tween.to(this, ActorAccessor.SCALE, 0.4F).ease(Sine.OUT).target(this.scaleX * 1.8F, this.scaleY * 1.8F).start(GYRO.tM);
            Tween.to(this, ActorAccessor.ALPHA, 0.4F).ease(Sine.OUT).target(0.0F).start(GYRO.tM);
            Tween.to(this.tail, ActorAccessor.ALPHA, 0.2F).target(0.0F).start(GYRO.tM);
            Tween.call(new TweenCallback() {
                public void onEvent(int type, BaseTween<?> source) {
                    MDot.this.freeThis();
                }
            }).delay(0.9F).start(GYRO.tM);
        }
    }

    public void evaporate() {
        if(!this.dieAnim) {
            this.dieAnim = true;
            // Only X tweens are killed, so other tweens on the dot keep running during the 0.4 s
            // grow and fade, and freeing follows at 0.5 s.
            GYRO.tM.killTarget(this, ActorAccessor.X);
            Timeline.createParallel().push(Tween.to(this, ActorAccessor.SCALE, 0.4F).ease(Sine.OUT).target(this.scaleX * 1.8F, this.scaleY * 1.8F)).push(Tween.to(this, ActorAccessor.ALPHA, 0.4F).ease(Sine.OUT).target(0.0F)).start(GYRO.tM);
            Tween.call(new TweenCallback() {
                public void onEvent(int type, BaseTween<?> source) {
                    MDot.this.freeThis();
                }
            }).delay(0.5F).start(GYRO.tM);
        }
    }

    public Actor hit(float x, float y) {
        return null;
    }
}
