/*
 * Draws a sprite that pulses between full size and nothing, centred on the actor's x and y, while
 * hit testing still uses the full box from the origin.
 */
package com.sylanix.apps.pooja.muruga.gdx.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GlitterSprite extends Actor {

	private Sprite mGlitterSprite;
	private float mStep;
	private boolean isShrinking;

	public GlitterSprite(Sprite glitterSprite, float step) {
		mGlitterSprite = glitterSprite;
		width = mGlitterSprite.getWidth() * mGlitterSprite.getScaleX();
		height = mGlitterSprite.getHeight() * mGlitterSprite.getScaleY();
		mStep = step;
		isShrinking = true;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(mGlitterSprite, x - ((width * mStep)/2), y - ((height * mStep)/2), width * mStep, height * mStep);
	}

	@Override
	public Actor hit(float x, float y) {
		return (x > 0 && x < width && y > 0 && y < height) ? this : null;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The step changes 0.015 per act call, not per second, so shrinking from 1 to 0 takes
		// about 67 frames and the speed follows the frame rate.
		if (isShrinking) {
			mStep -= 0.015f;
			if (mStep <= 0) {
				isShrinking = false;
			}
		} else {
			mStep += 0.015f;
			if (mStep >= 1) {
				isShrinking = true;
			}
		}
	}

	public enum GlitterColor {
		GREEN, BLUE, ORANGE, RED, WHITE, YELLOW, PURPLE
	}

}
