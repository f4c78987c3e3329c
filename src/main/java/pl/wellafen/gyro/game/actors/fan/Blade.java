package pl.wellafen.gyro.game.actors.fan;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.vision.actors.ClockShape;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.stage.actors.SActor;

/**
 * Fan blade with a background and a life meter.
 * 
 */
public class Blade extends SActor implements Callback {

    /**
     * Blade angular spread.
     */
    private float angle;

    /**
     * Blade background.
     */
    public ClockShape bckg;

    /**
     * Life meter visualisation.
     */
    public ClockShape lMeter;

    /**
     * Used for animations.
     */
    public float rotationTarget;

    /**
     * Used for animations.
     */
    public float angleTarget;
    
    private float extraRotation = 0f;
    
    private boolean noBG = false;

    /**
     * Represents blade color type.
     */
    public int ctype;

    /**
     * Current full radius.
     */
    public float maxRadius;

    /**
     * Life meter radius interpolates between central ring radius and blade radius.
     */
    public float centralRingRadius;

    /**
     * Blade constructor.
     * 
     * @param mbatch - mesh batch to draw with, may be null.
     * @param color - color type.
     * @param rotation - initial rotation (degrees).
     * @param angle - rotation span (degrees).
     */
    public Blade (MeshBatch mbatch, int color, int precission, float radius, float rotation, float angle,
            float centralRingRadius) {
        this.maxRadius = radius;
        this.centralRingRadius = centralRingRadius;
        this.ctype = color;
        this.rotation = rotation;
        this.angle = angle;

        if (mbatch != null) {
            // Math.min clamps the color type to the last entry of the scheme, so higher types
            // reuse it. Entry [0] is the background and [1] is the life meter.
            bckg = new ClockShape(mbatch, 0, 0, maxRadius, angle / 360f, precission,
                    Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][Math.min(color,
                                       Fan.COLOR_SCHEMES[GYRO.gState.colorScheme].length - 1)][0]);
            lMeter = new ClockShape(mbatch, 0, 0, maxRadius, angle / 360f, precission,
                    Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][Math.min(color,
                                     Fan.COLOR_SCHEMES[GYRO.gState.colorScheme].length - 1)][1]);
        } else {
        	bckg = new ClockShape(0, 0, maxRadius, angle / 360f, precission,
                    Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][Math.min(color,
                                     Fan.COLOR_SCHEMES[GYRO.gState.colorScheme].length - 1)][0]);
            lMeter = new ClockShape(0, 0, maxRadius, angle / 360f, precission,
                    Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][Math.min(color,
                                     Fan.COLOR_SCHEMES[GYRO.gState.colorScheme].length - 1)][1]);
        }

        // Degrees are converted to radians for the shapes.
        bckg.rotation = rotation / 360f * (float) Math.PI * 2f;
        lMeter.rotation = rotation / 360f * (float) Math.PI * 2f;
    }

    /**
     * Blade constructor without a mesh batch.
     * 
     * @param color - color type.
     * @param rotation - initial rotation (degrees).
     * @param angle - rotation span (degrees).
     */
    public Blade (int color, int precission, float radius, float rotation, float angle, float centralRingRadius) {
        this(null, color, precission, radius, rotation, angle, centralRingRadius);
    }

    @Override
    public void draw(SpriteBatch sbatch, float parentAlpha) {
    	if (!noBG) {
	        bckg.x = x;
	        bckg.y = y;
	        bckg.draw(sbatch, alpha * parentAlpha);
    	}
        lMeter.x = x;
        lMeter.y = y;
        lMeter.draw(sbatch, alpha * parentAlpha);
    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

    /**
     * Collision detection against an angle.
     * 
     * @param targetAngle - angle to test (degrees).
     * @param bladesGroupRotation - rotation of the blades group (degrees).
     * @return true if collided.
     */
    public boolean collided(float targetAngle, float bladesGroupRotation) {

        // ok, it's all about translating angles, positions and so
        float rot = rotation, rot_a = rotation + angle;

        // Normalizes both span edges into 0..360 before comparing.
        while (rot < 0)
            rot += 360;
        while (rot_a < 0)
            rot_a += 360;
        rot %= 360;
        rot_a %= 360;

        // Moves the target into the blade's frame: offset by 90, reversed direction, plus the
        // group rotation. Example: target 90 with group 0 gives 0.
        float ang = 360f - (targetAngle - 90f) + bladesGroupRotation;

        while (ang < 0)
            ang += 360;
        ang = ang % 360;

        // The second clause handles spans that wrap past 360. Example: rot 350 and rot_a 10 match
        // angles above 350 or below 10.
        return ((ang >= rot && ang <= rot_a) || (rot > rot_a && !(ang >= rot_a && ang <= rot)));
    }

    /**
     * Set rotation.
     * 
     * @param r - new value.
     */
    public void setRotation(float r) {
        rotation = r;
        // Shape rotation is always rotation plus extraRotation in radians, so both setters
        // recompute the sum.
        bckg.rotation = ((rotation + extraRotation) / 360f) * (float) Math.PI * 2f;
        lMeter.rotation = ((rotation + extraRotation) / 360f) * (float) Math.PI * 2f;
    }

    /**
     * Set extra rotation.
     * 
     * @param r - new value.
     */
	public void setExtraRotation(float r) {
        extraRotation = r;
        bckg.rotation = ((rotation + extraRotation) / 360f) * (float) Math.PI * 2f;
        lMeter.rotation = ((rotation + extraRotation) / 360f) * (float) Math.PI * 2f;
    }

    /**
     * Sets angular spread.
     * 
     * @param a - new angle value.
     */
    public void setAngle(float a) {
        angle = a;
        // The shapes take the spread as a fraction of a full circle, so 90 degrees becomes 0.25.
        bckg.time = (angle / 360f);
        lMeter.time = (angle / 360f);
    }

    /**
     * Returns blade spread.
     * 
     * @return Spread angle.
     */
    public float getAngle() {
        return angle;
    }

    /**
     *  Changes blade radius.
     * @param radius new radius.
     */

    public void setRadius(float radius) {
        // life meter
        lMeter.radius = (lMeter.radius / maxRadius) * radius;

        // background only
        bckg.radius = radius;

        // save max radius
        maxRadius = radius;

    }

    /**
     * Sets life meter radius.
     * 
     * @param value - value from 0 to 50, can be more.
     */
    public void setLifeValue(float value) {

        // The value is clamped to 0..50 and mapped between centralRingRadius and maxRadius.
        // Example: 25 with ring 40 and max 120 gives 80.
        lMeter.radius = Math.max(0,Math.min(1f, (value / 50f)))
                * (maxRadius - centralRingRadius) + centralRingRadius;
    }

    /**
     * Turn on/off background.
     *
     * @param value - if true hide background
     */
    public void setNoBG(boolean value){
    	noBG = value;
    	// verticleSpan may be null. Its slot 2 mirrors noBG as 0 or 1.
    	if(bckg.verticleSpan != null)
    		bckg.verticleSpan[2] = noBG ? 0 : 1;
    }

    /**
     * Blade energy critical mode animation
     */
    private boolean lowLifeAnim = false;

    /**
     * Starts low energy mode
     */
    public void startLowLifeAnim(GScreen game) {
        // The flag keeps colorEnergyCritical from running again until the animation is stopped.
        if (!lowLifeAnim) {
	        lowLifeAnim = true;
	        game.colorEnergyCritical(ctype);
        }
    }
    
    /**
     * Stoping the low life animation and by default restoring
     * original blades color.
     */
    public void stopLowLifeAnim() {
    	if (lowLifeAnim) {
    		lowLifeAnim = false;
            // The endless yoyo tweens on types 5 and 6 are killed first so they do not fight the 2
            // s restore.
            GYRO.tM.killTarget(lMeter, 5);
            GYRO.tM.killTarget(bckg, 6);
            Timeline.createParallel()
            		.push(Tween.to(lMeter, 5, 2f).ease(Sine.INOUT).target(1f))
                    .push(Tween.to(bckg, 6, 2f).ease(Sine.INOUT).target(0f))
                    .start(GYRO.tM);
    	}
    }

    /**
     * Starts energy critical anim for this particular fan.
     */
    public void startEnergyCriticalAnimation() {
            Timeline.createSequence()
                    .push(Timeline.createParallel()
                            .push(Tween.to(lMeter, 5, 0.5f).ease(Sine.INOUT).target(0.6f))
                            .push(Tween.to(bckg, 6, 0.5f).ease(Sine.INOUT).target(0.5f)))
                    .push(Timeline.createParallel()
                            .push(Tween.to(lMeter, 5, 0.5f).ease(Sine.INOUT).target(1f))
                            .push(Tween.to(bckg, 6, 0.5f).ease(Sine.INOUT).target(0f)))
                    .repeatYoyo(-1, 0f)
                    .start(GYRO.tM);
    }

    @Override
    public void call(int type) {
        // Types 1 and 2 kill the low life tweens and restore the values at once, without
        // animating.
        if (type == 1 || type == 2){
            GYRO.tM.killTarget(lMeter, 5);
            GYRO.tM.killTarget(bckg, 6);
            this.lowLifeAnim = false;
            bckg.borderMixColorA = 0f;
            lMeter.alpha = 1f;
        }
    }
}
