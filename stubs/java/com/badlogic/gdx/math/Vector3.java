/* Stand-in for libGDX's Vector3: a camera's position and up direction. */
package com.badlogic.gdx.math;

public class Vector3 {
	public float x, y, z;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		set(x, y, z);
	}

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
