/*
 * Stand-in for libGDX's Android backend (AndroidApplication). Its game view starts the game once it
 * has a size, renders about every 16 ms of the looper's clock, hands touches to the input processor
 * and disposes the game with the activity. It has no GL surface: nothing is drawn.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity implements Input {
	private ApplicationListener listener;
	private InputProcessor processor;
	private GameView view;
	private int touchX, touchY;
	private boolean created;

	public View initializeForView(ApplicationListener listener, boolean useGL2) {
		this.listener = listener;
		view = new GameView();
		Gdx.graphics = view;
		Gdx.input = this;
		Gdx.files = new Files(getAssets());
		Gdx.audio = new Audio();
		Gdx.gl = new GL20() {
			@Override
			public void glClearColor(float red, float green, float blue, float alpha) {
			}

			@Override
			public void glClear(int mask) {
			}
		};
		return view;
	}

	@Override
	public int getX() {
		return touchX;
	}

	@Override
	public int getY() {
		return touchY;
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	@Override
	protected void onDestroy() {
		if (created) {
			view.removeCallbacks(view);
			listener.dispose();
		}
		super.onDestroy();
	}

	private class GameView extends View implements Graphics, Runnable {
		private long lastFrame;
		private float deltaTime;

		GameView() {
			super(AndroidApplication.this);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			if (!created && w > 0 && h > 0) {
				created = true;
				listener.create();
				lastFrame = SystemClock.uptimeMillis();
				// Frames run on the UI thread through postDelayed, whereas libGDX's Android
				// backend renders on its GL thread.
				postDelayed(this, 16);
			}
		}

		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			postDelayed(this, 16);
		}

		@Override
		public float getDeltaTime() {
			return deltaTime;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			if (processor != null) {
				// Touches go straight to the processor on the UI thread as pointer 0 and button 0,
				// whereas libGDX queues them and passes the real pointer index.
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					processor.touchDown(touchX, touchY, 0, 0);
					break;
				case MotionEvent.ACTION_MOVE:
					processor.touchDragged(touchX, touchY, 0);
					break;
				case MotionEvent.ACTION_UP:
					processor.touchUp(touchX, touchY, 0, 0);
					break;
				}
			}
			return true;
		}
	}
}
