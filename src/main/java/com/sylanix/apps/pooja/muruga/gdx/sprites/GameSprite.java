/*
 * Holds one skin, looked up in ImageData by file name, with a position and a size. The size starts
 * as the region's pixel size, and every field is public, so callers can move or resize the sprite
 * freely.
 */
package com.sylanix.apps.pooja.muruga.gdx.sprites;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sylanix.apps.pooja.muruga.gdx.data.ImageData;

/**
 * A single-skin sprite; its size starts as the skin's.
 */
public class GameSprite {

	public float x = 0;
	public float y = 0;
	public float width = 0;
	public float height = 0;
	public TextureRegion skin;

	public GameSprite(String skinFileName, float x, float y) {
		this.x = x;
		this.y = y;
		skin = ImageData.getTexture(skinFileName);
		width = skin.getRegionWidth();
		height = skin.getRegionHeight();
	}
}
