/*
 * Builds the challenge selection screen: a paged grid of tiles, twelve per page in three columns
 * and four rows, held in a scroll container with a page indicator. The constructor creates every
 * tile actor once and stores them in parallel arrays in challenge order, so index n in the
 * background, lock and number arrays belongs to CHALLENGE[n], stars use n*3 to n*3+2 and corners
 * use n*4 to n*4+3. onShow recomputes the completed and star totals and switches each tile between
 * its locked and open look from GYRO.gState.challenges. tick reapplies alpha from the global
 * unlock flag and each page's x offset, and places the page borders. call reacts to button codes 4
 * and 17.
 */
package pl.wellafen.gyro.challenges;

import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.gyro.challenges.actors.IASpriteActor;
import pl.wellafen.gyro.challenges.actors.TileActor;
import pl.wellafen.gyro.game.actors.fan.Fan;
import pl.wellafen.gyro.game.challenge.ChalDef;
import pl.wellafen.sub.interfaces.Scrollable;
import pl.wellafen.sub.vision.Art;
import pl.wellafen.sub.vision.SColor;
import pl.wellafen.sub.vision.actors.SEIndicator;
import pl.wellafen.sub.vision.actors.SpriteActor;
import pl.wellafen.sub.vision.actors.TextActor;
import pl.wellafen.sub.vision.fonts.SText;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.SScreen;

public class Challenges extends SScreen
{

	/**
	 * Tile layout in screen units: with a 67.5 left margin, 145-wide tiles and 65 between them,
	 * columns start at 67.5, 277.5 and 487.5, and the last one ends at 632.5, leaving the same
	 * 67.5 margin on the 700-wide page.
	 */
	private static final float	TILE_INTERSPACE	= 65;
	private static final float	TILE_MARGIN_LEFT	= 67.5f;
	private static final float	TILE_WIDTH			= 145;

	public static final boolean	UNLOCK_ALL_CHALLENGES	= false;

