/* Stand-in for libGDX's OrthographicCamera. */
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {
	/** Shows viewportWidth x viewportHeight world units with the origin at the bottom left (top left if yDown). */
	public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
		up.set(0, yDown ? -1 : 1, 0);
		position.set(viewportWidth / 2, viewportHeight / 2, 0);
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		update();
	}

	@Override
	public void update() {
	}
}
