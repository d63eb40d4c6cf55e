/*
 * Base for a screen tied to its Pooja game. Pooja calls createScreen once, update every frame with
 * the seconds elapsed, handleExitEvent on exit and destroy on dispose.
 */
package com.sylanix.apps.pooja.muruga.gdx.screens;

import com.badlogic.gdx.InputProcessor;
import com.sylanix.apps.pooja.muruga.gdx.Pooja;

/**
 * A screen of the game; it receives the touch events.
 */
public abstract class PoojaScreen implements InputProcessor {

	public Pooja pooja;

	public PoojaScreen(Pooja pooja) {
		this.pooja = pooja;
	}

	public abstract void createScreen();

	public abstract void startGame();

	public abstract void optionsSet();

	public abstract void update(float delta);

	public abstract void handleExitEvent();

	public abstract void destroy();
}