	/**
	 * Challenge definitions
	 */
	public static ChalDef[]		CHALLENGE					= new ChalDef[] {

	new ChalDef(ChalDef.CHAL_TYPES.CHT_WAVE),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_GLUTTONY),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_ONLY_LEFT),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_SONAR),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_FIELD_FLUCT),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_DOUBLE_FEATURE),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_STEERING_LOCK),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_COLOR_FLUCT),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_REVERSE_STEERING),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_REMEMBER_ORDER),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_SHRINKING_FIELD),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_TOUCH_SENSITIVE),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_ONLY_LEFT),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_SONAR),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_GLUTTONY),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_COLOR_FLUCT),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_WAVE),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_SUBMACHINE_SAYS),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_REVERSE_STEERING),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_FIELD_FLUCT),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_REMEMBER_ORDER),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_SHRINKING_FIELD),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_STEERING_LOCK),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_MASTERMIND),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_ONLY_LEFT),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_REMEMBER_ORDER),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_COLOR_FLUCT),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_GLUTTONY),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_SONAR),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_THREE_FIELD_ROTATION),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_WAVE),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_FIELD_FLUCT),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_STEERING_LOCK),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_SHRINKING_FIELD),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_REVERSE_STEERING),
	
	new ChalDef(ChalDef.CHAL_TYPES.CHT_DECEPTION),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_SONAR),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_COLOR_FLUCT),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_REMEMBER_ORDER),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_ONLY_LEFT),
	
	new ChalDef(ChalDef.CHAL_TYPES.CHT_GLUTTONY),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_FLOWER_POWER),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_REVERSE_STEERING),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_FIELD_FLUCT),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_WAVE),
	
	new ChalDef(ChalDef.CHAL_TYPES.CHT_SHRINKING_FIELD),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_STEERING_LOCK),
	new ChalDef(ChalDef.CHAL_TYPES.CHT_MARATHON)

	};

	/**
	 * One flag per challenge entry, all cleared by the constructor.
	 */
	public boolean[]				inSessionTitleDisplayed	= new boolean[CHALLENGE.length];

	public Group[]					tilePages;																			// tile
																																	// groups

	public Group						lockMsgs;																			// message
																																	// displayed
																																	// when
																																	// challenges
																																	// are
																																	// locked

	Array<TileActor>				backgroundsArr;
	/**
	 * Four corners per tile, in the order top-left, top-right, bottom-right, bottom-left.
	 */
	Array<IASpriteActor>			cornersArr;
	Array<SpriteActor>			locksArr;
	/**
	 * Three stars per tile, so tile n owns indices n*3 to n*3+2.
	 */
	Array<SpriteActor>			starsArr;
	/**
	 * Two frame sprites per page, so page i owns indices i*2 and i*2+1; tick sets their position,
	 * scale and tint.
	 */
	Array<SpriteActor>			bordersArr;
	Array<TextActor>				tileNumbers;

	private TextActor				title;
	private TextActor				completed;
	private TextActor				stars;
	
	SEIndicator						indicator;

	public Scrollable				scroll;

	SpriteActor						lockpads;
	TextActor						info;

	/**
	 * All actors are created here and never added or removed later; other methods only change
	 * colour, alpha, visibility and border placement, which keeps the parallel arrays aligned with
	 * CHALLENGE.
	 */
	public Challenges(GYRO g)
	{
		super(g);

		// New boolean arrays already start false in Java, so this loop only restates the default.
		for (int i = 0; i < inSessionTitleDisplayed.length; ++i)
		{
			inSessionTitleDisplayed[i] = false;
		}

		// The page count rounds up so a final partial page still gets a group; the 48 entries
		// listed give exactly 4 pages. Each inner loop below stops at CHALLENGE.length - i*12 so
		// missing slots on a last page are skipped.
		tilePages = new Group[(int) Math.ceil(CHALLENGE.length / 12f)];

		lockMsgs = new Group();

		backgroundsArr = new Array<TileActor>();
		cornersArr = new Array<IASpriteActor>();
		locksArr = new Array<SpriteActor>();
		starsArr = new Array<SpriteActor>();
		bordersArr = new Array<SpriteActor>();
		tileNumbers = new Array<TextActor>();

		title = new TextActor(new SText(0, 0));
		title.text.wrapWidth = 700f;
		title.text.setText("CHALLENGES");
		title.text.alignment = HAlignment.CENTER;
		title.y = 1190f;
		title.scaleX = 1.05f;
		title.x = 350f;
		title.color.set(GYRO.SCREEN_COLORS[0]);

		// The completed and star counters are right aligned and receive their text in onShow.
		completed = new TextActor(new SText(4, 0));
		completed.text.wrapWidth = 700f;
		completed.text.alignment = HAlignment.RIGHT;
		completed.y = 1080f;
		completed.scaleX = 0.55f;
		completed.text.alignment = HAlignment.RIGHT;
		completed.x = 625f;
		completed.color.set(GYRO.SCREEN_COLORS[0]);

		stars = new TextActor(new SText(4, 0));
		stars.text.wrapWidth = 700f;
		stars.text.alignment = HAlignment.RIGHT;
		stars.y = 1020f;
		stars.scaleX = 0.55f;
		stars.x = 625f;
		stars.color.set(GYRO.SCREEN_COLORS[0]);
		
		// One indicator step per tile page.
		indicator = new SEIndicator(tilePages.length);
		indicator.x = 0;
		indicator.y = 905f;
		indicator.height = 24;
		indicator.width = 700f;

		// Pages are added to this container, and tick reads its moving flag together with each
		// page's x to fade and hide pages.
		scroll = new Scrollable(70, indicator);
		scroll.x = 0;
		scroll.y = 0;
		scroll.width = 700f;
		scroll.height = 860f;
		scroll.clicked = this;
		

		for (int i = 0; i < tilePages.length; ++i)
		{
			tilePages[i] = new Group();
			tilePages[i].width = 700f;
			tilePages[i].height = scroll.height;
			/** Create background boxes */
			for (int j = 0; j < 12 && j < CHALLENGE.length - i * 12; ++j)
			{
				// Column is j%3 and row is j/3, counted down from the top of the 860-high page.
				// Example: j=7 gives column 1 and row 2, so x=67.5+210=277.5 and
				// y=860-420-145=295. The sprite is scaled to a 145 square.
				TileActor bckg = new TileActor(new SSprite(GYRO.art.atlas.createSprite("gme", 0)), i * 12 + j);

				bckg.color.set(GYRO.SCREEN_COLORS[1]);
				bckg.scaleX = TILE_WIDTH / bckg.sprite.getWidth();
				bckg.scaleY = TILE_WIDTH / bckg.sprite.getHeight();
				bckg.x = TILE_MARGIN_LEFT + (j % 3) * (TILE_WIDTH + TILE_INTERSPACE);
				bckg.y = scroll.height - (j / 3) * (TILE_WIDTH + TILE_INTERSPACE) - TILE_WIDTH;

				backgroundsArr.add(bckg);
				tilePages[i].addActor(bckg);
			}

			/** Create corners */
			for (int j = 0; j < 12 && j < CHALLENGE.length - i * 12; ++j)
			{
				// Every corner starts at the tile's bottom-left with origin 0; each case moves one
				// copy toward its own corner and flips it to face outward, and case 3 stays at
				// bottom-left with only a vertical flip.
				for (int k = 0; k < 4; ++k)
				{
					IASpriteActor corner = new IASpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 39)));

					cornersArr.add(corner);
					tilePages[i].addActor(corner);

					corner.originY = 0;
					corner.originX = 0;

					corner.x = TILE_MARGIN_LEFT + (j % 3) * (TILE_WIDTH + TILE_INTERSPACE);
					corner.y = scroll.height - (j / 3) * (TILE_WIDTH + TILE_INTERSPACE) - TILE_WIDTH;

					switch (k)
					{
						case 0:
							corner.y += TILE_WIDTH - corner.sprite.getHeight();
							break;
						case 1:
							corner.sprite.flip(true, false);
							corner.y += TILE_WIDTH - corner.sprite.getHeight();
							corner.x += TILE_WIDTH - corner.sprite.getHeight();
							break;
						case 2:
							corner.sprite.flip(true, true);
							corner.x += TILE_WIDTH - corner.sprite.getHeight();
							break;
						case 3:
							corner.sprite.flip(false, true);
							break;
					}
				}
			}

			/** Create locks */
			for (int j = 0; j < 12 && j < CHALLENGE.length - i * 12; ++j)
			{
				// Scaled to 0.7 and centred on the tile by subtracting half the scaled sprite size
				// from the tile centre.
				SpriteActor lock = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("gme", 7)));
				lock.originY = 0;
				lock.originX = 0;
				lock.scaleY = 0.7f;
				lock.scaleX = 0.7f;

				lock.x = TILE_MARGIN_LEFT + (j % 3) * (TILE_WIDTH + TILE_INTERSPACE) + (TILE_WIDTH / 2f)
						- (lock.sprite.getWidth() / 2f) * lock.scaleX;
				lock.y = scroll.height - (j / 3) * (TILE_WIDTH + TILE_INTERSPACE) + (TILE_WIDTH / 2f)
						- (lock.sprite.getHeight() / 2f) * lock.scaleY - TILE_WIDTH;

				locksArr.add(lock);

				tilePages[i].addActor(lock);
			}

			/** Create stars */
			for (int j = 0; j < 12 && j < CHALLENGE.length - i * 12; ++j)
			{
				for (int k = 0; k < 3; ++k)
				{
					// Three stars centred on the tile column and spaced a quarter tile apart: k-1
					// gives offsets of -36.25, 0 and +36.25, and all sit 14.5 above the tile
					// bottom.
					SpriteActor star = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 63)));

					star.originY = 0;
					star.originX = 0;

					star.x = TILE_MARGIN_LEFT + (j % 3) * (TILE_WIDTH + TILE_INTERSPACE) + (TILE_WIDTH / 2f)
							- (star.sprite.getWidth() / 2f) * star.scaleX + (k - 1) * (TILE_WIDTH / 4f);
					star.y = scroll.height - (j / 3) * (TILE_WIDTH + TILE_INTERSPACE) + (TILE_WIDTH / 10f)
							- TILE_WIDTH;

					tilePages[i].addActor(star);
					starsArr.add(star);
				}
			}

			/** Create border box */
			for (int j = 0; j < 2; ++j)
			{
				// Created at the origin; tick gives the borders their real position and scale.
				SpriteActor border = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 71)));
				border.originY = 0;
				border.originX = 0;
				border.x = 0;
				border.y = 0;

				tilePages[i].addActor(border);
				bordersArr.add(border);
			}

			/** Create mission numbers */
			for (int j = 0; j < 12 && j < CHALLENGE.length - i * 12; ++j)
			{
				// Numbers are 1-based across pages, so the first slot of the second page reads 13;
				// the text sits 50 above the tile centre.
				TextActor t = new TextActor(new SText(4, 0));
				t.text.wrapWidth = TILE_WIDTH;
				t.text.setText(((i * 12) + j + 1) + "");
				t.scaleX = 0.8f;
				t.color.set(GYRO.SCREEN_COLORS[0]);
				t.text.alignment = HAlignment.CENTER;
				t.x = TILE_MARGIN_LEFT + (j % 3) * (TILE_WIDTH + TILE_INTERSPACE) + (TILE_WIDTH / 2f);
				t.y = scroll.height - (j / 3) * (TILE_WIDTH + TILE_INTERSPACE) + (TILE_WIDTH / 2f) + 50f - TILE_WIDTH;

				tilePages[i].addActor(t);
				tileNumbers.add(t);
			}

			// Children are added in build order, so backgrounds are drawn first and the numbers
			// last, on top of the locks and stars.
			scroll.addActor(tilePages[i]);
		}

		lockpads = new SpriteActor(new SSprite(GYRO.art.atlas.createSprite("men", 32)));

		info = new TextActor(new SText(3, 0));
		info.text.setText(GYRO.L.l[39]);
		lockMsgs.addActor(lockpads);
		lockMsgs.addActor(info);

		lockpads.scaleY = 0.7f;
		lockpads.scaleX = 0.7f;

		// Centred on x=350 by subtracting half the scaled width.
		lockpads.x = 350f - (lockpads.width * lockpads.scaleX) / 2f;
		lockpads.y = 450f;

		lockpads.visible = true;
		lockpads.alpha = 1;

		info.x = 350f;
		info.y = scroll.y + 400;
		info.scaleX = 0.4f;
		info.text.alignment = HAlignment.CENTER;
		info.visible = true;

		cntnt.addActor(title);
		cntnt.addActor(completed);
		cntnt.addActor(stars);

		cntnt.addActor(scroll);
		cntnt.addActor(indicator);

		// Added after the scroll so the lock message is drawn above the tiles.
		cntnt.addActor(lockMsgs);

	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{

	}

	@Override
	protected void tick()
	{
		// Visibility of the lock message follows the unlock flag again on every tick.
		lockMsgs.visible = true;
		if (GYRO.gState.areChallengesUnlocked())
		{
			lockMsgs.visible = false;
		}

		for (int i = 0; i < tilePages.length; ++i)
		{
			// While unlocked, tile parts are fully opaque and the stars reflect the stored value:
			// 4 paints all three in the highlight colour, otherwise star k is dimmed when k is at
			// least the value. Example: value 2 keeps stars 0 and 1 opaque and dims star 2 to 0.3.
			if (GYRO.gState.areChallengesUnlocked())
			{
				for (int j = 0; j < 12 && j < CHALLENGE.length - i * 12; ++j)
				{
					backgroundsArr.get(i * 12 + j).color.a = 1;
					tileNumbers.get(i * 12 + j).color.a = 1;
					locksArr.get(i * 12 + j).color.a = 1;

					for (int k = 0; k < 3; ++k)
					{
						// The star colour is reset before its alpha is chosen, so the star tint
						// set in onShow is overwritten here.
						starsArr.get((i * 12 + j) * 3 + k).color.set(GYRO.SCREEN_COLORS[0]);

						if (GYRO.gState.challenges[CHALLENGE[i * 12 + j].id] == 4)
						{
							starsArr.get((i * 12 + j) * 3 + k).color.set(Fan.COLOR_SCHEMES[0][0][1]);
							starsArr.get((i * 12 + j) * 3 + k).color.a = 1;
						}
						else if (k >= GYRO.gState.challenges[CHALLENGE[i * 12 + j].id])
						{
							starsArr.get((i * 12 + j) * 3 + k).color.a = 0.3f;
						}
						else
						{
							starsArr.get((i * 12 + j) * 3 + k).color.a = 1f;
						}
					}
				}
			}
			else
			{
				// Without the unlock, every tile is drawn at 0.3 and its stars at 0.09, whatever
				// progress is stored.
				for (int j = 0; j < 12 && j < CHALLENGE.length - i * 12; ++j)
				{
					backgroundsArr.get(i * 12 + j).color.a = 0.3f;
					tileNumbers.get(i * 12 + j).color.a = 0.3f;
					locksArr.get(i * 12 + j).color.a = 0.3f;

					for (int k = 0; k < 3; ++k)
					{
						starsArr.get((i * 12 + j) * 3 + k).color.set(GYRO.SCREEN_COLORS[0]);
						starsArr.get((i * 12 + j) * 3 + k).color.a = 0.09f;
					}
				}
			}

			// Page alpha falls linearly with distance from x=0 and reaches zero at 525 or more;
			// x=262.5 gives 0.5.
			tilePages[i].color.a = 1f - (Math.min(Math.abs(tilePages[i].x), 525f) / 525f);

			// Once scrolling stops, only a page within 20 of x=0 stays visible; while the scroll
			// moves, all pages are shown so neighbours can slide in.
			if (!scroll.moving)
			{
				if (Math.abs(tilePages[i].x) < 20f)
				{
					tilePages[i].visible = true;
				}
				else
				{
					tilePages[i].visible = false;
				}
			}
			else
			{
				tilePages[i].visible = true;
			}
		}

		// The fixed bound of 4 pages times 2 borders matches the 8 borders built for the 48 listed
		// challenges. b.y is 83 for j=0 and 503 for j=1, 2 below the bottoms of tile rows 3 and 1
		// (85 and 505), and x 484.5 is 3 left of the third column.
		for (int i = 0; i < 4; ++i)
		{
			for (int j = 0; j < 2; ++j)
			{
				SpriteActor b = bordersArr.get(i * 2 + j);

				// Tinted from the active colour scheme, so the borders follow a scheme change
				// without reopening the screen.
				b.color.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][1][1]);

				if (GYRO.gState.challenges[CHALLENGE[i * 12 + (2 - j) * 5].id] < 0)
				{
					b.alpha = 1;
				}
				else
				{
					b.alpha = 1;
				}

				b.x = 484.5f;
				b.y = j * 420 + 85 - 2;
				b.scaleX = 1.02f;
				b.scaleY = 1.016f;
			}
		}
	}

	@Override
	public void call(int type)
	{
		// Codes other than 4 and 17 are ignored.
		switch (type)
		{
			case 4:
				// Leaving for mission selection is ignored while input is blocked or the scroll is
				// still moving.
				if (!GYRO.BLOCK_INPUT && !scroll.moving)
				{
					Art.sound.playSound(11);
					gyro.setScreen(GYRO.mSelect, GYRO.SLIDE_RIGHT);
				}
				break;

			case 17:
				// The shop opens only while challenges are locked; shop.back is set first so the
				// shop has this screen as its return target.
				if (!GYRO.gState.areChallengesUnlocked())
				{
					Art.sound.playSound(10);
					GYRO.shop.back = this;
					gyro.setScreen(GYRO.shop, GYRO.SLIDE_LEFT);
				}
				break;
		}
	}

	@Override
	protected void onShow()
	{
		super.setBackgroundColor(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][2][1]);

		int completedCounter = 0;
		int starsCounter = 0;

		// A challenge counts as completed when its value is above zero, and adds its stars capped
		// at 3, so a value of 4 still counts 3. Example: values 4, 2, 0 and -1 give 2 completed
		// and 5 stars.
		for (int i = 0; i < CHALLENGE.length; ++i)
		{
			if (GYRO.gState.challenges[CHALLENGE[i].id] > 0)
			{
				++completedCounter;
				starsCounter += Math.min(GYRO.gState.challenges[CHALLENGE[i].id], 3);
			}
		}

		// The totals are shown against CHALLENGE.length and three times it, 48 and 144 for the
		// entries listed.
		completed.text.setText((GYRO.L.l[9]) + completedCounter + "/" + CHALLENGE.length);

		stars.text.setText((GYRO.L.l[10]) + starsCounter + "/" + CHALLENGE.length * 3);

		// Locked tiles use SCREEN_COLORS[1] mixed toward the current background colour with a
		// factor of 0.5, computed once before the loop.
		SColor c = new SColor();
		c.set(GYRO.SCREEN_COLORS[1]);
		c.interp(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][2][1], 0.5f);

		// backgroundsArr.size equals CHALLENGE.length because the constructor builds one
		// background per entry.
		for (int i = 0; i < backgroundsArr.size; ++i)
		{
			// A negative value means locked: the lock is shown, and the stars and number are
			// hidden. Zero or more shows stars and number, and 4 highlights all three stars.
			if (GYRO.gState.challenges[CHALLENGE[i].id] >= 0)
			{
				backgroundsArr.get(i).color.set(GYRO.SCREEN_COLORS[1]);
				locksArr.get(i).visible = false;

				for (int k = 0; k < 3; ++k)
				{
					starsArr.get(i * 3 + k).visible = true;
					starsArr.get(i * 3 + k).color.set(GYRO.SCREEN_COLORS[0]);

					// The star tint set here is replaced by tick, which reapplies star colour and
					// alpha using the same value rules.
					if (GYRO.gState.challenges[CHALLENGE[i].id] == 4)
					{
						starsArr.get(i * 3 + k).color.set(Fan.COLOR_SCHEMES[0][0][1]);
					}
					else if (k >= GYRO.gState.challenges[CHALLENGE[i].id])
					{
						starsArr.get(i * 3 + k).color.a = 0.3f;
					}
				}

				tileNumbers.get(i).visible = true;
			}
			else
			{
				locksArr.get(i).visible = true;
				backgroundsArr.get(i).color.set(c);

				for (int k = 0; k < 3; ++k)
				{
					starsArr.get(i * 3 + k).visible = false;
				}

				tileNumbers.get(i).visible = false;
			}
		}

		for (int i = 0; i < cornersArr.size; ++i)
		{
			// Corners take the background colour of the active scheme.
			cornersArr.get(i).color.set(Fan.COLOR_SCHEMES[GYRO.gState.colorScheme][2][1]);
		}

		if (GYRO.prevScreen == GYRO.pause)
		{
			GYRO.me.prevScreenOnTop();
		}
	}
}
