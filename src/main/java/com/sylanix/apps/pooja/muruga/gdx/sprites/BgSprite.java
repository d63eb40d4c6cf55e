/*
 * Wraps a Sprite as an actor whose bounds are copied from the sprite once, at construction, and
 * then drawn at the actor's own position and size.
 */
package com.sylanix.apps.pooja.muruga.gdx.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BgSprite extends Actor {
	
	private Sprite mBgSprite;
	
	public BgSprite(Sprite bgSprite) {
		mBgSprite = bgSprite;
		
		width = mBgSprite.getWidth();
		height = mBgSprite.getHeight();
		x = mBgSprite.getX();
		y = mBgSprite.getY();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(mBgSprite, x, y, width, height);
	}
	
	@Override
	public Actor hit(float x, float y) {
		// Local-coordinate test; points on the edges do not count.
		return (x > 0 && x < width && y > 0 && y < height) ? this : null;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}

}
