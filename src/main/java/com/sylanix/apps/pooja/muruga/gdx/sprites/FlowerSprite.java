/*
 * A flower actor whose drawn size is fixed at construction as sprite size times scale, sinking by
 * fallingFreqScale units per second of frame time.
 */
package com.sylanix.apps.pooja.muruga.gdx.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FlowerSprite extends Actor {

	private Sprite mFlowerSprite;
	private int mFallingFreqScale;

	public FlowerSprite(Sprite flowerSprite, int rotationAngle, int fallingFreqScale, float scale) {
		mFlowerSprite = flowerSprite;
		mFallingFreqScale = fallingFreqScale;
		mFlowerSprite.setScale(scale);

		width = mFlowerSprite.getWidth() * mFlowerSprite.getScaleX();
		height = mFlowerSprite.getHeight() * mFlowerSprite.getScaleY();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(mFlowerSprite, x, y, width, height);
	}

	@Override
	public Actor hit(float x, float y) {
		return (x > 0 && x < width && y > 0 && y < height) ? this : null;
	}

	@Override
	public void act(float delta) {
		// The fall scales with delta: at 32 units per second a 0.5 s frame lowers it by 16.
		this.y -= mFallingFreqScale * delta;
		super.act(delta);
	}

	public enum FlowerColor {
		GREEN, BLUE, ORANGE, RED, WHITE, YELLOW
	}

}
