/* Stand-in for libGDX's MathUtils random helpers. */
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
	public static Random random = new Random();

	/** Returns a number from start to end, both included. */
	public static int random(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}

	/** Returns start + r * (end - start) for r in [0, 1), so end may be below start. */
	public static float random(float start, float end) {
		return start + random.nextFloat() * (end - start);
	}
}
