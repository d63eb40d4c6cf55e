/*
 * Callback contract whose implementer is told of app loading, presses, option buttons, music
 * toggling, score changes, and start or exit.
 */
package com.sylanix.apps.pooja.muruga.gdx.apps;

public interface IGdxEventListener {

	void appLoaded();

	void appPressed();

	void musicModeChanged(boolean musicOn);

	void starOptionPressed();

	void flowerOptionPressed();

	void lightOptionPressed();

	void bellOptionPressed();

	void imageOptionPressed();

	void playOptionPressed();

	void scoreUpdated(int scoreChange);

	void exitPressed();

	void startPressed();
}
