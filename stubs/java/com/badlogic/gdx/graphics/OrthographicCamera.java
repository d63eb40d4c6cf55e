/* Stand-in for libGDX's OrthographicCamera. */
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {
	@Override
	public void update() {
	}
}
