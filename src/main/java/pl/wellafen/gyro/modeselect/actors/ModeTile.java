/*
 * Base for one tile in the mode-select scroller. The constructor creates the tile's background,
 * option strip, rounded corners, lock icon and lock message, and adds them to the scroller's
 * first, locked and ui layers, so the tile's own draw does nothing. call places and colours those
 * parts from the tile's x and y. cBlend measures how close the tile sits to the middle of the
 * 700-unit view and fades colours toward the scheme background. Subclasses get scissor-clipped dot
 * drawing, view culling, a fan that turns itself toward the dots, and tap handling that opens
 * either the mode or the shop.
 */
package pl.wellafen.gyro.modeselect.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.dots.DPool;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.modeselect.ModeSelect;
import pl.wellafen.gyro.modeselect.actors.gmodes.tdots.TDPool;
import pl.wellafen.gyro.modeselect.actors.gmodes.tdots.TDot;
import pl.wellafen.sub.GameState;
import pl.wellafen.sub.interfaces.Callback;
import pl.wellafen.sub.interfaces.Scrollable;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

public abstract class ModeTile extends SActor implements Callback {

	public static final float TILE_WIDTH = 470.0f;

	/**
	 * One scratch colour shared by all tiles; each use sets it before interpolating.
	 */
	static SColor tmpColor = new SColor();

	protected SpriteActor bg, option, lock, roundCorner[];
	protected SText name, optionT;
	
	protected Fan fan;
	
	protected TextActor lockMsg;

	public float cBlend;
	
	private Vector3 tmp = new Vector3();
	
	public Rectangle scissors = new Rectangle();

	protected int id = 0;
	protected Vector2 startT = new Vector2();
	protected long startTTime;
	protected int tPointer;

