/* Stand-in for libGDX's TextureRegion: a rectangle of a texture. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	Texture texture;
	int regionX, regionY, regionWidth, regionHeight;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		// This stub accepts a null texture; libGDX's constructor reads the texture's size and so
		// throws on null.
		this.texture = texture;
		regionX = x;
		regionY = y;
		regionWidth = width;
		regionHeight = height;
	}

	public TextureRegion(TextureRegion region) {
		this(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight);
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}

	/** Cuts the texture into tiles, [row][column], from the top left. */
	public static TextureRegion[][] split(Texture texture, int tileWidth, int tileHeight) {
		int rows = texture.getHeight() / tileHeight;
		int cols = texture.getWidth() / tileWidth;
		TextureRegion[][] tiles = new TextureRegion[rows][cols];
		for (int row = 0; row < rows; row++)
			for (int col = 0; col < cols; col++)
				tiles[row][col] = new TextureRegion(texture, col * tileWidth, row * tileHeight, tileWidth, tileHeight);
		return tiles;
	}
}
