/*
 * Callback whose onAnimationEnded receives an AnimationEvent when an animation finishes.
 */
package com.sylanix.apps.pooja.muruga.gdx.event;

public interface AnimationEventListener {
	void onAnimationEnded(AnimationEvent e);
}
