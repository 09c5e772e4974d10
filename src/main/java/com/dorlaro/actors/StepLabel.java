/*
 * A white 36-point label is coupled with the step progress bar, so one setValue call updates both,
 * and the active flag gates both updating and drawing. The label is drawn by this actor's draw, so
 * it needs no stage of its own.
 */
package com.dorlaro.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorlaro.CustomUI.CustomProgressBarStep;
import com.dorlaro.Game;

/**
 * Shows the steps left at (120, 870) and feeds the step bar. While inactive it neither updates nor
 * draws.
 */
public class StepLabel extends Actor {

	CustomProgressBarStep customProgressBarStep;
	BitmapFont font;
	Label text;
	Game game;
	/**
	 * Starts false, so a new label ignores setValue and draws nothing until setActive(true) is
	 * called.
	 */
	private boolean active;

	public StepLabel(Game game, CustomProgressBarStep customProgressBarStep){
		this.game = game;
		this.customProgressBarStep = customProgressBarStep;
		// font for label
		final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/brlnsr.ttf"));
		final FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 36;
		parameter.magFilter  = Texture.TextureFilter.Linear;
		parameter.minFilter  = Texture.TextureFilter.Linear;
		// The generator can be disposed straight after this call because the generated BitmapFont
		// keeps its own glyph texture.
		font = generator.generateFont(parameter);
		generator.dispose();

		text = new Label("", new Label.LabelStyle(font, Color.WHITE));
		text.setX(120);
		text.setY(870);
	}

	/**
	 * Calls made while inactive are dropped, so the bar and text keep their last values.
	 */
	public void setValue(int value){
		if(isActive()){
			// The bar value gets a per-level offset so that it is full at the level's limit: +5 on
			// level 3, +7 on level 6, +9 on level 9 and +13 on every other level.
			if (game.getCurrentLevel() == 3)
				customProgressBarStep.setValue(value + 5);
			else if (game.getCurrentLevel() == 6)
				customProgressBarStep.setValue(value + 7);
			else if (game.getCurrentLevel() == 9)
				customProgressBarStep.setValue(value + 9);
			else
				customProgressBarStep.setValue(value + 13);
			// The text shows the raw value without the bar offset; for example, 30 steps on level
			// 3 shows "30" while the bar receives 35.
			text.setText(String.valueOf(value));
		}
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// When inactive, neither the label nor anything else is drawn, which leaves room for the
		// empty bar.
		if(active){
			text.draw(batch, parentAlpha);
		}
	}
}
