/*
 * A mutable pair of float x and y values; toString prints it as "(x, y)".
 */
package com.sylanix.apps.pooja.muruga.gdx.data;

public class Coordinate {

	public float x;
	public float y;

	public Coordinate(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
