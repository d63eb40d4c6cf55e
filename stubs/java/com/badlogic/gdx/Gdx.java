/* Stand-in for libGDX's Gdx (old API): the statics the game reads, set by the Android backend stand-in. */
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static Audio audio;
	public static GL20 gl;
}
