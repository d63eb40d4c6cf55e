/*
 * Smoke test for a normal launch. The content holds the game view beside an ad view, and the
 * screen's stage and full-width tool tray exist. Five seconds of looper time add about five
 * seconds to the screen's stateTime. A half-day repeating reminder alarm is set for eight o'clock.
 */
package com.sylanix.apps.pooja.muruga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.sylanix.apps.pooja.muruga.gdx.sprites.GameSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	@Test
	public void startShowsGameAndAdRendersFramesAndSetsReminder() throws Exception {
		Game game = Game.start();
		ViewGroup content = (ViewGroup) game.activity.findViewById(android.R.id.content);
		// The activity's layout is the content frame's first child, and its second child must be
		// the ad view.
		ViewGroup container = (ViewGroup) content.getChildAt(0);
		assertEquals(2, container.getChildCount());
		assertTrue(container.getChildAt(1) instanceof AdView);
		assertNotNull(game.screenField("stage"));
		// The tool tray is stretched to the full screen width.
		assertEquals(game.activity.virtualPooja.screenWidth, ((GameSprite) game.screenField("mToolTray")).width, 0);
		float before = (Float) game.screenField("stateTime");
		game.frames(Duration.ofSeconds(5));
		// Within 0.1 s, so the frames run match the looper time idled.
		assertEquals(5f, (Float) game.screenField("stateTime") - before, 0.1f);

		// Launch also schedules the reminder as an alarm that repeats every half day.
		ShadowAlarmManager alarms = shadowOf((AlarmManager) game.activity.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.getIntervalMs());
		Calendar next = Calendar.getInstance();
		next.setTimeInMillis(alarm.getTriggerAtMs());
		// Hour mod 12 equal to 8 accepts either 8 or 20, so the check holds whatever the time of
		// day the test runs.
		assertTrue(next.get(Calendar.HOUR_OF_DAY) % 12 == 8);
	}
}
