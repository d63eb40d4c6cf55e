/* Stand-in for libGDX's GL20: the calls the screens make; the renderer is not rebuilt. */
package com.badlogic.gdx.graphics;

public interface GL20 {
	int GL_COLOR_BUFFER_BIT = 0x00004000;

	void glClearColor(float red, float green, float blue, float alpha);

	void glClear(int mask);
}
