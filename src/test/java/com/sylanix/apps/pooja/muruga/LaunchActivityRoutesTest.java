/*
 * Checks LaunchActivity's routes out of the game. These are the launch extras that open a store
 * page or a web link, the options menu's store link and picture-interval dialog, and the back
 * key's exit dialog with its exit, more-apps and stay zones. The launch cases build a new activity
 * for each intent. The other tests start a full Game and drive it with menu clicks, key events and
 * taps.
 */
package com.sylanix.apps.pooja.muruga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sylanix.apps.pooja.muruga.gdx.screens.MurugaPoojaScreen;
import com.sylanix.apps.pooja.muruga.gdx.sprites.GameSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** LaunchActivity's launch links, options menu, back key and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityRoutesTest {
	/**
	 * Store page that both the more-apps menu and the exit dialog's middle zone must open.
	 */
	static final String MORE_APPS = "market://details?id=com.sylanix.apps.ludoorg";

	/**
	 * Starts an activity with extras given as key, value pairs, so it expects an even count. It
	 * returns the next activity that activity started, or null if it started none.
	 */
	Intent launchedWith(String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
		return shadowOf(activity).getNextStartedActivity();
	}

	void assertViews(String uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void launchExtrasOpenTheAppLinkOrAWebLink() {
		// app_url becomes a market details link for that id. http_url opens as given, keeping the
		// scheme's letter case. When both are present, app_url wins.
		assertViews("market://details?id=com.example.app", launchedWith("app_url", "com.example.app"));
		assertViews("https://example.org/a", launchedWith("http_url", "https://example.org/a"));
		assertViews("HTTP://example.org/b", launchedWith("http_url", "HTTP://example.org/b"));
		assertViews("market://details?id=x", launchedWith("http_url", "https://example.org/", "app_url", "x"));
	}

	@Test
	public void otherSchemesOrNoExtrasStartNothing() {
		// Nothing starts with no extras, an unknown key, or an http_url whose scheme is not http
		// or https or that has no scheme.
		assertNull(launchedWith());
		assertNull(launchedWith("other", "value"));
		for (String url : new String[] {"ftp://example.org/f", "javascript:alert(1)", "example.org/page"})
			assertNull(url, launchedWith("http_url", url));
	}

	@Test
	public void moreAppsMenuOpensTheStoreLink() {
		Game game = Game.start();
		shadowOf(game.activity).clickMenuItem(R.id.moreMenu);
		assertViews(MORE_APPS, shadowOf(game.activity).getNextStartedActivity());
	}

	@Test
	public void imageRotationMenuSetsTheIntervalOfTheBackgroundPictures() throws Exception {
		Game game = Game.start();
		// The interval dialog offers 4 choices, from 2 Secs to 30 Secs.
		shadowOf(game.activity).clickMenuItem(R.id.imageRotation);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please Select", shadowOf(dialog).getTitle().toString());
		assertEquals(4, dialog.getListView().getAdapter().getCount());
		assertEquals("2 Secs", dialog.getListView().getAdapter().getItem(0).toString());
		assertEquals("30 Secs", dialog.getListView().getAdapter().getItem(3).toString());
		float[] seconds = {2, 5, 10, 30};
		// Clicks run from the last item to the first, setting 30, 10, 5 and then 2 seconds, so 2 s
		// is left in force for the frame check below.
		for (int item = 3; item >= 0; item--) {
			shadowOf(dialog).clickOnItem(item);
			assertEquals(seconds[item], game.activity.virtualPooja.mImageDuration, 0);
		}
		Group board = (Group) game.screenField("bgBoard");
		Object first = board.getActors().get(0);
		// With 2 s set, the same picture is still first after 1.9 s and has changed after 2.1 s.
		game.frames(Duration.ofMillis(1900));
		assertEquals(first, board.getActors().get(0));
		game.frames(Duration.ofMillis(200));
		assertFalse(first == board.getActors().get(0));
	}

	void back(Game game) {
		// Sends both the down and the up event of one back key press.
		game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	Object status(Game game) throws Exception {
		// The screen's poojaStatus tells whether the exit dialog is showing or the pooja is
		// playing.
		return game.screenField("poojaStatus");
	}

	@Test
	public void backShowsTheExitDialogAndItsExitZoneFinishes() throws Exception {
		Game game = Game.start();
		back(game);
		assertEquals(MurugaPoojaScreen.PoojaStatus.EXIT_OPTION_DISPLAYING, status(game));
		assertFalse(game.activity.isFinishing());
		GameSprite dialog = (GameSprite) game.screenField("exitOption");
		// A quarter of the way across and seven eighths up the dialog (y up) lies its exit zone.
		game.tap(dialog.x + dialog.width / 4, dialog.y + dialog.height * 7 / 8);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void secondBackWhileTheDialogShowsFinishes() throws Exception {
		Game game = Game.start();
		back(game);
		// A second back press while the dialog is up finishes the activity directly.
		back(game);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void exitDialogStayMoreAppsAndOutsideTouches() throws Exception {
		Game game = Game.start();
		back(game);
		GameSprite dialog = (GameSprite) game.screenField("exitOption");
		float midX = dialog.x + dialog.width / 2;
		// Taps just above and just below the dialog do nothing: no activity starts and the dialog
		// stays up.
		game.tap(midX, dialog.y + dialog.height + 5);
		game.tap(midX, dialog.y - 5);
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		assertEquals(MurugaPoojaScreen.PoojaStatus.EXIT_OPTION_DISPLAYING, status(game));

		// The middle of the dialog opens the store page and leaves the dialog showing.
		game.tap(midX, dialog.y + dialog.height / 2);
		assertViews(MORE_APPS, shadowOf(game.activity).getNextStartedActivity());
		assertEquals(MurugaPoojaScreen.PoojaStatus.EXIT_OPTION_DISPLAYING, status(game));

		// Three quarters of the way across, at the exit zone's height, is the stay zone, which
		// resumes the pooja.
		game.tap(dialog.x + dialog.width * 3 / 4, dialog.y + dialog.height * 7 / 8);
		assertEquals(MurugaPoojaScreen.PoojaStatus.POOJA_PLAYING, status(game));
		assertFalse(game.activity.isFinishing());
		// Once the pooja has resumed, the same tap above the dialog that did nothing before now
		// throws six flowers.
		game.tap(midX, dialog.y + dialog.height + 5);
		assertEquals(6, ((Group) game.screenField("mThrowFlowerBoard")).getActors().size());
	}
}
