/* Stand-in for libGDX's old scene2d Actor, with public bounds. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Actor {
	public float x, y, width, height;
	Group parent;

	public abstract void draw(SpriteBatch batch, float parentAlpha);

	public Actor hit(float x, float y) {
		return null;
	}

	public void act(float delta) {
	}

	public void remove() {
		if (parent != null) parent.removeActor(this);
	}
}
