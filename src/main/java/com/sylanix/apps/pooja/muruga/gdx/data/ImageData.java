/*
 * Loads one texture atlas into static fields and hands out its regions. load reads the atlas and
 * caches six flower regions and seven glitter regions. getFlower and getGlitter then map a color
 * enum to one of those cached regions, while getTexture looks names up in the atlas directly. load
 * must run first, because getTexture otherwise dereferences a null atlas and the color getters
 * return null fields.
 */
package com.sylanix.apps.pooja.muruga.gdx.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sylanix.apps.pooja.muruga.gdx.sprites.FlowerSprite;
import com.sylanix.apps.pooja.muruga.gdx.sprites.GlitterSprite;

public class ImageData {
	/**
	 * Set only by load, and read by every getTexture call.
	 */
	private static TextureAtlas atlas;

	// Flower textures
	private static TextureRegion blueFlower, greenFlower, orangeFlower,
			redFlower, whiteFlower, yellowFlower;

	// Star(or Glitter) textures
	private static TextureRegion blueGlitter, greenGlitter, orangeGlitter,
			purpleGlitter, redGlitter, whiteGlitter, yellowGlitter;

	// API
	public static void load() {
		// The pack file data/pack lists the regions, and the page images it names are resolved
		// against the data directory.
		atlas = new TextureAtlas(Gdx.files.internal("data/pack"),
				Gdx.files.internal("data"));

		// Flowers
		blueFlower = getTexture("flowerblue");
		greenFlower = getTexture("flowergreen");
		orangeFlower = getTexture("flowerorange");
		redFlower = getTexture("flowerred");
		whiteFlower = getTexture("flowerwhite");
		yellowFlower = getTexture("floweryellow");

		// Star 'a.k. Glitter'
		// Stars
		blueGlitter = getTexture("starSB");
		greenGlitter = getTexture("starSG");
		orangeGlitter = getTexture("starSO");
		purpleGlitter = getTexture("starSP");
		redGlitter = getTexture("starSR");
		whiteGlitter = getTexture("starSW");
		yellowGlitter = getTexture("starSY");
	}

	/**
	 * Returns the glitter region cached by load for this color; a null color throws
	 * NullPointerException at the switch.
	 */
	public static TextureRegion getGlitter(GlitterSprite.GlitterColor color) {
		TextureRegion texture = null;
		switch (color) {
		case BLUE:
			texture = blueGlitter;
			break;
		case GREEN:
			texture = greenGlitter;
			break;
		case ORANGE:
			texture = orangeGlitter;
			break;
		case PURPLE:
			texture = purpleGlitter;
			break;
		case RED:
			texture = redGlitter;
			break;
		case WHITE:
			texture = whiteGlitter;
			break;
		case YELLOW:
			texture = yellowGlitter;
			break;
		// Any color without its own case falls back to the blue glitter.
		default:
			texture = blueGlitter;
			break;
		}
		return texture;
	}

	public static TextureRegion getFlower(FlowerSprite.FlowerColor color) {
		TextureRegion texture = null;
		switch (color) {
		case BLUE:
			texture = blueFlower;
			break;
		case GREEN:
			texture = greenFlower;
			break;
		case ORANGE:
			texture = orangeFlower;
			break;
		case RED:
			texture = redFlower;
			break;
		case WHITE:
			texture = whiteFlower;
			break;
		case YELLOW:
			texture = yellowFlower;
			break;
		// Any color without its own case falls back to the blue flower.
		default:
			texture = blueFlower;
			break;
		}
		return texture;
	}

	/**
	 * Returns the first atlas region with this name, or null if none exists.
	 */
	public static TextureRegion getTexture(String name) {
		return atlas.findRegion(name);
	}

	public static TextureRegion getSquare(String name) {
		return null;
	}

	/**
	 * Matches both the name and the region index, such as one numbered frame of a sequence; null
	 * if there is no such region.
	 */
	public static TextureRegion getTexture(String name, int number) {
		return atlas.findRegion(name, number);
	}
}
