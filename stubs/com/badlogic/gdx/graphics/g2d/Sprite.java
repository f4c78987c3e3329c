// Stand-in for libGDX 0.9 Sprite: only what this game calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/**
 * A texture region with a position, size, origin, rotation, scale and colour. The colour tints
 * the region when drawn; the batch's own colour is not used.
 */
public class Sprite extends TextureRegion {
	private float x, y;
	private float width, height;
	private float originX, originY;
	private float rotation;
	private float scaleX = 1, scaleY = 1;
	private final Color color = new Color(1, 1, 1, 1);

	/** No region yet; setRegion and setSize before drawing. */
	public Sprite() {
	}

	/** The region's size, with the origin at its centre. */
	public Sprite(TextureRegion region) {
		setRegion(region);
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setOrigin(width / 2, height / 2);
	}

	public Sprite(Sprite sprite) {
		set(sprite);
	}

	public void set(Sprite sprite) {
		setRegion(sprite);
		x = sprite.x;
		y = sprite.y;
		width = sprite.width;
		height = sprite.height;
		originX = sprite.originX;
		originY = sprite.originY;
		rotation = sprite.rotation;
		scaleX = sprite.scaleX;
		scaleY = sprite.scaleY;
		color.set(sprite.color);
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	/** Degrees, counter-clockwise. */
	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void setScale(float scaleXY) {
		scaleX = scaleXY;
		scaleY = scaleXY;
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/** Adds the amount to both scales. */
	public void scale(float amount) {
		scaleX += amount;
		scaleY += amount;
	}

	public void setColor(Color tint) {
		color.set(tint);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	/** The sprite's own colour; changes to it show in the next draw. */
	public Color getColor() {
		return color;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getRotation() {
		return rotation;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void draw(SpriteBatch batch) {
		batch.draw(this, x, y, originX, originY, width, height, scaleX, scaleY, rotation, color.r, color.g, color.b, color.a);
	}

	/** Draws with the colour's alpha multiplied by alphaModulation. */
	public void draw(SpriteBatch batch, float alphaModulation) {
		batch.draw(this, x, y, originX, originY, width, height, scaleX, scaleY, rotation, color.r, color.g, color.b,
			color.a * alphaModulation);
	}
}
