/*
 * Draws a badge actor as a stack of atlas sprites centered on the actor's x and y, choosing the
 * layers from the integer range field: values 0 to 13 give distinct designs and any other value
 * draws nothing. The constructor moves every sprite's origin to its bottom-left corner, so scaling
 * grows up and to the right from the position; draw then subtracts half the scaled size to center
 * each piece. Each piece is sized in fixed design units multiplied by the actor's scaleX and
 * scaleY, so the whole layout scales together. Pieces are tinted with the first two entries of
 * GYRO.SCREEN_COLORS. Sprites are shared between pieces and cases, so each draw first resets
 * scale, color and position.
 */
package pl.wellafen.gyro.badges;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.wellafen.gyro.GYRO;
import pl.wellafen.sub.vision.sprites.SSprite;
import pl.wellafen.sub.vision.stage.actors.SActor;

/**
 * Draws one of fourteen badge designs selected by range, using the inherited x, y, scaleX, scaleY
 * and visible fields for placement, size and visibility.
 */
public class Badge extends SActor {
	/**
	 * Selects the design. Values 0 to 13 each draw a different layout; any other value, including
	 * a negative one, leaves the badge blank because the switch has no default branch.
	 */
	public int range;

	Color gray = new Color(222f / 255f, 222f / 255f, 214f / 255f, 1);

	/**
	 * Each sprite is built once per badge from the shared atlas and reused for every copy drawn,
	 * which is why draw reassigns its scale, color and position before each draw call.
	 */
	SSprite bigPat = new SSprite(GYRO.art.atlas.createSprite("gme", 22));
	SSprite smallPat = new SSprite(GYRO.art.atlas.createSprite("gme", 25));
	SSprite smallStar = new SSprite(GYRO.art.atlas.createSprite("men", 43));
	SSprite bigStar = new SSprite(GYRO.art.atlas.createSprite("men", 62));
	SSprite bigWings = new SSprite(GYRO.art.atlas.createSprite("men", 42));
	SSprite smallWings = new SSprite(GYRO.art.atlas.createSprite("men", 41));
	SSprite crown = new SSprite(GYRO.art.atlas.createSprite("men", 40));
	SSprite cheater = new SSprite(GYRO.art.atlas.createSprite("men", 70));

	/**
	 * Bottom-left origins make setScale enlarge each sprite away from its position instead of
	 * around its middle; the centering math in draw, which subtracts half the scaled width and
	 * height, depends on this origin.
	 */
	public Badge() {
		bigPat.setOrigin(0, 0);
		smallPat.setOrigin(0, 0);
		smallStar.setOrigin(0, 0);
		bigStar.setOrigin(0, 0);
		bigWings.setOrigin(0, 0);
		smallWings.setOrigin(0, 0);
		crown.setOrigin(0, 0);
		cheater.setOrigin(0, 0);
	}