	public ModeTile(int id, MSScrollable scroll) {
		roundCorner = new SpriteActor[4];
		this.id = id;

		bg = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)));
		bg.originX = bg.originY = 0.0f;

		option = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme",
				0)));
		option.originX = option.originY = 0.0f;

		optionT = new SText(4, width);
		optionT.alignment = HAlignment.LEFT;

		scroll.first.addActor(bg);
		if (ModeSelect.MODES[id].option != null) {
			scroll.first.addActor(option);
			optionT.setText(ModeSelect.MODES[id].option[0]);
			optionT.scale = 0.42f;
			// The option text starts at scale 0.42 and shrinks only when it would be wider than
			// 380 units.
			if(optionT.calcBounds().width > 380){
				optionT.scale = optionT.getScaleToMatchWidth(380);
			}
		}

		for (int i = 0; i < roundCorner.length; i++) {
			roundCorner[i] = new SpriteActor(new SSprite(GYRO.art.atlas
					.createSprite("men", 39)));
			roundCorner[i].color.set(GYRO.SCREEN_COLORS[3]);
			scroll.ui.addActor(roundCorner[i]);
		}

		roundCorner[0].x = 0;
		roundCorner[0].y = 0;

		lock = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men",
				32)));
		lock.originX = lock.originY = 0.0f;
		lock.scaleX = lock.scaleY = 0.6f;
		scroll.locked.addActor(lock);

		lockMsg = new TextActor(new SText(3, TILE_WIDTH));
		lockMsg.width = TILE_WIDTH;
		lockMsg.text.alignment = HAlignment.CENTER;
		lockMsg.text.setText(ModeSelect.MODES[id].lockedmsg);
		lockMsg.scaleX = 0.35f;
		scroll.locked.addActor(lockMsg);
		

		name = new SText(4, width);
		name.alignment = HAlignment.CENTER;
		name.setText(ModeSelect.MODES[id].name);
		name.c.set(GYRO.SCREEN_COLORS[0]);
	}

	@Override
	public void call(int reason) {
		// The distance from the tile's centre to 350 is capped at half the width, then mapped to
		// 0.5..1. With width 470 and x = -20, the centre is 215 and the distance is 135, so 1 -
		// 135/235 ≈ 0.426 becomes ≈ 0.713. x = 115 gives 1.
		cBlend = 1f - Math.min(Math.abs(x + width / 2 - 700 / 2), width / 2)
				/ (width / 2);
		cBlend = cBlend * 0.50f + 0.50f;

		for (int i = 0; i < roundCorner.length; i++) {
			roundCorner[i].color
					.set(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0]);
		}

		// The corners are laid out on a TILE_WIDTH square, whatever the width and height are, and
		// each is rotated toward its own corner.
		roundCorner[0].x = x + roundCorner[0].width;
		roundCorner[0].y = y;
		roundCorner[0].rotation = 90;

		roundCorner[1].x = x + TILE_WIDTH;
		roundCorner[1].y = y + roundCorner[1].height;
		roundCorner[1].rotation = 180;

		roundCorner[2].x = x + TILE_WIDTH - roundCorner[2].width;
		roundCorner[2].y = y + TILE_WIDTH;
		roundCorner[2].rotation = 270;

		roundCorner[3].x = x;
		roundCorner[3].y = y + TILE_WIDTH - roundCorner[3].height;
		roundCorner[3].rotation = 0;

		bg.x = x;
		bg.y = y;
		bg.scaleX = width / bg.width;
		bg.scaleY = height / bg.height;
		// The colour moves from the screen colour toward the scheme background by 1 - cBlend, so
		// at cBlend 0.5 it is halfway.
		tmpColor.set(GYRO.SCREEN_COLORS[1]);
		tmpColor.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0],
				1f - cBlend);
		bg.color.set(tmpColor);

		name.wrapWidth = width;
		name.x = x;
		name.y = y + height - 25;
		name.scale = 0.7f;

		tmpColor.set(GYRO.SCREEN_COLORS[0]);
		tmpColor.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0],
				1f - cBlend);
		name.c.set(tmpColor);
		
		// This overrides the constructor's 0.6 scale and centres the lock 10 units above the
		// middle.
		lock.scaleX = lock.scaleY = 0.55f;
		lock.x = x + (width - (lock.width * lock.scaleX)) / 2;
		lock.y = y + (height - (lock.height * lock.scaleY)) / 2+10;
		tmpColor.set(1, 1, 1, 1);
		tmpColor.interp(Fan.SCREEN_BG_COLOR_SETS[GYRO.gState.colorScheme][0],
				1f - cBlend);
		lock.color.set(tmpColor);
		
		lockMsg.x = x;
		lockMsg.y = y + 110;
		// The lock message reuses the lock's faded white.
		lockMsg.color.set(tmpColor);
	}
	
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		
	}

	protected void drawClippedDots(SpriteBatch spriteBatch, float parentAlpha, DPool dots, boolean justTiles
			) {

		// The flush sends the pending sprites before the scissor is enabled, so only the dots are
		// clipped. With justTiles set, the dots draw with alpha 0.
		if (!justTiles) {

			spriteBatch.flush();
			Gdx.gl.glEnable(GL10.GL_SCISSOR_TEST);

			calculateScissors(GYRO.stage.getCamera(),
					spriteBatch.getTransformMatrix());

			Gdx.gl.glScissor((int) scissors.x, (int) scissors.y + 1,
					(int) (scissors.width), (int) (scissors.height));

		}

		dots.g.draw(spriteBatch, (justTiles ? 0 : 1) * parentAlpha * alpha);

		if (!justTiles) {
			Gdx.gl.glDisable(GL10.GL_SCISSOR_TEST);
		}
	}
	
	/**
	 * Projects the lower-left corner, raised by the option strip's height when the mode has
	 * options, and the upper-right corner through the batch transform and camera into screen
	 * pixels. The size is the difference between the two.
	 */
	public void calculateScissors(Camera camera, Matrix4 batchTransform) {
		
		tmp.set(x, y+(ModeSelect.MODES[id].option != null ? option.height * option.scaleY : 0), 0);
		tmp.mul(batchTransform);
		camera.project(tmp);
		scissors.x = (tmp.x);
		scissors.y = (tmp.y);
		
		tmp.set(x + width, y + height, 0);
		tmp.mul(batchTransform);
		camera.project(tmp);
		scissors.width = tmp.x - scissors.x;
		scissors.height = tmp.y - scissors.y;
	}
	

	/**
	 * The visible span is the 700-unit view widened by the screen's side margins. While the tile
	 * is in view, the lock and its message are shown only when the tile is locked. When it is
	 * outside, their visibility is left as it was.
	 */
	protected boolean tileOutsideView() {
		if (x + width < -(GYRO.SCREEN_WIDTH - 700.0f) / 2
				|| x > (GYRO.SCREEN_WIDTH - 700.0f) / 2
						+ 700.0f) {
			return true;
		} else {
			if (!isUnlocked()) {
				lock.visible = true;
				lockMsg.visible = true;
			} else {
				lock.visible = false;
				lockMsg.visible = false;
			}
		}
		return false;
	}
	
	protected boolean fanOutsideView() {
		// Shrinks the tile's span by 235 - radius on each side, which is the fan's own horizontal
		// extent.
		if (x + width - (235.0f - fan.radius) < -(GYRO.SCREEN_WIDTH - 700.0f) / 2
				|| x + (235.0f - fan.radius) > (GYRO.SCREEN_WIDTH - 700.0f) / 2
						+ 700.0f) {
			return true;
		}
		return false;
	}

	/**
	 * Chooses the visible, non-dying dot with the smallest x and turns the fan toward it.
	 */
	protected void playTheGame(TDPool dots) {
		float iid = 666666;
		int id = 0;
		if(dots.g.getActors().size() > 0){
			for (int i = 0, sz = dots.g.getActors().size(); i < sz; i++) {
				if(!dots.g.getActors().get(i).visible){
					continue;
				}
				
				if(((TDot)dots.g.getActors().get(i)).dieAnim){
					continue;
				}
	
				if (dots.g.getActors().get(i).x < iid) {
					id = i;
					iid = dots.g.getActors().get(i).x;
				}
			}
			
			TDot dot = (TDot)dots.g.getActors().get(id);
				
			
			// For example, ctype 1 with dot.y at 90° gives 90 + 120 - 30 = 180.
			float dotAngle = (GYRO.nat.toDegrees(dot.y) + (120) * dot.ctype - 30) % 360;
			
			// Wrapping keeps the target within 180° of the fan, so the fan turns the short way.
			fan.rotation %= 360;
			while (dotAngle - fan.rotation > 180.0f) dotAngle -= 360.0f;
			while (dotAngle - fan.rotation < -180.0f) dotAngle += 360.0f;
			
			if (Math.abs(dotAngle - fan.rotation) > 1.0f) {
				
				// When the proportional step is under 1°, a fixed 0.5° step is used instead.
				// Within 1° the fan stops.
				if (Math.abs((dotAngle - fan.rotation)*GYRO.delta*2) < 1.0f) {
					if(((dotAngle - fan.rotation)*GYRO.delta*2) < 0.0f){
						fan.rotation -=0.5f;
					}
					else {
						fan.rotation +=0.5f;
					}
				}
				else {
					fan.rotation += (dotAngle - fan.rotation)*GYRO.delta*2;
				}
			}

		}
	}

	@Override
	public Actor hit(float x, float y) {
		// x and y are local coordinates; points on the edges miss.
		if (x > 0 && x < width && y < height && y > 0) {
			return this;
		}
		return null;
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// A press is taken only when no other input holds the global block. Setting
		// SCROLLING_BLOCK stops the scroller from moving while the tile is pressed.
		if (GYRO.BLOCK_INPUT == false) {
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
			startT.set(GYRO.tmp.x, GYRO.tmp.y);
			startTTime = System.currentTimeMillis();
			GYRO.BLOCK_INPUT = true;
			Scrollable.SCROLLING_BLOCK = true;
			tPointer = pointer;
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		// Only the pointer that pressed releases the blocks. -666 keeps later ups from other
		// pointers from matching.
		if (pointer == tPointer) {
			GYRO.BLOCK_INPUT = false;
			Scrollable.SCROLLING_BLOCK = false;
			tPointer = -666;
			GYRO.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), GYRO.tmp);
			// startT now holds the displacement from press to release.
			startT.x -= GYRO.tmp.x;
			startT.y -= GYRO.tmp.y;
			// A tap must move at most 100 units, last under 350 ms and have cBlend over 0.85,
			// which means the centre is within about 70 units of the middle.
			if (startT.len() <= 100
					&& System.currentTimeMillis() - startTTime < 350 && cBlend > 0.85f) {
				GYRO.nat.hideAd(0);
				// Unlocked modes open their own screen, with the slide direction taken from
				// B_BAR_POS. Locked modes open the shop, which returns to mode select.
				if(isUnlocked()){
					Art.sound.playSound(12);
					GYRO.gState.aMode = id;
					GYRO.me.setScreen(GYRO.screens[ModeSelect.MODES[id].screenId],
							GYRO.gState.bData[GameState.B_BAR_POS] ? GYRO.SLIDE_UP
									: GYRO.SLIDE_DOWN);
				}
				else{
					Art.sound.playSound(10);
					GYRO.BLOCK_INPUT = false;
					GYRO.shop.back = GYRO.mSelect;
					GYRO.me.setScreen(GYRO.shop, GYRO.SLIDE_LEFT);
				}
			}
		}
	}
	
	/**
	 * Controls both the lock's visibility and what a tap does.
	 */
	public abstract boolean isUnlocked();

}
