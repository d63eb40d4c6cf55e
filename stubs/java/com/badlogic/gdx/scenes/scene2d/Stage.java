/* Stand-in for libGDX's old scene2d Stage: a root group over a screen-sized, y-up space. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Stage {
	private final float height;
	private final Group root = new Group();
	private final SpriteBatch batch = new SpriteBatch();
	private Camera camera;

	public Stage(float width, float height, boolean keepAspectRatio) {
		this.height = height;
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	/** Screen pixels (y down) to stage coordinates (y up). */
	public Vector2 toStageCoordinates(int screenX, int screenY, Vector2 out) {
		out.x = screenX;
		out.y = height - screenY;
		return out;
	}
}
