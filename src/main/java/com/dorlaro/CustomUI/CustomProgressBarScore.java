/*
 * A scene2d actor that draws a horizontal score bar from four textures stacked in order: the
 * background sprite, a left-aligned slice of the fill texture, the outline and a score icon near
 * the right end. setValue and setMax only update fields, draw reads them each frame, and act does
 * nothing.
 */
package com.dorlaro.CustomUI;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CustomProgressBarScore extends Actor {

	private float width;
	private Texture outline = new Texture("progressbar/progress_stroke.png");
	private Texture icon; 
	private Sprite background;
	private Texture fill;
	private float min;
	private float max;

	public CustomProgressBarScore(Sprite background, Texture fill, float min, float max) {
		outline.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		icon = new Texture("progressbar/icon_progress_score.png");
		icon.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		this.background = background;
		this.fill = fill;
		this.min = min;
		this.max = max;
	}
	
	public void setValue(float value) {
		if (value <= max) {
			// The fill width scales with value over the range: with a 400 px fill, min 0 and max
			// 200, a value of 50 gives 100 px; a value above max is ignored and the previous width
			// stays.
			width = (fill.getWidth() * value) / (max - min);
		}
	}
	
	public void setMax(float max) {
		this.max = max;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(background, getX(), getY());
		// Draws only the first (int)width pixels of the fill at natural size, so the bar grows to
		// the right from the left edge.
		batch.draw(fill, getX(), getY(), 0, 0, (int)width, fill.getHeight());
		batch.draw(outline, getX(), getY());
		// The icon sits 45 px in from the background's right edge and 18 px below the bar.
		batch.draw(icon, getX() + background.getWidth() - 45, getY() - 18);
	}

	@Override
	public void act(float dt) {
	}

}
