/*
 * Holds a position, a size taken from the on image, and two texture regions, with skin pointing at
 * the current one; on, off and trigger switch it.
 */
package com.sylanix.apps.pooja.muruga.gdx.sprites;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sylanix.apps.pooja.muruga.gdx.data.ImageData;

public class PoojaSpriteButton {
	
	public float x = 0;
	public float y  = 0;
	public float width  = 0;
	public float height = 0;
	private TextureRegion skinOn;
	private TextureRegion skinOff;
	public TextureRegion skin;
	
	public PoojaSpriteButton(String skinOnFileName, String skinOffFileName, float x, float y) {
		this.x = x;
		this.y = y;
		skinOn = ImageData.getTexture(skinOnFileName);
		skinOff = ImageData.getTexture(skinOffFileName);
		width = skinOn.getRegionWidth();
		height = skinOn.getRegionHeight();
		skin = skinOn;
	}
	
	public void on() {
		skin = skinOn;
	}
	
	public void off() {
		skin = skinOff;
	}
	
	public void trigger() {
		// Compares by reference, so any skin other than skinOn flips to on.
		if(skin == skinOn) {
			skin = skinOff;
		} else {
			skin = skinOn;
		}
	}

}
