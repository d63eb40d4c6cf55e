/* Stand-in for libGDX's GL10 constants. */
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = GL20.GL_COLOR_BUFFER_BIT;
}
