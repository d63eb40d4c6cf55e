/*
 * Moves a scaled flower along a list of coordinates, one point per mTimeUnit seconds. After the
 * last point it drops 5 units per step until y is below -100, then removes itself from its parent.
 * Until the first step its position is whatever x and y already hold.
 */
package com.sylanix.apps.pooja.muruga.gdx.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sylanix.apps.pooja.muruga.gdx.data.Coordinate;

import java.util.List;

public class FallingFlowerSprite extends Actor {

	private Sprite mFlowerSprite;
	float mLastDelta, mTimeUnit;
	int mIndex;
	private List<Coordinate> mCoordinates;

	public FallingFlowerSprite(Sprite flowerSprite, List<Coordinate> coordinates, float scale, float timeUnit) {
		mFlowerSprite = flowerSprite;
		mTimeUnit = timeUnit;
		mIndex = 0;
		mCoordinates = coordinates;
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
		super.act(delta);
		mLastDelta += delta;
		// The timer resets to zero after each step, so a 0.05 s unit at 0.016 s frames steps every
		// fourth frame.
		if(mLastDelta >= mTimeUnit) {
			if(mIndex < mCoordinates.size()) {
				this.x = mCoordinates.get(mIndex).x;
				this.y = mCoordinates.get(mIndex).y;
				mIndex++;
			} else {
				this.y -= 5;
				if(this.y < -100) {
					this.remove();
				}
			}
			mLastDelta = 0.0f;
		}
	}

}
