/*
 * Drives the Muruga screen through touches on the real game view and checks the results by reading
 * its private fields. The tests cover background picture timing; the star, flower, aarathi, bell,
 * image and music tools; the flower throw from a tap away from the tools; and the analytics log.
 * Each test starts a new activity. The helpers find a tool icon by its field name and tap its
 * centre, and they read a tool's state from whether its skin is the off skin.
 */
package com.sylanix.apps.pooja.muruga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sylanix.apps.pooja.muruga.gdx.apps.AppConstants;
import com.sylanix.apps.pooja.muruga.gdx.screens.MurugaPoojaScreenOld;
import com.sylanix.apps.pooja.muruga.gdx.sprites.FlowerSprite;
import com.sylanix.apps.pooja.muruga.gdx.sprites.GameSprite;
import com.sylanix.apps.pooja.muruga.gdx.sprites.PoojaSpriteButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/** The tray's tools and the flower throw, by touch on the game view. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
	/**
	 * Rebuilt by start() before every test, so no screen state carries from one test to the next.
	 */
	Game game;

	@Before
	public void start() {
		game = Game.start();
	}

	PoojaSpriteButton icon(String name) throws Exception {
		return (PoojaSpriteButton) game.screenField(name);
	}

	void tapIcon(String name) throws Exception {
		PoojaSpriteButton icon = icon(name);
		// Taps the icon's centre so the touch lands inside it whatever its size.
		game.tap(icon.x + icon.width / 2, icon.y + icon.height / 2);
	}

	List<Actor> children(String board) throws Exception {
		// The named board cast to a Group; its actors are the sprites it holds.
		return ((Group) game.screenField(board)).getActors();
	}

	int shownPicture() throws Exception {
		Group board = (Group) game.screenField("bgBoard");
		// Index of the board's first actor in its mBgSprites list, which tells which picture
		// shows; it is -1 if that actor is not one of them.
		return ((List<?>) Game.field(board, "mBgSprites")).indexOf(board.getActors().get(0));
	}

	boolean skinIsOff(String name) throws Exception {
		PoojaSpriteButton icon = icon(name);
		// Compared by identity: once a tap turns a tool on, its skin is the skinOff region.
		return icon.skin == Game.field(icon, "skinOff");
	}

	@Test
	public void backgroundPicturesSwitchAndTheImageToolStopsThem() throws Exception {
		assertEquals(0, shownPicture());
		// At the default 5 s interval each 5.1 s step crosses one switch, so the pictures go 1, 2,
		// 3 and then back to 0: four pictures in the cycle.
		for (int picture : new int[] {1, 2, 3, 0}) {
			game.frames(Duration.ofMillis(5100));
			assertEquals(picture, shownPicture());
		}
		// The image tool stops the switching, so 12 s of frames leave picture 0 showing.
		tapIcon("mMoveImageIcon");
		assertTrue(skinIsOff("mMoveImageIcon"));
		game.frames(Duration.ofSeconds(12));
		assertEquals(0, shownPicture());
		game.frames(Duration.ofSeconds(3));
		// A second tap after 15 s stopped resumes the switching. At 4.9 s it is still 0 and at 5.1
		// s it is 1, so the interval counts afresh from the resume.
		tapIcon("mMoveImageIcon");
		game.frames(Duration.ofMillis(4900));
		assertEquals(0, shownPicture());
		game.frames(Duration.ofMillis(200));
		assertEquals(1, shownPicture());
	}

	@Test
	public void starToolShowsAndHidesTheGlitters() throws Exception {
		// All 30 glitters (mNoOfStars) are on the board from the start; the tool only toggles
		// mHideStars.
		assertEquals(30, children("mStarBoard").size());
		// The first tap clears mHideStars and puts on the off skin; the second tap sets the flag
		// again and restores the skin.
		tapIcon("mStarIcon");
		assertFalse((Boolean) Game.field(game.screenField("mStarBoard"), "mHideStars"));
		assertTrue(skinIsOff("mStarIcon"));
		tapIcon("mStarIcon");
		assertTrue((Boolean) Game.field(game.screenField("mStarBoard"), "mHideStars"));
		assertFalse(skinIsOff("mStarIcon"));
	}

	@Test
	public void flowerToolRunsTheFallingShowUntilTappedAgain() throws Exception {
		// One tap starts the falling show with mNoOfFlowers (5) flowers on the board.
		tapIcon("mFlowerIcon");
		List<Actor> flowers = children("mFlowerBoard");
		assertEquals(5, flowers.size());
		FlowerSprite flower = (FlowerSprite) flowers.get(0);
		float top = flower.y;
		// Half a second later the first flower has moved down from where it started.
		game.frames(Duration.ofMillis(500));
		assertTrue(flower.y < top);
		boolean cameBack = false;
		// Up to 120 one-second steps. The flower keeps falling until y rises between two steps,
		// which means it has wrapped back to the top, and in the meantime it must never pass below
		// the lower bound.
		for (int second = 0; second < 120 && !cameBack; second++) {
			float before = flower.y;
			game.frames(Duration.ofSeconds(1));
			cameBack = flower.y > before;
			assertTrue(flower.y > -AppConstants.FLOWER_AUTO_Y_MIN_VALUE - 2);
		}
		assertTrue(cameBack);
		// After wrapping, the flower starts again above the top of the screen.
		assertTrue(flower.y > game.activity.virtualPooja.screenHeight);
		// A second tap ends the show by emptying the board.
		tapIcon("mFlowerIcon");
		assertEquals(0, children("mFlowerBoard").size());
	}

	/**
	 * Shared check for tools that show a draggable element. The first tap displays the element at
	 * expectedX above the tray. A press, move and release inside it moves it by the (30, 40) drag
	 * without throwing flowers, and a second tap hides it. Field names are built from element, so
	 * Deepam reads mDisplayDeepam and mDeepamElementX.
	 */
	void assertDraggableElement(String tool, String element, float expectedX) throws Exception {
		tapIcon(tool);
		assertTrue((Boolean) game.screenField("mDisplay" + element));
		float x = (Float) game.screenField("m" + element + "ElementX");
		float y = (Float) game.screenField("m" + element + "ElementY");
		float size = (Float) game.screenField("m" + element + "ElementWidth");
		assertEquals(expectedX, x, 0.01f);
		// The element must appear above the tool tray, clear of the icons.
		assertTrue(y > ((GameSprite) game.screenField("mToolTray")).y);
		assertTrue(skinIsOff(tool));

		// Pressing at the element's centre grabs it, so the move's offset is added to its
		// position.
		game.touch(MotionEvent.ACTION_DOWN, x + size / 2, y + size / 2);
		game.touch(MotionEvent.ACTION_MOVE, x + size / 2 + 30, y + size / 2 + 40);
		game.touch(MotionEvent.ACTION_UP, x + size / 2 + 30, y + size / 2 + 40);
		assertEquals(x + 30, (Float) game.screenField("m" + element + "ElementX"), 0.01f);
		assertEquals(y + 40, (Float) game.screenField("m" + element + "ElementY"), 0.01f);
		// Because the touch began on the element it counts as a drag, and no flowers are thrown.
		assertTrue(children("mThrowFlowerBoard").isEmpty());

		tapIcon(tool);
		assertFalse((Boolean) game.screenField("mDisplay" + element));
		assertFalse(skinIsOff(tool));
	}

	@Test
	public void aarathiToolShowsACentredDeepamThatDrags() throws Exception {
		float width = game.activity.virtualPooja.screenWidth;
		// The deepam is centred, x = (width - element width) / 2; a 480 screen with a 100 element
		// gives 190.
		assertDraggableElement("mAarathiIcon", "Deepam", (width - (Float) game.screenField("mDeepamElementWidth")) / 2);
	}

	@Test
	public void bellToolShowsABellLeftOfCentreThatDrags() throws Exception {
		float width = game.activity.virtualPooja.screenWidth;
		// The bell sits two element widths left of centre, width / 2 - 2 * element width; a 480
		// screen with a 60 element gives 120.
		assertDraggableElement("mBellIcon", "Bell", width / 2 - 2 * (Float) game.screenField("mBellElementWidth"));
	}

	@Test
	public void oldScreenDragsItsElementOnlyFromATouchOnIt() throws Exception {
		// Builds MurugaPoojaScreenOld by hand on the same game, forces it into DEEPAM_MOVEMENT and
		// makes it the input processor, so the touches reach it instead of the live screen.
		MurugaPoojaScreenOld old = new MurugaPoojaScreenOld(game.activity.virtualPooja);
		old.createScreen();
		old.mStatus = MurugaPoojaScreenOld.ScreenStates.DEEPAM_MOVEMENT;
		Gdx.input.setInputProcessor(old);
		float x = (Float) Game.field(old, "mElementX"), y = (Float) Game.field(old, "mElementY");
		// A press 20 left of and below the element's corner misses it, so the move that follows
		// leaves the element where it was.
		game.touch(MotionEvent.ACTION_DOWN, x - 20, y - 20);
		game.touch(MotionEvent.ACTION_MOVE, x - 10, y - 25);
		game.touch(MotionEvent.ACTION_UP, x - 10, y - 25);
		assertEquals(x, (Float) Game.field(old, "mElementX"), 0.01f);
		assertEquals(y, (Float) Game.field(old, "mElementY"), 0.01f);
		// A press just inside the corner grabs the element, and the move's (+30, +40) offset
		// applies at once, before any up event.
		game.touch(MotionEvent.ACTION_DOWN, x + 1, y + 1);
		game.touch(MotionEvent.ACTION_MOVE, x + 31, y + 41);
		assertEquals(x + 30, (Float) Game.field(old, "mElementX"), 0.01f);
		assertEquals(y + 40, (Float) Game.field(old, "mElementY"), 0.01f);
	}

	@Test
	public void playToolLoopsAndPausesTheMusic() throws Exception {
		// The Music object is fetched once, and its state is checked after each tap.
		Music music = (Music) game.screenField("mMusic");
		tapIcon("mPlayIcon");
		// The first tap leaves the music playing and looping; the second pauses it, and the skin
		// flips back.
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		assertTrue(skinIsOff("mPlayIcon"));
		tapIcon("mPlayIcon");
		assertFalse(music.isPlaying());
		assertFalse(skinIsOff("mPlayIcon"));
	}

	@Test
	public void aTapElsewhereThrowsSixFlowersThatFallAway() throws Exception {
		// A point at mid-width, 0.7 of the height up the screen, away from the tool icons.
		float x = game.activity.virtualPooja.screenWidth / 2, y = game.activity.virtualPooja.screenHeight * 0.7f;
		game.tap(x, y);
		List<Actor> flowers = children("mThrowFlowerBoard");
		// Six flowers appear, each within half a pixel of the tap point.
		assertEquals(6, flowers.size());
		for (Actor flower : flowers) {
			assertEquals(x, flower.x, 0.5f);
			assertEquals(y, flower.y, 0.5f);
		}
		// Flower 0 flies up and to the right and flower 3 up and to the left; after 300 ms both
		// are above the tap, on opposite sides.
		Actor right = flowers.get(0), left = flowers.get(3);
		game.frames(Duration.ofMillis(300));
		assertTrue(right.x > x && right.y > y);
		assertTrue(left.x < x && left.y > y);
		// After 20 s every thrown flower has flown off and been removed from the board.
		game.frames(Duration.ofSeconds(20));
		assertTrue(children("mThrowFlowerBoard").isEmpty());
	}

	@Test
	public void firstPressOfEachToolLogsOneAnalyticsEvent() throws Exception {
		// Each tool is tapped three times, but only its first tap logs. The log must therefore
		// hold exactly one select_content event per tool, in tap order, with that tool's content
		// type.
		String[][] tools = {{"mStarIcon", "offer_star"}, {"mFlowerIcon", "offer_flower"}, {"mAarathiIcon", "offer_light"},
				{"mBellIcon", "offer_bell"}, {"mMoveImageIcon", "image_rotated"}, {"mPlayIcon", "offer_music"}};
		for (String[] tool : tools) {
			tapIcon(tool[0]);
			tapIcon(tool[0]);
			tapIcon(tool[0]);
		}
		StringBuilder events = new StringBuilder();
		// Collects every message logged under the analytics tag, joined with ';' to compare
		// against the expected string.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics"))
			events.append(item.msg).append(';');
		StringBuilder expected = new StringBuilder();
		for (String[] tool : tools)
			expected.append("select_content content_type=").append(tool[1]).append(';');
		assertEquals(expected.toString(), events.toString());
	}

	@Test
	public void releasingADragOverAToolOnlyEndsTheDrag() throws Exception {
		tapIcon("mAarathiIcon");
		float x = (Float) game.screenField("mDeepamElementX"), y = (Float) game.screenField("mDeepamElementY");
		PoojaSpriteButton star = icon("mStarIcon");
		float starX = star.x + star.width / 2, starY = star.y + star.height / 2;
		// x + 1, y + 1 lies just inside the deepam's corner, so the press grabs the deepam.
		game.touch(MotionEvent.ACTION_DOWN, x + 1, y + 1);
		game.touch(MotionEvent.ACTION_MOVE, starX, starY);
		game.touch(MotionEvent.ACTION_UP, starX, starY);
		// The star's skin is unchanged, so releasing over it did not count as a tap on the tool.
		assertFalse(skinIsOff("mStarIcon"));
		assertTrue(children("mThrowFlowerBoard").isEmpty());
		// The deepam did move, so the up event only ended the drag.
		assertNotEquals(x, (Float) game.screenField("mDeepamElementX"), 0.01f);
	}
}
