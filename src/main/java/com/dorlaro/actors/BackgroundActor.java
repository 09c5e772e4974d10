/*
 * Subclasses reuse this actor for any fixed image, and only the draw override gives it behaviour.
 */
package com.dorlaro.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Full-screen picture added first to a scene's stage, so every other actor draws over it. It draws
 * its texture at its position.
 */
public class BackgroundActor extends Actor {

	/**
	 * Nothing here disposes the texture, so whoever created it keeps that duty.
	 */
	private Texture texture;

	public BackgroundActor(Texture texture){
		this.texture = texture;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The texture is drawn at its own pixel size; the actor's width, height and parentAlpha
		// are not applied.
		batch.draw(texture, getX(), getY());
	}
}
