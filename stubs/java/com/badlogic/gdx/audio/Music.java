/* Stand-in for libGDX's Music: opens its file and keeps the player's state; no sound device here. */
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;

public class Music {
	private boolean playing, looping, disposed;

	public Music(FileHandle file) {
		try {
			file.read().close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void play() {
		if (!disposed) playing = true;
	}

	public void pause() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}

	public void setVolume(float volume) {
	}

	public void dispose() {
		playing = false;
		disposed = true;
	}
}
