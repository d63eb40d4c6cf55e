/* Stand-in for libGDX's Vector2. */
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y;
}
