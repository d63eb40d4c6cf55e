/* Stand-in for libGDX's (non-generic) Animation. */
package com.badlogic.gdx.graphics.g2d;

public class Animation {
	private final float frameDuration;
	private final TextureRegion[] keyFrames;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/** Frame stateTime / frameDuration, wrapped when looping, else held at the last. */
	public TextureRegion getKeyFrame(float stateTime, boolean looping) {
		int frame = (int) (stateTime / frameDuration);
		frame = looping ? frame % keyFrames.length : Math.min(frame, keyFrames.length - 1);
		return keyFrames[frame];
	}
}
