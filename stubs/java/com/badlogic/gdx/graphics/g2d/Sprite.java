/* Stand-in for libGDX's Sprite: a region with bounds and scale. */
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends TextureRegion {
	private float x, y, width, height, scaleX = 1, scaleY = 1;

	/**
	 * Sets only the size; libGDX's constructor also centres the origin and colors the sprite
	 * white.
	 */
	public Sprite(TextureRegion region) {
		super(region);
		width = region.getRegionWidth();
		height = region.getRegionHeight();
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

	public void setBounds(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setScale(float scale) {
		scaleX = scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}
}
