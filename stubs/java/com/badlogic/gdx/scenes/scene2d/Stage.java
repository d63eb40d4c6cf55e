/* Stand-in for libGDX's old scene2d Stage: a root group drawn and touched through a camera. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Stage {
	private final Group root = new Group();
	private final SpriteBatch batch = new SpriteBatch();
	private Camera camera;

	public Stage(float width, float height, boolean keepAspectRatio) {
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

	/** The engine frees its own batch here; the stand-in's holds nothing on a GPU. */
	public void dispose() {
	}

	/** Screen pixels (y down) to stage coordinates, unprojected through the camera as the engine does. */
	public Vector2 toStageCoordinates(int screenX, int screenY, Vector2 out) {
		float x = screenX * camera.viewportWidth / Gdx.graphics.getWidth();
		float y = (Gdx.graphics.getHeight() - screenY - 1) * camera.viewportHeight / Gdx.graphics.getHeight();
		out.x = camera.position.x + x - camera.viewportWidth / 2;
		out.y = camera.position.y + camera.up.y * (y - camera.viewportHeight / 2);
		return out;
	}
}
