/*
 * Keeps a set number of randomly coloured and sized flowers falling and sends each one that leaves
 * the bottom back above the top at a random x. startFlowerShow builds a fresh list and turns
 * recycling on. stopFlowerShow removes every child and turns it off, so a later start builds a new
 * set. Each flower moves itself in its own act; this group only repositions them.
 */
package com.sylanix.apps.pooja.muruga.gdx.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sylanix.apps.pooja.muruga.gdx.apps.AppConstants;
import com.sylanix.apps.pooja.muruga.gdx.data.ImageData;
import com.sylanix.apps.pooja.muruga.gdx.screens.PoojaScreen;
import com.sylanix.apps.pooja.muruga.gdx.sprites.FlowerSprite.FlowerColor;

import java.util.ArrayList;
import java.util.List;

public class RandomFlowerBoard extends Group {

	private List<FlowerSprite> mFlowers;
	private PoojaScreen mPoojaScreen;
	private int mNoOfFlowers;
	/**
	 * Scratch reference shared by createFlower and act.
	 */
	private FlowerSprite flowerSprite;
	private boolean mDisplayFlowers;

	public RandomFlowerBoard(PoojaScreen poojaScreen, int no_of_flowers) {
		mPoojaScreen = poojaScreen;
		mNoOfFlowers = no_of_flowers;
		mDisplayFlowers = false;
	}

	public void initializeBoard() {
		mFlowers = new ArrayList<FlowerSprite>();

		for (int i = 0; i < mNoOfFlowers; i++) {
			// Rotation 0 to 10 and fall speed 16 to 64 units per second, both inclusive integer
			// ranges.
			FlowerSprite flower = createFlower(getRandomColor(), MathUtils.random(0, 10), MathUtils.random(16, 64));
			mFlowers.add(flower);
			addActor(flower);
		}
	}

	public void stopFlowerShow() {
		clear();
		mDisplayFlowers = false;
	}

	public void startFlowerShow() {
		initializeBoard();
		mDisplayFlowers = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (mDisplayFlowers) {
			for (int i = 0; i < mNoOfFlowers; i++) {
				flowerSprite = mFlowers.get(i);
				// A flower at or below -FLOWER_AUTO_Y_MIN_VALUE moves to that same margin above
				// the top; unlike at creation, its new x may reach the full screen width.
				if (flowerSprite.y <= -AppConstants.FLOWER_AUTO_Y_MIN_VALUE) {
					flowerSprite.y = AppConstants.FLOWER_AUTO_Y_MIN_VALUE + mPoojaScreen.pooja.screenHeight;
					flowerSprite.x = MathUtils.random(0.0f, mPoojaScreen.pooja.screenWidth);
				}
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	private FlowerColor getRandomColor() {
		// Inclusive range, so each of the six cases can be chosen.
		int rndInt = MathUtils.random(0, 5);
		FlowerColor flowerColor;
		switch (rndInt) {
		case 0:
			flowerColor = FlowerColor.BLUE;
			break;
		case 1:
			flowerColor = FlowerColor.GREEN;
			break;
		case 2:
			flowerColor = FlowerColor.ORANGE;
			break;
		case 3:
			flowerColor = FlowerColor.RED;
			break;
		case 4:
			flowerColor = FlowerColor.WHITE;
			break;
		case 5:
			flowerColor = FlowerColor.YELLOW;
			break;
		default:
			flowerColor = FlowerColor.BLUE;
			break;
		}

		return flowerColor;
	}

	private FlowerSprite createFlower(FlowerColor flowerColor, int rotationAngle, int fallingFreqScale) {
		float scale;
		// Scale grows with screen width: a 400-wide screen falls in the second bracket and gets
		// 0.2 to 0.45.
		if (mPoojaScreen.pooja.screenWidth <= 320)
			scale = MathUtils.random(0.2f, 0.35f);
		else if (mPoojaScreen.pooja.screenWidth <= 480)
			scale = MathUtils.random(0.2f, 0.45f);
		else if (mPoojaScreen.pooja.screenWidth <= 600)
			scale = MathUtils.random(0.3f, 0.6f);
		else
			scale = MathUtils.random(0.6f, 0.9f);

		flowerSprite = new FlowerSprite(new Sprite(ImageData.getFlower(flowerColor)), rotationAngle, fallingFreqScale, scale);
		flowerSprite.x = MathUtils.random(0.0f, mPoojaScreen.pooja.screenWidth - flowerSprite.width);
		// Flowers start between the top edge and 100 units above it, out of view, while x keeps
		// the whole flower within the width.
		flowerSprite.y = MathUtils.random(mPoojaScreen.pooja.screenHeight, mPoojaScreen.pooja.screenHeight + 100.0f);

		return flowerSprite;
	}

}
