/* Stand-in for libGDX's old scene2d Group: acts and draws its children in order. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	private final List<Actor> children = new ArrayList<Actor>();

	public void addActor(Actor actor) {
		actor.remove();
		children.add(actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) actor.parent = null;
	}

	public void clear() {
		for (Actor child : children)
			child.parent = null;
		children.clear();
	}

	public List<Actor> getActors() {
		return children;
	}

	/** Acts on a copy, so a child may remove itself. */
	@Override
	public void act(float delta) {
		for (Actor child : new ArrayList<Actor>(children))
			child.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor child : children)
			child.draw(batch, parentAlpha);
	}
}
