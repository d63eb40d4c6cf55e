/*
 * Sets the game's screen to a MurugaPoojaScreen. Pooja.create calls newScreen once, after the
 * camera and batches exist, and then builds that screen and feeds it.
 */
package com.sylanix.apps.pooja.muruga.gdx;

import com.sylanix.apps.pooja.muruga.gdx.apps.IGdxEventListener;
import com.sylanix.apps.pooja.muruga.gdx.screens.MurugaPoojaScreen;
import com.sylanix.apps.pooja.muruga.gdx.screens.PoojaScreen;

/**
 * The Muruga pooja game.
 */
public class VirtualPooja extends Pooja {

	public VirtualPooja(IGdxEventListener listener) {
		super(listener);
	}

	@Override
	protected PoojaScreen newScreen() {
		return new MurugaPoojaScreen(this);
	}
}
