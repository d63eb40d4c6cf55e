/*
 * Builds a pooja scene: a cached full-screen background, a backdrop and a foreground picture drawn
 * with the SpriteBatch, then a Stage of star, random-flower and thrown-flower boards on top.
 * createScreen must run before update or any touch handler, since it makes the stage, textures and
 * cache entry they use. mStatus picks the behaviour. In DEEPAM_MOVEMENT or BELL_MOVEMENT one
 * looping animation is drawn and can be dragged. In FLOWER_FLOWING, the state createScreen leaves,
 * each touch release goes to the thrown-flower board.
 */
package com.sylanix.apps.pooja.muruga.gdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sylanix.apps.pooja.muruga.gdx.Pooja;
import com.sylanix.apps.pooja.muruga.gdx.data.Coordinate;
import com.sylanix.apps.pooja.muruga.gdx.sprites.GameSprite;
import com.sylanix.apps.pooja.muruga.gdx.sprites.RandomFlowerBoard;
import com.sylanix.apps.pooja.muruga.gdx.sprites.StarBoard;
import com.sylanix.apps.pooja.muruga.gdx.sprites.ThrowFlowerBoard;

public class MurugaPoojaScreenOld extends PoojaScreen {

	private Stage stage;
	private StarBoard mStarBoard;
	private RandomFlowerBoard mFlowerBoard;
	private ThrowFlowerBoard mThrowFlowerBoard;
	private GameSprite bg1, port1, mPortBg;
	/**
	 * Id of the single sprite-cache entry built in createScreen; update replays it every frame.
	 */
	public int cacheId;
	private Actor actor;

	/**
	 * Reused buffer for touch points converted to stage coordinates.
	 */
	private Vector2 point = new Vector2();
	/**
	 * Stage position of the last touch or drag point on the focused element, used as the anchor
	 * for the next drag step.
	 */
	private float focussedXPrev, focussedYPrev;
	private boolean mElementFocussed;
	private Texture deepamElementSheet, bellElementSheet;
	/**
	 * Chooses what update draws and how the touch handlers react; it is public, so it can be
	 * switched from outside.
	 */
	public ScreenStates mStatus;
	Animation mBellAnimation;
	TextureRegion mBellCurrentTexture;
	Animation mDeepamAnimation;
	TextureRegion mDeepamCurrentTexture;

	/**
	 * stateTime sums frame deltas and drives both animations; the element fields hold the
	 * draggable animation's bottom-left corner and size in stage units.
	 */
	float stateTime, mElementHeight, mElementWidth, mElementX, mElementY;
	Pooja mPooja;

	public enum ScreenStates {
		NORMAL, BAKTHI_MOVEMENT, DEEPAM_MOVEMENT, BELL_MOVEMENT, COCONUT_MOVEMENT, FLOWER_FLOWING
	}

	public MurugaPoojaScreenOld(Pooja p) {
		super(p);
		mPooja = p;
	}