	/**
	 * Recomputes every piece's scale and position on each call from the current x, y, scaleX and
	 * scaleY, so moving or scaling the actor takes effect on the next frame with no cached layout
	 * to invalidate.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// An invisible badge skips all work, including the palette lookups.
		if (!visible)
			return;

		// Within each case, layers go back to front: the large plate first, then center and side
		// pieces, then stars and crown, so later pieces cover earlier ones.
		switch (range) {
		// Design 0: the large plate in palette color 0 with a 70-unit plate in color 1 at its
		// center.
		case 0:

			// Target size is 175 units. For a 200-pixel-wide texture at scaleX 1, the sprite scale
			// is 0.875 and the drawn width 175, and the left edge is placed at x minus 87.5, which
			// centers the plate on x.
			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			// Colors are read from GYRO.SCREEN_COLORS at draw time, so a change to the palette
			// shows on the next frame.
			bigPat.setColor(GYRO.SCREEN_COLORS[0]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			// A 70-unit plate layered over the big one; at scale 1 it spans 35 units on each side
			// of the center.
			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[1]);
			smallPat.setPosition(
					x - (smallPat.getWidth() * smallPat.getScaleX()) / 2, y
							- (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);
			break;
		// Design 1: design 0 plus two more 70-unit plates in color 0, centered 130 units to the
		// left and right of the middle.
		case 1:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[0]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[1]);
			smallPat.setPosition(
					x - (smallPat.getWidth() * smallPat.getScaleX()) / 2, y
							- (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			// The same sprite is drawn again after being moved, so one instance supplies all three
			// small plates.
			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[0]);
			// At scaleX 1 this plate's center is x minus 130, so its body spans x minus 165 to x
			// minus 95. That lies just outside the big plate, which ends at x minus 87.5.
			smallPat.setPosition(x
					- (smallPat.getWidth() * smallPat.getScaleX()) / 2
					- 130f * scaleX,
					y - (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[0]);
			smallPat.setPosition(x
					- (smallPat.getWidth() * smallPat.getScaleX()) / 2
					+ 130f * scaleX,
					y - (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);
			break;
		// Design 2: design 1 plus a 40-unit star in color 1 on each side plate, drawn after the
		// plates so it sits on top.
		case 2:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[0]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[1]);
			smallPat.setPosition(
					x - (smallPat.getWidth() * smallPat.getScaleX()) / 2, y
							- (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[0]);
			smallPat.setPosition(x
					- (smallPat.getWidth() * smallPat.getScaleX()) / 2
					- 130f * scaleX,
					y - (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[0]);
			smallPat.setPosition(x
					- (smallPat.getWidth() * smallPat.getScaleX()) / 2
					+ 130f * scaleX,
					y - (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			smallStar.setScale((40 / smallStar.getWidth()) * scaleX,
					(40 / smallStar.getHeight()) * scaleY);
			smallStar.setColor(GYRO.SCREEN_COLORS[1]);
			// Uses the same plus-130 offset as the right plate, so the star lands in that plate's
			// center.
			smallStar.setPosition(x
					- (smallStar.getWidth() * smallStar.getScaleX()) / 2
					+ 130f * scaleX,
					y - (smallStar.getHeight() * smallStar.getScaleY()) / 2);
			smallStar.draw(batch);

			smallStar.setScale((40 / smallStar.getWidth()) * scaleX,
					(40 / smallStar.getHeight()) * scaleY);
			smallStar.setColor(GYRO.SCREEN_COLORS[1]);
			smallStar.setPosition(x
					- (smallStar.getWidth() * smallStar.getScaleX()) / 2
					- 130f * scaleX,
					y - (smallStar.getHeight() * smallStar.getScaleY()) / 2);
			smallStar.draw(batch);

			break;
		// Design 3: design 2 plus a 40-unit star in color 0 over the center plate, which is drawn
		// in color 1 so the two contrast.
		case 3:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[0]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[1]);
			smallPat.setPosition(
					x - (smallPat.getWidth() * smallPat.getScaleX()) / 2, y
							- (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[0]);
			smallPat.setPosition(x
					- (smallPat.getWidth() * smallPat.getScaleX()) / 2
					- 130f * scaleX,
					y - (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[0]);
			smallPat.setPosition(x
					- (smallPat.getWidth() * smallPat.getScaleX()) / 2
					+ 130f * scaleX,
					y - (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			smallStar.setScale((40 / smallStar.getWidth()) * scaleX,
					(40 / smallStar.getHeight()) * scaleY);
			smallStar.setColor(GYRO.SCREEN_COLORS[1]);
			smallStar.setPosition(x
					- (smallStar.getWidth() * smallStar.getScaleX()) / 2
					+ 130f * scaleX,
					y - (smallStar.getHeight() * smallStar.getScaleY()) / 2);
			smallStar.draw(batch);

			smallStar.setScale((40 / smallStar.getWidth()) * scaleX,
					(40 / smallStar.getHeight()) * scaleY);
			smallStar.setColor(GYRO.SCREEN_COLORS[1]);
			smallStar.setPosition(x
					- (smallStar.getWidth() * smallStar.getScaleX()) / 2
					- 130f * scaleX,
					y - (smallStar.getHeight() * smallStar.getScaleY()) / 2);
			smallStar.draw(batch);

			smallStar.setScale((40 / smallStar.getWidth()) * scaleX,
					(40 / smallStar.getHeight()) * scaleY);
			smallStar.setColor(GYRO.SCREEN_COLORS[0]);
			smallStar.setPosition(x
					- (smallStar.getWidth() * smallStar.getScaleX()) / 2,
					y - (smallStar.getHeight() * smallStar.getScaleY()) / 2);
			smallStar.draw(batch);

			break;
		// Design 4: side plates and side stars as in design 3, but with no center plate; a 95-unit
		// star in color 1 fills the middle instead.
		case 4:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[0]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[0]);
			smallPat.setPosition(x
					- (smallPat.getWidth() * smallPat.getScaleX()) / 2
					- 130f * scaleX,
					y - (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[0]);
			smallPat.setPosition(x
					- (smallPat.getWidth() * smallPat.getScaleX()) / 2
					+ 130f * scaleX,
					y - (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			smallStar.setScale((40 / smallStar.getWidth()) * scaleX,
					(40 / smallStar.getHeight()) * scaleY);
			smallStar.setColor(GYRO.SCREEN_COLORS[1]);
			smallStar.setPosition(x
					- (smallStar.getWidth() * smallStar.getScaleX()) / 2
					+ 130f * scaleX,
					y - (smallStar.getHeight() * smallStar.getScaleY()) / 2);
			smallStar.draw(batch);

			smallStar.setScale((40 / smallStar.getWidth()) * scaleX,
					(40 / smallStar.getHeight()) * scaleY);
			smallStar.setColor(GYRO.SCREEN_COLORS[1]);
			smallStar.setPosition(x
					- (smallStar.getWidth() * smallStar.getScaleX()) / 2
					- 130f * scaleX,
					y - (smallStar.getHeight() * smallStar.getScaleY()) / 2);
			smallStar.draw(batch);

			bigStar.setScale((95 / bigStar.getWidth()) * scaleX,
					(95 / bigStar.getHeight()) * scaleY);
			bigStar.setColor(GYRO.SCREEN_COLORS[1]);
			// The big star sits 3 units above center. The nudge is multiplied by scaleY, so at
			// scaleY 2 it becomes 6 units.
			bigStar.setPosition(
					x - (bigStar.getWidth() * bigStar.getScaleX()) / 2, y
							- (bigStar.getHeight() * bigStar.getScaleY()) / 2
							+ 3 * scaleY);
			bigStar.draw(batch);
			break;
		// Design 5: the big plate and center plate of design 0, with a pair of small wings in
		// color 0 on the sides.
		case 5:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[0]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[1]);
			smallPat.setPosition(
					x - (smallPat.getWidth() * smallPat.getScaleX()) / 2, y
							- (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			// Wings are stretched to 156.1 by 50.4 units, so their horizontal and vertical sprite
			// scales differ unless the texture already has that aspect ratio.
			smallWings.setScale(156.09999f / smallWings.getWidth()
					* scaleX,
					50.399998f / smallWings.getHeight() * scaleY);
			smallWings.setColor(GYRO.SCREEN_COLORS[0]);
			// This wing is centered 166 units left of x. The vertical term adds 10 texture pixels
			// to the height before halving, which lowers the wing by 5 pixels times the sprite's y
			// scale. For a 63-pixel-tall texture at scaleY 1, that scale is 0.8 and the wing drops
			// 4 units below center.
			smallWings.setPosition(x
					- (smallWings.getWidth() * smallWings.getScaleX()) / 2
					- 166f * scaleX,
					y - ((smallWings.getHeight() + 10f) * smallWings
							.getScaleY()) / 2);
			smallWings.draw(batch);
			// Flips the sprite horizontally before the right-hand copy, so the two wings face
			// opposite ways.
			smallWings.flip(true, false);

			smallWings.setScale(156.09999f / smallWings.getWidth()
					* scaleX,
					50.399998f / smallWings.getHeight() * scaleY);
			smallWings.setColor(GYRO.SCREEN_COLORS[0]);
			smallWings.setPosition(x
					- (smallWings.getWidth() * smallWings.getScaleX()) / 2
					+ 166f * scaleX,
					y - ((smallWings.getHeight() + 10f) * smallWings
							.getScaleY()) / 2);
			smallWings.draw(batch);
			// This second flip pairs with the one after the left wing, so each frame issues an
			// even number of flips on this sprite. The left wing is always drawn in whatever
			// orientation the sprite had when the case began.
			smallWings.flip(true, false);
			break;

		// Design 6: design 5 plus a 40-unit star in color 0 over the center plate.
		case 6:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[0]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[1]);
			smallPat.setPosition(
					x - (smallPat.getWidth() * smallPat.getScaleX()) / 2, y
							- (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			smallWings.setScale(156.09999f / smallWings.getWidth()
					* scaleX,
					50.399998f / smallWings.getHeight() * scaleY);
			smallWings.setColor(GYRO.SCREEN_COLORS[0]);
			smallWings.setPosition(x
					- (smallWings.getWidth() * smallWings.getScaleX()) / 2
					- 166f * scaleX,
					y - ((smallWings.getHeight() + 10f) * smallWings
							.getScaleY()) / 2);
			smallWings.draw(batch);
			smallWings.flip(true, false);

			smallWings.setScale(156.09999f / smallWings.getWidth()
					* scaleX,
					50.399998f / smallWings.getHeight() * scaleY);
			smallWings.setColor(GYRO.SCREEN_COLORS[0]);
			smallWings.setPosition(x
					- (smallWings.getWidth() * smallWings.getScaleX()) / 2
					+ 166f * scaleX,
					y - ((smallWings.getHeight() + 10f) * smallWings
							.getScaleY()) / 2);
			smallWings.draw(batch);
			smallWings.flip(true, false);

			smallStar.setScale((40 / smallStar.getWidth()) * scaleX,
					(40 / smallStar.getHeight()) * scaleY);
			smallStar.setColor(GYRO.SCREEN_COLORS[0]);
			smallStar.setPosition(
					x - (smallStar.getWidth() * smallStar.getScaleX()) / 2,
					y - (smallStar.getHeight() * smallStar.getScaleY()) / 2);
			smallStar.draw(batch);

			break;
		// Design 7: no center plate; small wings on the sides and a 95-unit star in color 1 in the
		// middle.
		case 7:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[0]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			smallWings.setScale(156.09999f / smallWings.getWidth()
					* scaleX,
					50.399998f / smallWings.getHeight() * scaleY);
			smallWings.setColor(GYRO.SCREEN_COLORS[0]);
			smallWings.setPosition(x
					- (smallWings.getWidth() * smallWings.getScaleX()) / 2
					- 166f * scaleX,
					y - ((smallWings.getHeight() + 10f) * smallWings
							.getScaleY()) / 2);
			smallWings.draw(batch);
			smallWings.flip(true, false);

			smallWings.setScale(156.09999f / smallWings.getWidth()
					* scaleX,
					50.399998f / smallWings.getHeight() * scaleY);
			smallWings.setColor(GYRO.SCREEN_COLORS[0]);
			smallWings.setPosition(x
					- (smallWings.getWidth() * smallWings.getScaleX()) / 2
					+ 166f * scaleX,
					y - ((smallWings.getHeight() + 10f) * smallWings
							.getScaleY()) / 2);
			smallWings.draw(batch);
			smallWings.flip(true, false);

			bigStar.setScale((95 / bigStar.getWidth()) * scaleX,
					(95 / bigStar.getHeight()) * scaleY);
			bigStar.setColor(GYRO.SCREEN_COLORS[1]);
			bigStar.setPosition(
					x - (bigStar.getWidth() * bigStar.getScaleX()) / 2, y
							- (bigStar.getHeight() * bigStar.getScaleY()) / 2
							+ 3 * scaleY);
			bigStar.draw(batch);
			break;

		// Design 8: like design 5, but with the larger wings, 204.4 by 77.7 units, set 186 units
		// out from center.
		case 8:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[0]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[1]);
			smallPat.setPosition(
					x - (smallPat.getWidth() * smallPat.getScaleX()) / 2, y
							- (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			bigWings.setScale(204.4f / bigWings.getWidth()
					* scaleX,
					77.7f / bigWings.getHeight() * scaleY);
			bigWings.setColor(GYRO.SCREEN_COLORS[0]);
			// The plus 4 in the vertical term lowers each big wing by 2 texture pixels times its y
			// scale, a smaller drop than the small wings' 5.
			bigWings.setPosition(x
					- (bigWings.getWidth() * bigWings.getScaleX()) / 2
					- 186f * scaleX,
					y - ((bigWings.getHeight() + 4f) * bigWings.getScaleY()) / 2);
			bigWings.draw(batch);
			bigWings.flip(true, false);

			bigWings.setScale(204.4f / bigWings.getWidth()
					* scaleX,
					77.7f / bigWings.getHeight() * scaleY);
			bigWings.setColor(GYRO.SCREEN_COLORS[0]);
			bigWings.setPosition(x
					- (bigWings.getWidth() * bigWings.getScaleX()) / 2
					+ 186f * scaleX,
					y - ((bigWings.getHeight() + 4f) * bigWings.getScaleY()) / 2);
			bigWings.draw(batch);
			bigWings.flip(true, false);

			break;

		// Design 9: design 8 plus a 40-unit star in color 0 over the center plate.
		case 9:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[0]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			smallPat.setScale((70 / smallPat.getWidth()) * scaleX,
					(70 / smallPat.getHeight()) * scaleY);
			smallPat.setColor(GYRO.SCREEN_COLORS[1]);
			smallPat.setPosition(
					x - (smallPat.getWidth() * smallPat.getScaleX()) / 2, y
							- (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			bigWings.setScale(204.4f / bigWings.getWidth()
					* scaleX,
					77.7f / bigWings.getHeight() * scaleY);

			bigWings.setColor(GYRO.SCREEN_COLORS[0]);
			bigWings.setPosition(x
					- (bigWings.getWidth() * bigWings.getScaleX()) / 2
					- 186f * scaleX,
					y - ((bigWings.getHeight() + 4f) * bigWings.getScaleY()) / 2);
			bigWings.draw(batch);
			bigWings.flip(true, false);

			bigWings.setScale(204.4f / bigWings.getWidth()
					* scaleX,
					77.7f / bigWings.getHeight() * scaleY);

			bigWings.setColor(GYRO.SCREEN_COLORS[0]);
			bigWings.setPosition(x
					- (bigWings.getWidth() * bigWings.getScaleX()) / 2
					+ 186f * scaleX,
					y - ((bigWings.getHeight() + 4f) * bigWings.getScaleY()) / 2);
			bigWings.draw(batch);
			bigWings.flip(true, false);

			smallStar.setScale((40 / smallStar.getWidth()) * scaleX,
					(40 / smallStar.getHeight()) * scaleY);
			smallStar.setColor(GYRO.SCREEN_COLORS[0]);
			smallStar.setPosition(
					x - (smallStar.getWidth() * smallStar.getScaleX()) / 2,
					y - (smallStar.getHeight() * smallStar.getScaleY()) / 2);
			smallStar.draw(batch);

			break;

		// Design 10: big wings and a 95-unit star in color 1, with no center plate.
		case 10:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[0]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			bigWings.setScale(204.4f / bigWings.getWidth()
					* scaleX,
					77.7f / bigWings.getHeight() * scaleY);
			bigWings.setColor(GYRO.SCREEN_COLORS[0]);
			bigWings.setPosition(x
					- (bigWings.getWidth() * bigWings.getScaleX()) / 2
					- 186f * scaleX,
					y - ((bigWings.getHeight() + 4f) * bigWings.getScaleY()) / 2);
			bigWings.draw(batch);
			bigWings.flip(true, false);

			bigWings.setScale(204.4f / bigWings.getWidth()
					* scaleX,
					77.7f / bigWings.getHeight() * scaleY);
			bigWings.setColor(GYRO.SCREEN_COLORS[0]);
			bigWings.setPosition(x
					- (bigWings.getWidth() * bigWings.getScaleX()) / 2
					+ 186f * scaleX,
					y - ((bigWings.getHeight() + 4f) * bigWings.getScaleY()) / 2);
			bigWings.draw(batch);
			bigWings.flip(true, false);

			bigStar.setScale((95 / bigStar.getWidth()) * scaleX,
					(95 / bigStar.getHeight()) * scaleY);
			bigStar.setColor(GYRO.SCREEN_COLORS[1]);
			bigStar.setPosition(
					x - (bigStar.getWidth() * bigStar.getScaleX()) / 2, y
							- (bigStar.getHeight() * bigStar.getScaleY()) / 2
							+ 3 * scaleY);
			bigStar.draw(batch);

			break;

		// Design 11: reverses the palette, so the big plate is color 1 and the star color 0, and
		// adds a crown above the plate.
		case 11:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[1]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			bigWings.setScale(204.4f / bigWings.getWidth()
					* scaleX,
					77.7f / bigWings.getHeight() * scaleY);
			bigWings.setColor(GYRO.SCREEN_COLORS[0]);
			bigWings.setPosition(x
					- (bigWings.getWidth() * bigWings.getScaleX()) / 2
					- 186f * scaleX,
					y - ((bigWings.getHeight() + 4f) * bigWings.getScaleY()) / 2);
			bigWings.draw(batch);
			bigWings.flip(true, false);

			bigWings.setScale(204.4f / bigWings.getWidth()
					* scaleX,
					77.7f / bigWings.getHeight() * scaleY);
			bigWings.setColor(GYRO.SCREEN_COLORS[0]);
			bigWings.setPosition(x
					- (bigWings.getWidth() * bigWings.getScaleX()) / 2
					+ 186f * scaleX,
					y - ((bigWings.getHeight() + 4f) * bigWings.getScaleY()) / 2);
			bigWings.draw(batch);
			bigWings.flip(true, false);

			bigStar.setScale((95 / bigStar.getWidth()) * scaleX,
					(95 / bigStar.getHeight()) * scaleY);
			bigStar.setColor(GYRO.SCREEN_COLORS[0]);
			bigStar.setPosition(
					x - (bigStar.getWidth() * bigStar.getScaleX()) / 2, y
							- (bigStar.getHeight() * bigStar.getScaleY()) / 2
							+ 3 * scaleY);
			bigStar.draw(batch);

			// The crown is sized 92.4 by 39.9 units and its center is raised 103 units. At scale 1
			// its lower edge sits near y plus 83, overlapping the plate's top edge at y plus 87.5
			// by about 4.5 units.
			crown.setScale(92.4f / crown.getWidth() * scaleX,
					39.899998f / crown.getHeight() * scaleY);
			crown.setColor(GYRO.SCREEN_COLORS[0]);
			crown.setPosition(
					x - (crown.getWidth() * crown.getScaleX()) / 2,
					y - (crown.getHeight() * crown.getScaleY()) / 2 + 103
							* scaleY);
			crown.draw(batch);

			break;

		// Design 12: the big plate in color 1 with a tiny 17.5-unit dot in a fixed color that does
		// not follow the palette.
		case 12:

			bigPat.setScale(
					(175f / bigPat.getWidth()) * scaleX,
					(175f / bigPat.getHeight()) * scaleY);
			bigPat.setColor(GYRO.SCREEN_COLORS[1]);
			bigPat.setPosition(
					x - (bigPat.getWidth() * bigPat.getScaleX()) / 2,
					y - (bigPat.getHeight() * bigPat.getScaleY()) / 2);
			bigPat.draw(batch);

			// Writing 35f over 2 keeps the division in floating point, giving 17.5 units rather
			// than 17.
			smallPat.setScale((35f / 2) / smallPat.getWidth() * scaleX,
					(35f / 2) / smallPat.getHeight() * scaleY);
			// This fixed color is written into the shared smallPat. Every other use of smallPat
			// sets its color before drawing, so the color does not carry over into other designs.
			smallPat.setColor(201f / 255f, 23f / 255f, 79f / 255f, 1);
			smallPat.setPosition(
					x - (smallPat.getWidth() * smallPat.getScaleX()) / 2, y
							- (smallPat.getHeight() * smallPat.getScaleY()) / 2);
			smallPat.draw(batch);

			break;

		// Design 13: a single 175-unit sprite with the same footprint as the big plate.
		case 13:

			// No setColor call is made on cheater anywhere in this class, so it draws with
			// whatever tint the sprite already holds rather than a palette color.
			cheater.setScale((175f / cheater.getWidth())
					* scaleX,
					(175f / cheater.getHeight()) * scaleY);
			cheater.setPosition(
					x - (cheater.getWidth() * cheater.getScaleX()) / 2,
					y - (cheater.getHeight() * cheater.getScaleY()) / 2);
			cheater.draw(batch);

			break;
		}
	}
}
