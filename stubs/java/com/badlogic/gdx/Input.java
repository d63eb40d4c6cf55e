/* Stand-in for libGDX's Input: the last touch point, in screen pixels with y growing downwards. */
package com.badlogic.gdx;

public interface Input {
	int getX();

	int getY();

	void setInputProcessor(InputProcessor processor);
}
