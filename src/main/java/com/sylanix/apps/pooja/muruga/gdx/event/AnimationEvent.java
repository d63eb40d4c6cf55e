/*
 * Event that carries only its source and is passed to AnimationEventListener when an animation
 * ends.
 */
package com.sylanix.apps.pooja.muruga.gdx.event;

import java.util.EventObject;

public class AnimationEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	public AnimationEvent(Object source) {
		super(source);
	}
}
