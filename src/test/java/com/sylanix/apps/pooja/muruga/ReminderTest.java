/*
 * Follows the reminder from the alarm LaunchActivity sets to the notification that
 * EventPushService posts. It also checks getNext8AMTime through reflection under a made-up time
 * zone. Firing the alarm's PendingIntent and idling the looper leads to a started
 * EventPushService. Running that service posts notification 0, and tapping it opens
 * LaunchActivity.
 */
package com.sylanix.apps.pooja.muruga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The twice-daily reminder, from LaunchActivity's alarm to the notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	@Test
	public void alarmBroadcastPostsTheReminderThatOpensTheApp() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Game.start();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Sends the alarm's PendingIntent by hand as if it had fired; idling the looper lets the
		// work it starts run.
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		// That work ends in a started EventPushService, which the test then creates and runs
		// itself.
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(EventPushService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(EventPushService.class, start).create().startCommand(0, 1);

		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertNotNull(notification);
		assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
		// The title must match this fixed text exactly, while the body text only needs to be
		// present.
		assertEquals("\u0b85\u0bb0\u0bc1\u0bb3\u0bcd\u0bae\u0bbf\u0b95\u0bc1 \u0bae\u0bc1\u0bb0\u0bc1\u0b95\u0baa\u0bcd\u0baa\u0bc6\u0bb0\u0bc1\u0bae\u0bbe\u0ba9\u0bcd \u0baa\u0bc2\u0b9c\u0bc8",
				notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertNotNull(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		// Tapping the notification opens LaunchActivity.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(LaunchActivity.class.getName(), open.getComponent().getClassName());
	}

	/** getNext8AMTime at the given local time of day: hours and minutes of the result, and hours ahead. */
	int[] nextAt(LaunchActivity activity, int hour, int minute) throws Exception {
		// Builds a zone whose offset makes the current instant read hour:minute locally, then
		// calls the private method. The default zone is restored in finally even if the call
		// fails.
		TimeZone saved = TimeZone.getDefault();
		long now = System.currentTimeMillis();
		// now % 86400000 is the UTC time of day, and the offset is how far the wanted local time
		// is ahead of it, wrapped into 0 to 24 h. For example, UTC 10:00 with 14:25 wanted gives
		// +4 h 25 min.
		long offset = Math.floorMod((hour * 60L + minute) * 60000L - now % 86400000L, 86400000L);
		// Offsets of 12 h or more are moved back a day to keep the zone within plus or minus 12 h,
		// so an 18 h result becomes -6 h.
		if (offset >= 43200000L) offset -= 86400000L;
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
		try {
			// getNext8AMTime is private, so it is found and called reflectively.
			Method next = LaunchActivity.class.getDeclaredMethod("getNext8AMTime");
			next.setAccessible(true);
			long at = (Long) next.invoke(activity);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(at);
			// The result is read back in the same default zone, and the hours ahead are rounded to
			// whole hours, so the time spent running does not matter.
			return new int[] {calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), Math.round((at - now) / 3600000f)};
		} finally {
			TimeZone.setDefault(saved);
		}
	}

	@Test
	public void nextTriggerKeepsTheMinutesAndIsTheNextEightOClock() throws Exception {
		// Built without setup: only the object is needed to call the method.
		LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).get();
		// At 14:25 the result is 8:25, 18 h later. At 8:10 it is 20:10, 12 h later. The minutes
		// are kept in both cases.
		assertEquals("8:25 +18", format(nextAt(activity, 14, 25)));
		assertEquals("20:10 +12", format(nextAt(activity, 8, 10)));
	}

	static String format(int[] next) {
		return String.format("%d:%02d +%d", next[0], next[1], next[2]);
	}
}
