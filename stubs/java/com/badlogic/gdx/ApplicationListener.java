/* Stand-in for libGDX's ApplicationListener: what the backend calls. */
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void render();

	void dispose();
}
