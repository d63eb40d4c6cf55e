/*
 * Shows one background from a list of sprites at a time and swaps to the next each time the
 * duration elapses, wrapping to the first after the last. The duration is pooja.mImageDuration,
 * read on every act, so setFrequencyOfBgSwitching changes the running cycle. stopSwitching and
 * startSwitching freeze or resume swapping and both restart the timer from zero.
 */
package com.sylanix.apps.pooja.muruga.gdx.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sylanix.apps.pooja.muruga.gdx.screens.PoojaScreen;

import java.util.ArrayList;
import java.util.List;

public class BackgroundBoard extends Group {
	
	private PoojaScreen mPoojaScreen;
	private List<BgSprite> mBgSprites;
	private float lastDelta;
	private short currentSpriteIndex;
	private boolean mIsStopImageSwitching;
	private float adHeight;

	public BackgroundBoard(PoojaScreen poojaScreen, List<Sprite> bgSprites, float adHeight) {
		this.adHeight = adHeight;
		mPoojaScreen = poojaScreen;
		mBgSprites = new ArrayList<BgSprite>();
		initializeBoard(bgSprites);
		mIsStopImageSwitching = false;
	}

	/**
	 * An empty list makes the final get(0) throw; the caller's Sprite objects are resized and
	 * moved in place.
	 */
	private void initializeBoard(List<Sprite> bgSprites) {
		Sprite tempBgSprite;
		currentSpriteIndex = 0;
		float scale;
		for(int i = 0; i < bgSprites.size(); i++) {
			tempBgSprite = bgSprites.get(i);
			// The larger ratio makes the sprite cover the whole screen. A 480x800 sprite on
			// 720x1280 gets scale = max(1.5, 1.6) = 1.6, so 768x1280. adHeight is then cut from
			// the height and added to y, leaving a strip at the bottom.
			scale = Math.max(mPoojaScreen.pooja.screenWidth / tempBgSprite.getWidth(), mPoojaScreen.pooja.screenHeight / tempBgSprite.getHeight());
			tempBgSprite.setBounds(0, 0, tempBgSprite.getWidth() * scale, tempBgSprite.getHeight() * scale - adHeight);
			// Height here is already reduced: with a 1280-high screen and adHeight 100, height
			// 1180 gives y = 50 + 100 = 150, while x = (720 - 768) / 2 = -24 centres the overhang.
			tempBgSprite.setPosition((mPoojaScreen.pooja.screenWidth - tempBgSprite.getWidth()) / 2, (mPoojaScreen.pooja.screenHeight - tempBgSprite.getHeight()) / 2 + adHeight);
			mBgSprites.add(new BgSprite(tempBgSprite));
		}
		
		// First Image will start to display automatically
		addActor(mBgSprites.get(currentSpriteIndex));
	}
	
	public void setFrequencyOfBgSwitching(float frequency) {
		mPoojaScreen.pooja.mImageDuration = frequency;
	}
	
	public void stopSwitching() {
		mIsStopImageSwitching = true;
		lastDelta = 0.0f;
	}
	
	public void startSwitching() {
		mIsStopImageSwitching = false;
		lastDelta = 0.0f;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(!mIsStopImageSwitching) {
			lastDelta += delta;
			
			// At most one swap per act call, and leftover time beyond the duration is dropped.
			if(lastDelta >= mPoojaScreen.pooja.mImageDuration) {
				removeActor(mBgSprites.get(currentSpriteIndex));
				
				// At the last index the counter goes to -1 so the increment lands on 0; three
				// sprites show 0, 1, 2, 0.
				if(currentSpriteIndex >= mBgSprites.size() - 1) {
					currentSpriteIndex = -1;
				}
				currentSpriteIndex++;
				addActor(mBgSprites.get(currentSpriteIndex));
				
				lastDelta = 0.0f;
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

}
