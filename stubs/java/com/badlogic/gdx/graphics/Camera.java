/* Stand-in for libGDX's Camera: where it looks, how much of the world it shows, and the projection the renderer would use. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
	public final Vector3 position = new Vector3();
	public final Vector3 up = new Vector3(0, 1, 0);
	public float viewportWidth, viewportHeight;
	public final Matrix4 combined = new Matrix4();

	public abstract void update();
}
