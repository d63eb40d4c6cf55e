/*
 * Sets up the libGDX game. create loads the shared images and reads the screen size. It then aims
 * an orthographic camera at the screen in pixels and makes one SpriteBatch and one SpriteCache.
 * Last it asks the subclass for its screen, builds that screen and routes input to it. render,
 * dispose and handleExitEvent pass each frame's delta, the teardown and the exit event on to that
 * one screen, so create must run before any of them.
 */
package com.sylanix.apps.pooja.muruga.gdx;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.sylanix.apps.pooja.muruga.gdx.apps.IGdxEventListener;
import com.sylanix.apps.pooja.muruga.gdx.data.ImageData;
import com.sylanix.apps.pooja.muruga.gdx.screens.PoojaScreen;

/**
 * The game: loads the images, holds the camera and batches that its screen draws with, and hands
 * each frame and the exit event to that screen.
 */
public abstract class Pooja implements ApplicationListener {

	public float screenWidth, screenHeight;
	public OrthographicCamera camera;
	public SpriteBatch spriteBatch;
	public SpriteCache spriteCache;
	public IGdxEventListener mListener;

	public int mNoOfStars = 30;
	public int mNoOfFlowers = 5;
	// Seconds each background image shows
	public float mImageDuration = 5f;

	protected PoojaScreen screen;

	public Pooja(IGdxEventListener listener) {
		mListener = listener;
	}

	protected abstract PoojaScreen newScreen();

	@Override
	public void create() {
		// Runs first because GameSprite takes its skin from ImageData, so any sprite the screen
		// builds needs the images loaded.
		ImageData.load();
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		camera = new OrthographicCamera();
		// false keeps y pointing up from the bottom-left corner, one world unit per pixel.
		camera.setToOrtho(false, screenWidth, screenHeight);
		spriteBatch = new SpriteBatch();
		spriteCache = new SpriteCache();
		screen = newScreen();
		screen.createScreen();
		Gdx.input.setInputProcessor(screen);
	}

	@Override
	public void render() {
		screen.update(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void dispose() {
		screen.destroy();
	}

	public void handleExitEvent() {
		screen.handleExitEvent();
	}
}
