/*
 * A floating score label that rises from where it is created, slowing as it climbs, fades once
 * above y 650 and removes itself from the stage above 820.
 */
package com.dorlaro.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class PopScoreLabel extends Actor {
	
	Label text;
	private float x;
	private float y;
	private float alpha = 1f;
	
	public PopScoreLabel(Label text, float x, float y){
		this.text = text;
		this.x = x;
		this.y = y;
		this.text.setPosition(x, y);
		this.toFront();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		text.draw(batch, alpha);
		// Labels created right of x 500 are pulled left 50 px per frame until they are at 500 or
		// less.
		if (x > 500)
			x = x - 50f;
		text.setPosition(x, y);
	}

	@Override
    public void act(float dt) {
		if (this.y > 650)
			alpha = Math.max(0f, alpha - dt);
		
		// Rises at 400 px per second below 650, 250 up to 750, and 100 above that.
		if (this.y < 650)
			this.y = y + (400f * dt);
		else if (this.y < 750)
			this.y = y + (250f * dt);
		else
			this.y = y + (100f * dt);
		
		
		if (this.y > 820)
			this.remove();
	}
}
