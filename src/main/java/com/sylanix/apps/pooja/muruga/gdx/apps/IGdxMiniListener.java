/*
 * Single-method callback interface notified when the options menu is pressed.
 */
package com.sylanix.apps.pooja.muruga.gdx.apps;

public interface IGdxMiniListener {

	void optionsMenuPressed();
}
