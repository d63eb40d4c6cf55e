/* Stand-in for libGDX's Camera: the projection the renderer would use. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public abstract class Camera {
	public final Matrix4 combined = new Matrix4();

	public abstract void update();
}
