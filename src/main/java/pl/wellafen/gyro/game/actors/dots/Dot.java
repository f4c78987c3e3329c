/*
 * Base for a moving dot kept in polar form around a Fan: x is its distance from the centre and y
 * its angle, so init starts every dot 800 units out. Every draw rescales the sprite and checks for
 * contact with the fan. On contact, onHit, supplied by the subclass, receives the index of the
 * blade that was struck. The dot also owns a tail sprite, a floating points label and several exit
 * animations. Each animation sets dieAnim to stop further hits and ends in freeThis, which hides
 * the dot so the pool can reuse it.
 */
package pl.wellafen.gyro.game.actors.dots;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.actors.fan.FanInterface;
import pl.wellafen.gyro.game.classic.actors.dots.CDot;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public abstract class Dot extends SActor {

	protected Fan fi;
	
	/**
	 * One scratch vector shared by all dots; each isInterfering call overwrites it.
	 */
	protected static Vector2 collTest = new Vector2();
	
	public boolean dieAnim;
	
	public SSprite dot;
	public SText points;
	public int type;
	public int ctype;
	
	public float radius;
	
	public SpriteActor tail;
	protected boolean jumpTail;
	
	public int size;
	
	public Dot(Fan fi) {
		this.fi = fi;
		
		// Screens narrower than 400 pixels get a different sprite from the atlas.
		if (Gdx.graphics.getWidth() < 400) {
			dot = new SSprite(GYRO.art.atlas.createSprite("men", 38));
		} else {
			dot = new SSprite(GYRO.art.atlas.createSprite("gme", 25));
		}
		dot.setOrigin(0, 0);
		points = new SText(3, 100);
		points.alignment = BitmapFont.HAlignment.CENTER;
		
		tail = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 15)));
	}
	
	/**
	 * Kills leftover tweens on the dot and its sprite before resetting, so a reused dot does not
	 * resume an old animation. Only colour types below 3 take a colour from the current scheme;
	 * higher types keep the previous sprite colour and skip tailInit.
	 */
	public void init(int size, int type, int colortype, float angle) {
		GYRO.tM.killTarget(this);
		GYRO.tM.killTarget(dot);
		
		// The size picks the radius from CDot.RADIUS, so it must be a valid index of that array.
		radius = CDot.RADIUS[size];
		x = 800;
		y = angle;
		this.size = size;
		visible = true;
		alpha = 1f;
		ctype = colortype;
		if (ctype < 3) {
			dot.setColor(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][colortype][1]);
		}
		this.type = type;
		scaleY = 1;
		scaleX = 1;
		dieAnim = false;
		points.active = false;
		jumpTail = false;
		dot.alpha = 1;
		scaleY = 1;
		scaleX = 1;
		if (ctype < 3) {
			tailInit(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][colortype][1], 0.2f);
		}
	}
	
	public void setCType(int ctype) {
		this.ctype = ctype;
		if (ctype < 3) {
			dot.setColor(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][ctype][1]);
			tail.color.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][ctype][1]);
		}
	}
	
	public void freeThis() {
		visible = false;
		tail.visible = false;
		points.active = false;
		GYRO.tM.killTarget(this);
		GYRO.tM.killTarget(dot);
		GYRO.tM.killTarget(tail);
	}
	
	/**
	 * The dieAnim guard makes this run once. The dot grows to 1.8 times its scale while a type-4
	 * tween and the tail fade to 0, and freeThis follows after 1 s.
	 */
	public void evaporate() {
		if (!dieAnim) {
			dieAnim = true;
			GYRO.tM.killTarget(this);
			// Kills the type-0 tweens on the dot in addition to the general kill.
			GYRO.tM.killTarget(this, 0);
			Timeline.createParallel()
				.push(Tween.to(this, 3, 0.4f).ease(Sine.OUT).target(1.8f*scaleX, 1.8f*scaleY))
				.push(Tween.to(this, 4, 0.4f).ease(Sine.OUT).target(0))
				.push(Tween.to(tail, 4, 0.2f).target(0))
				.push(Tween.call(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						freeThis();
					}
				}).delay(1))
				.start(GYRO.tM);
		}
	}
	
	/**
	 * Unlike evaporate, there is no guard here: the dot and tail tweens run to 0 over 0.5 s, and
	 * the tail tween's callback frees the dot.
	 */
	public void fadeOut() {
		dieAnim = true;
		GYRO.tM.killTarget(this);
		Timeline.createParallel()
			.push(Tween.to(this, 4, 0.5f).target(0))
			.push(Tween.to(tail, 4, 0.5f).target(0).setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					freeThis();
				}
			}))
			.start(GYRO.tM);
	}

	/**
	 * jumpTail moves the tail base back by 2·radius in tailCalcPos. The dot runs a type-0 tween
	 * toward x − 2.5·radius and shrinks to scale 0 within 0.4 s. The tail fades over 1.8 s after a
	 * 0.6 s delay, so the dot is freed after about 2.4 s.
	 */
	protected void suckInAnimation() {
		jumpTail = true;
		dieAnim = true;
		GYRO.tM.killTarget(this);
		Timeline.createParallel()				
			.push(Tween.to(tail, 4, 1.8f).target(0).delay(0.6f).setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					freeThis();
				}
			}))
			.push(Tween.to(this, 0, 0.4f).ease(Linear.INOUT).target(x-radius*2.5f))
			.push(Tween.to(this, 3, 0.4f).ease(Sine.OUT).target(0, 0))
		.start(GYRO.tM);
	}
	
	/**
	 * Grows to 1.8 times its scale and fades within 0.4 s, then is freed by the call at 0.9 s.
	 */
	protected void bangOutAnimation() {
		dieAnim = true;
		GYRO.tM.killTarget(this);
		Timeline.createParallel()
			.push(Tween.to(this, 3, 0.4f).ease(Sine.OUT).target(1.8f*scaleX, 1.8f*scaleY))
			.push(Tween.call(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					freeThis();				
				}
			}).delay(0.9f))
			.push(Tween.to(this, 4, 0.4f).ease(Sine.OUT).target(0))
			.push(Tween.to(tail, 4, 0.2f).target(0))
		.start(GYRO.tM);
	}
	
	@Override
	public void draw(SpriteBatch sbatch, float alpha) {
		// Scales the sprite so its drawn width is 2·radius·scaleX, then runs the fan collision
		// check on every frame.
		dot.setScale(2*radius/dot.getWidth()*scaleX,2*radius/dot.getHeight()*scaleY);
		isInterfering();
	}

	protected abstract void onHit(int blade);
	
	/**
	 * The tail is 2·radius wide and 800 units long, the same as the starting distance. It stays
	 * hidden until tailCalcPos places it.
	 */
	protected void tailInit(Color c, float alpha) {
		GYRO.tM.killTarget(tail, 0);
		tail.alpha = alpha;
		tail.scaleX = 2*radius/tail.sprite.getWidth();
		tail.scaleY = 800/tail.sprite.getHeight();
		tail.originX = 0;
		tail.originY = 0;
		tail.color.set(c);
		tail.visible = false;
	}
	
	protected void tailCalcPos(float centerX, float centerY) {
		// The tail base sits at the dot's polar position, or 2·radius closer to the centre when
		// jumpTail is set.
		tail.x = calcPosX(y,x-((jumpTail)? 1 : 0)*2*radius,centerX);
		tail.y = calcPosY(y,x-((jumpTail)? 1 : 0)*2*radius,centerY);
		GYRO.tmp.set(tail.x-centerX, tail.y-centerY);
		// The angle of the vector from the centre to the base, plus 270°, sets the tail's
		// rotation.
		tail.rotation = GYRO.tmp.angle()+270;
		GYRO.tmp.rotate(90);
		GYRO.tmp.nor();
		// The base is shifted by radius along the perpendicular, because the sprite's origin is
		// its corner; this centres the tail's width on the dot's path.
		tail.x+=GYRO.tmp.x*radius;
		tail.y+=GYRO.tmp.y*radius;
		tail.visible = true;
	}
	
	protected void showPoints(int pts, Color c, FanInterface fi) {
		// Only positive scores are shown; zero or less hides the label.
		if (pts > 0) {
			points.setNumber(pts, 4);
			points.alpha = 0.6f;
			points.scale = 0.4f;
			points.c.set(c);
			points.alignment = BitmapFont.HAlignment.CENTER;
			points.wrapWidth = 30;
			// x is raised by 15 only while the label position is computed, placing it 15 units
			// farther out, and is then restored.
			x += 15;
			points.x = calcPosX(y, x, fi.getPosX())-15;
			points.y = calcPosY(y, x, fi.getPosY())+20;
			x -= 15;
			points.active = true;
			// Holds the label for 0.4 s, then runs a type-2 tween to 0 over 0.5 s.
			Tween.to(points, 2, 0.5f)
			.target(0)
			.delay(0.4f)
			.start(GYRO.tM);
		} else {
			points.active = false;
		}
	}
	
	protected void playHitSounds() {
		switch (GYRO.rand.nextInt(3)) {
		case 0:
			Art.sound.playSound(0);
			break;
		case 1:
			Art.sound.playSound(1);
			break;
		case 2:
			Art.sound.playSound(2);
			break;
		}
	}

	protected void playMissSounds() {
		// Sound 4 plays two times in three and sound 5 one time in three.
		switch (GYRO.rand.nextInt(3)) {
		case 0:
			Art.sound.playSound(4);
			break;
		case 1:
			Art.sound.playSound(4);
			break;
		case 2:
			Art.sound.playSound(5);
			break;
		}		
	}
	
	public float calcPosX(float centerX) {
		return x*GYRO.nat.cos(y) + centerX;
	}
	
	public float calcPosY(float centerY) {
		return x*GYRO.nat.sin(y) + centerY;
	}
	
	public static float calcPosX(float angle, float x, float centerX) {
		return x*GYRO.nat.cos(angle) + centerX;
	}
	
	public static float calcPosY(float angle, float x, float centerY) {
		return x*GYRO.nat.sin(angle) + centerY;
	}
	
	protected static float pow2(float x) {
		return x*x;
	}
	
	public static final Color DWHITE = new Color(1, 1, 1, 1); 	
	
	public boolean collidedXY(float rr, float xx, float yy) {
		return collidedXY(x, y, rr, xx, yy);
	}

	public boolean collidedXY(float dotX, float dotY, float rr, float xx, float yy) {
		// Euclidean distance against the sum of the radii; an exact touch does not count as a
		// collision.
		return GYRO.nat.sqrt(pow2(dotX-xx)+pow2(dotY-yy))<radius+rr;
	}
	
	public boolean collidedRA(float rr, float xx, float yy) {
		// Subtracting the centre again leaves x·cos(y) and x·sin(y), so this tests |x| < radius +
		// rr. With a fan radius of 100 and a dot radius of 10, it hits once x falls below 110.
		return GYRO.nat.sqrt(pow2(calcPosX(xx)-xx)+pow2(calcPosY(yy)-yy))<radius+rr;
	}

	/**
	 * Skipped once dieAnim is set. Otherwise, within reach, the angle of the vector from the fan
	 * centre to the dot is tested against each blade along with the fan rotation, and only the
	 * first blade hit calls onHit.
	 */
	protected void isInterfering() {
		if (	!dieAnim &&
				collidedRA(fi.radius, fi.x, fi.y)) {
			collTest.set(calcPosX(fi.x)-fi.x, calcPosY(fi.y)-fi.y);
			for (int i=0; i<fi.blades.length; i++) {
				if (fi.blades[i].collided(collTest.angle(), fi.rotation)) {
					onHit(i);
					return;
				}
			}
		}
	}
	
	@Override
	public Actor hit (float x, float y) {
		return null;
	}
		
}
