/*
 * Test helper that launches LaunchActivity through Robolectric's full setup. It reads private game
 * fields by reflection, idles the main looper to run frames and sends touches to the game view.
 * The touch helpers take stage points with y up and turn them into screen points with y down, so
 * tests can pass sprite coordinates straight in.
 */
package com.sylanix.apps.pooja.muruga;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sylanix.apps.pooja.muruga.gdx.screens.MurugaPoojaScreen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** Test helper: LaunchActivity started as the launcher would, and touches on its game view. */
class Game {
	final ActivityController<LaunchActivity> controller;
	final LaunchActivity activity;

	private Game(ActivityController<LaunchActivity> controller) {
		this.controller = controller;
		this.activity = controller.get();
	}

	static Game start() {
		return new Game(Robolectric.buildActivity(LaunchActivity.class).setup());
	}

	MurugaPoojaScreen screen() throws Exception {
		// screen is declared in Pooja, the superclass of the runtime VirtualPooja, which is why
		// field walks up the class chain.
		return (MurugaPoojaScreen) field(activity.virtualPooja, "screen");
	}

	Object screenField(String name) throws Exception {
		return field(screen(), name);
	}

	static Object field(Object target, String name) throws Exception {
		// Starts at the runtime class and climbs superclasses so inherited private fields are
		// found; NoSuchFieldException is thrown only after Object has been checked.
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	void frames(Duration time) {
		// Idles the main looper for the given time; the tests rely on this to run the game's
		// frames for that span.
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** Screen point (y down) of a stage point (y up). */
	float screenY(float stageY) {
		// Flips y and keeps it in pixel rows. With screenHeight 800, stage y 0 becomes row 799 and
		// stage y 799 becomes row 0.
		return activity.virtualPooja.screenHeight - 1 - stageY;
	}

	void touch(int action, float stageX, float stageY) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, stageX, screenY(stageY), 0);
		activity.gameView.dispatchTouchEvent(event);
		// After recycle the event must not be used again, so it is never kept past this call.
		event.recycle();
	}

	void tap(float stageX, float stageY) {
		// Down then up at one point with no move in between, so the screen gets a tap rather than
		// a drag.
		touch(MotionEvent.ACTION_DOWN, stageX, stageY);
		touch(MotionEvent.ACTION_UP, stageX, stageY);
	}
}