	@Override
	public void createScreen() {
		bg1 = new GameSprite("portonebg", 0, 0);
		port1 = new GameSprite("porttwofront", 0, 0);
		mPortBg = new GameSprite("portbg", 0, 0);

		// shrinkRatio is the smaller of the two shrink ratios, so one side of the picture fills
		// exactly 70% of the screen and the other at least 70%. A 400x600 region on a 480x800 screen
		// gives shrinkRatio = min(1.19, 1.07) = 1.07, so the picture is 374x560.
		float shrinkRatio = Math.min(port1.skin.getRegionWidth() / (0.7f * mPooja.screenWidth),
				port1.skin.getRegionHeight() / (0.7f * mPooja.screenHeight));

		port1.width = port1.skin.getRegionWidth() / shrinkRatio;
		port1.height = port1.skin.getRegionHeight() / shrinkRatio;
		mPortBg.width = mPooja.screenWidth;
		mPortBg.height = mPooja.screenHeight;

		// The picture is centred horizontally and lowered by 10% of the screen height: the 374x560
		// example on 480x800 gets x = 53 and y = 120 - 80 = 40.
		port1.x = (mPooja.screenWidth - port1.width) / 2;
		port1.y = ((mPooja.screenHeight - port1.height) / 2) - (mPooja.screenHeight * 0.1f);
		mPortBg.x = (mPooja.screenWidth - mPortBg.width) / 2;
		mPortBg.y = (mPooja.screenHeight - mPortBg.height) / 2;

		int width = 4;
		int height = 4;
		int frameCount = 16;

		// The sheet is cut into a 4x4 grid and read row by row. frameCount must equal width *
		// height: a smaller value overflows the frame array, a larger one leaves null frames.
		deepamElementSheet = new Texture(Gdx.files.internal("data/deepam_sheeted.png"));
		TextureRegion[][] deepamElementSplit = TextureRegion.split(deepamElementSheet,
				deepamElementSheet.getWidth() / width, deepamElementSheet.getHeight() / height);
		TextureRegion[] deepamFrames = new TextureRegion[frameCount];
		int index = 0;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				deepamFrames[index++] = deepamElementSplit[i][j];
			}
		}

		mDeepamAnimation = new Animation(0.25f, deepamFrames);
		// Sizes scale against a 480-wide baseline, so ratio is 1.5 on a 720-wide screen.
		float ratio = pooja.screenWidth / 480.0f;
		mElementX = 240;
		mElementY = 400;
		mElementWidth = 128 * ratio;
		mElementHeight = 128 * ratio;

		width = 4;
		height = 4;
		frameCount = 16;
		index = 0;

		bellElementSheet = new Texture(Gdx.files.internal("data/bells_sheeted.png"));
		TextureRegion[][] bellElementSplit = TextureRegion.split(bellElementSheet,
				bellElementSheet.getWidth() / width, bellElementSheet.getHeight() / height);
		TextureRegion[] bellFrames = new TextureRegion[frameCount];
		
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				bellFrames[index++] = bellElementSplit[i][j];
			}
		}

		// Bell frames last 0.05 s, so 16 frames loop every 0.8 s; deepam frames at 0.25 s loop
		// every 4 s.
		mBellAnimation = new Animation(0.05f, bellFrames);
		// These values replace those set after the deepam sheet, so both animations draw from
		// (240, 400) at 64 * ratio, which is 96x96 when ratio is 1.5.
		ratio = pooja.screenWidth / 480.0f;
		mElementX = 240;
		mElementY = 400;
		mElementWidth = 64 * ratio;
		mElementHeight = 64 * ratio;
		
		mFlowerBoard = new RandomFlowerBoard(this, pooja.mNoOfFlowers);
		mThrowFlowerBoard = new ThrowFlowerBoard(this);
		mStarBoard = new StarBoard(this, pooja.mNoOfStars);

		// The stage shares the game camera, so its actors and the batch in update use one
		// projection.
		stage = new Stage(mPooja.screenWidth, mPooja.screenHeight, true);
		stage.setCamera(mPooja.camera);

		mPooja.spriteCache.beginCache();
		mPooja.spriteCache.add(bg1.skin, 0, 0, mPooja.screenWidth, mPooja.screenHeight);
		cacheId = mPooja.spriteCache.endCache();

		// Actors draw in the order added, so thrown flowers end up on top.
		stage.addActor(mStarBoard);
		stage.addActor(mFlowerBoard);
		stage.addActor(mThrowFlowerBoard);

		mStatus = ScreenStates.FLOWER_FLOWING;
	}

	@Override
	public void startGame() {

	}

	@Override
	public void optionsSet() {

	}

	@Override
	public void update(float delta) {

		Gdx.gl.glClearColor(255, 255, 255, 0);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stateTime += delta;
		mPooja.camera.update();

		mPooja.spriteBatch.setProjectionMatrix(mPooja.camera.combined);
		mPooja.spriteCache.setProjectionMatrix(mPooja.camera.combined);
		// Layer order is cached background, backdrop, foreground, then the animated element, with
		// the stage drawn last over all of them.
		mPooja.spriteCache.begin();
		mPooja.spriteCache.draw(cacheId);
		mPooja.spriteCache.end();
		mPooja.spriteBatch.begin();
		mPooja.spriteBatch.draw(mPortBg.skin, mPortBg.x, mPortBg.y, mPortBg.width, mPortBg.height);
		mPooja.spriteBatch.draw(port1.skin, port1.x, port1.y, port1.width, port1.height);

		if (mStatus == ScreenStates.DEEPAM_MOVEMENT) {
			// The key frame loops: at stateTime 5.1 s the deepam shows frame floor(5.1 / 0.25) mod
			// 16 = 4.
			mDeepamCurrentTexture = mDeepamAnimation.getKeyFrame(stateTime, true);
			mPooja.spriteBatch.draw(mDeepamCurrentTexture, mElementX, mElementY, mElementWidth, mElementHeight);
		}

		if (mStatus == ScreenStates.BELL_MOVEMENT) {
			mBellCurrentTexture = mBellAnimation.getKeyFrame(stateTime, true);
			mPooja.spriteBatch.draw(mBellCurrentTexture, mElementX, mElementY, mElementWidth, mElementHeight);
		}

		mPooja.spriteBatch.end();

		stage.act(delta);
		stage.draw();

	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Reads the pointer from Gdx.input, not the x and y parameters, and maps it into stage
		// coordinates, where y grows upward.
		stage.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), point);

		switch (mStatus) {
		case DEEPAM_MOVEMENT:
		case BELL_MOVEMENT:
			// Only a touch inside the element sets the anchor and lets the drag move it, so a drag
			// that starts outside leaves it in place.
			mElementFocussed = false;
			if (point.x >= mElementX && point.x <= (mElementX + mElementWidth) && point.y >= mElementY && point.y <= (mElementY + mElementHeight)) {
				mElementFocussed = true;
				focussedXPrev = point.x;
				focussedYPrev = point.y;
			}
			break;
		}

		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		stage.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), point);
		switch (mStatus) {
		case DEEPAM_MOVEMENT:
		case BELL_MOVEMENT:
			// A release inside only moves the anchor; mElementFocussed keeps its value until the
			// next touchDown.
			if (point.x >= mElementX && point.x <= (mElementX + mElementWidth) && point.y >= mElementY && point.y <= (mElementY + mElementHeight)) {
				focussedXPrev = point.x;
				focussedYPrev = point.y;
			}
			break;
		case FLOWER_FLOWING:
			mThrowFlowerBoard.initializeBoard(new Coordinate(point.x, point.y));
			break;
		}

		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		stage.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), point);

		switch (mStatus) {
		case DEEPAM_MOVEMENT:
		case BELL_MOVEMENT:
			if (!mElementFocussed)
				break;
			// Moves by the pointer's change since the last event: an anchor at x 100 and a point
			// at 110 raise mElementX by 10, then the anchor follows.
			mElementX -= (focussedXPrev - point.x);
			mElementY -= (focussedYPrev - point.y);
			focussedXPrev = point.x;
			focussedYPrev = point.y;
			break;
		}

		return true;
	}

	@Override
	public void handleExitEvent() {

	}

	@Override
	public void destroy() {
		deepamElementSheet.dispose();
		bellElementSheet.dispose();
		stage.dispose();
	}

}
