/*
 * Screen for picking the fan colour scheme, with one preview fan and caption for each entry of
 * GYRO.L.fanColours. The constructor builds every preview on one shared MeshBatch, and onShow
 * restores names and colours and greys out locked entries. tick re-lays the grid every frame and
 * handles taps. Schemes 0 and 1 are always selectable; the rest need colour sets unlocked, and
 * while they are locked a low tap opens the shop instead.
 */
package pl.wellafen.gyro.colorset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.gscreen.GScreen;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.actors.meshbatch.MeshBatch;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.SScreen;

public class ColorSet extends SScreen
{
	static final Color[] LOCKED_FANS_C = 
	{
		new Color(0.67058825f, 0.67058825f, 0.67058825f, 1.0f),
		new Color(0.7882353f, 0.7882353f, 0.7882353f, 1.0f),
		new Color(0.90588236f, 0.90588236f, 0.90588236f, 1.0f),
	};
	/**
	 * Pairs a preview fan with its caption. The constructor adds both to the outer fans and descs
	 * groups, which already exist because field initialisers run before the screen's constructor
	 * body.
	 */
	class ColorScheme
	{
		public SimpleFan fan;
		public TextActor desc;
		public ColorScheme(MeshBatch mbatch, int id)
		{
			fan = new SimpleFan(null, mbatch);
			fan.setColorScheme(id);
			desc = new TextActor(new SText(4, 0));
			desc.text.setText(GYRO.L.fanColours[id]);
			desc.width = fan.getRadius() * 2;
			desc.x = fan.x;
			desc.y = fan.y;
			descs.addActor(desc);
			fans.addActor(fan.g);
		}
	}
	/**
	 * Display-only fan: three blades at life 50, untextured and without background, plus a pupDisp
	 * icon.
	 */
	class SimpleFan extends Fan
	{
		SpriteActor pupDisp;
		public SimpleFan(GScreen game, MeshBatch mbatch)
		{
			super(mbatch, null, 0, 0, 80, new float[][]{{0, 120}, {120, 120}, {240, 120}}, 22);
			for (int i = 0; i < 3; i++)
			{
				setLifeValue(i, 50);
				blades[i].setNoBG(true);
				blades[i].lMeter.useTexture = false;
				blades[i].bckg.useTexture = false;
			}
			pupDisp = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 38)));
			pupDisp.color.set(GYRO.SCREEN_COLORS[1]);
			pupDisp.originX = pupDisp.originY = 0;
			// Scales the icon so its drawn width is 48.69565 units, whatever the atlas region's
			// size.
			pupDisp.scaleX = pupDisp.scaleY = 48.69565f / pupDisp.width;
			descs.addActor(pupDisp);
		}
		/**
		 * Draws nothing itself. It only moves the blades and the icon onto the position and
		 * rotation that tick assigns, centring the icon by its scaled size.
		 */
		public void draw(SpriteBatch sbatch, float parentAlpha)
		{
			for (int i = 0; i < blades.length; i++)
			{
				blades[i].x = x;
				blades[i].y = y;
				blades[i].setExtraRotation(rotation);
			}
			pupDisp.x = x + -pupDisp.width * pupDisp.scaleX/2;
			pupDisp.y = y + -pupDisp.height * pupDisp.scaleY/2;
		}
	}
	ColorScheme[] schemes = new ColorScheme[GYRO.L.fanColours.length];
	Group fans = new Group();
	Group descs = new Group();
	Group buttons = new Group();
	
	MeshBatch mbatch;
	SpriteActor lockpad;
	
	TextActor info;
	
	public ColorSet(GYRO gyro)
	{
		super(gyro);
		setBackgroundColor(GYRO.SCREEN_COLORS[1]);
		mbatch = new MeshBatch(schemes.length * 7);
		lockpad = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 32)));
		info = new TextActor(new SText(3, 0));
		info.text.setText(GYRO.L.l[39]);
		for (int i = 0; i < schemes.length; i++)
			schemes[i] = new ColorScheme(mbatch, i);
		// Called once, after every ColorScheme has built its fan on mbatch.
		mbatch.prepareBatch();
		fans.addActor(mbatch);
		cntnt.addActor(fans);
		cntnt.addActor(descs);
		cntnt.addActor(buttons);
		cntnt.addActor(lockpad);
		cntnt.addActor(info);
	}
	public void pause()
	{
		
	}
	public void resume()
	{
		
	}
	protected void onShow()
	{
		reloadButtonStates();
		int i;
		for (i = 0; i < schemes.length; i++)
		{
			schemes[i].desc.text.setText(GYRO.L.fanColours[i]);
			// Real names and colours are restored first, so the grey locked look from an earlier
			// showing goes away once colour sets are unlocked.
			schemes[i].fan.setColorScheme(i);
		}
		if (GYRO.gState.isColorSetsUnlocked())
		{
			lockpad.visible = false;
			info.visible = false;
		}
		else
		{
			lockpad.visible = true;
			info.visible = true;
		
			for (i = 2; i < schemes.length; i++)
			{
				schemes[i].desc.text.setText("???");
				for (int j = 0; j < 3; j++)
					schemes[i].fan.blades[j].bckg.c.set(LOCKED_FANS_C[j]);
				for (int j = 0; j < 3; j++)
					schemes[i].fan.blades[j].lMeter.c.set(LOCKED_FANS_C[j]);
			}
		}
		GYRO.nat.hideAd(0);
		GYRO.nat.lEvent("color sets", true);
	}
	/**
	 * The selected scheme gets alpha 1 and other selectable ones 0.4. Locked ones (index 2 and up
	 * while colour sets are locked) get 0.1 even if stored as the choice, because that branch is
	 * tested first.
	 */
	private void reloadButtonStates()
	{
		for (int i = 0; i < schemes.length; i++)
		{
			if (i >= 2 && !GYRO.gState.isColorSetsUnlocked())
			{
				schemes[i].fan.g.color.a = 0.1f;
				schemes[i].desc.text.alpha = 0.1f;
			}
			else if (i == GYRO.gState.colorScheme)
			{
				schemes[i].fan.g.color.a = 1;
				schemes[i].desc.text.alpha = 1;
			}
			else
			{
				schemes[i].fan.g.color.a = 0.4f;
				schemes[i].desc.text.alpha = 0.4f;
			}
		}
	}
	/**
	 * Only type 4 is handled. It plays a sound and returns to settings unless GYRO.BLOCK_INPUT is
	 * set.
	 */
	public void call(int type)
	{
		switch (type)
		{
		// BACK BUTTON
			case 4:
				if (!GYRO.BLOCK_INPUT)
				{
					Art.sound.playSound(11);
					gyro.setScreen(GYRO.settings, GYRO.SLIDE_RIGHT);
				}
				break;
		}
	}
	protected void tick()
	{
		lockpad.scaleX = lockpad.scaleY = 0.7f;
		lockpad.x = 350 - lockpad.width * lockpad.scaleX/2;
		lockpad.y = 450;
		info.text.wrapWidth = 700;
		info.text.alignment = BitmapFont.HAlignment.CENTER;
		info.y = 415; 
		info.x = 350;
		info.scaleX = 0.4f;
		info.text.font = 3;
		GYRO.toStageCoordinates(Gdx.input.getX(),  Gdx.input.getY(), GYRO.tmp);
		for (int i = 0; i < schemes.length; i++)
		{
			// Two columns with rows 300 units apart: even indices sit at x 200 and odd at 500. For
			// example, i = 2 and 3 sit at y 1120 - 300 = 820.
			schemes[i].fan.x = 350 - (i%2 == 1 ? - 150 : 150);
			schemes[i].fan.y = 1120 - i/2 * 300;
			schemes[i].desc.text.font = 3;
			schemes[i].desc.scaleX = 0.4f;
			schemes[i].desc.text.alignment = BitmapFont.HAlignment.CENTER;
			schemes[i].desc.x = schemes[i].fan.x - schemes[i].fan.getRadius();
			schemes[i].desc.y = schemes[i].fan.y - 100;
			// Each fan's hit box spans 1.7 radii left and right, 2 radii below and 1.2 above. If
			// boxes overlap, the highest matching index ends up selected.
			if (Gdx.input.justTouched() && !GYRO.BLOCK_INPUT && (i < 2 || GYRO.gState.isColorSetsUnlocked()) && GYRO.tmp.x >= schemes[i].fan.x - schemes[i].fan.getRadius() * 1.7f &&
				GYRO.tmp.x <= schemes[i].fan.x + schemes[i].fan.getRadius() * 1.7f &&
				GYRO.tmp.y >= schemes[i].fan.y - schemes[i].fan.getRadius() * 2 &&
				GYRO.tmp.y <= schemes[i].fan.y + schemes[i].fan.getRadius() * 1.2f)
			{
				GYRO.gState.colorScheme = i;
				Art.sound.playSound(10);
				reloadButtonStates();
			}
		}
		GYRO.toStageCoordinates(Gdx.input.getX(),  Gdx.input.getY(), GYRO.tmp);
		// While locked, any fresh tap below y 900 opens the shop with this screen as its return
		// target. A tap on a locked fan at y 820 therefore ends up here.
		if (!GYRO.gState.isColorSetsUnlocked() && Gdx.input.justTouched() && !GYRO.BLOCK_INPUT && GYRO.tmp.y < 900)
		{
			Art.sound.playSound(10);
			GYRO.shop.back = GYRO.colorset;
			gyro.setScreen(GYRO.shop, GYRO.SLIDE_LEFT);
		}
	}
}
