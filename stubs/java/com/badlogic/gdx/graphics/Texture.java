/* Stand-in for libGDX's Texture: decodes the image's size; nothing is uploaded to a GPU. */
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

public class Texture {
	private final int width, height;

	public Texture(FileHandle file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = file.read()) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0)
			throw new RuntimeException("Not an image: " + file);
		width = options.outWidth;
		height = options.outHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** The engine frees the GPU texture here; the stand-in holds none. */
	public void dispose() {
	}
}
