/*
 * A timer actor that shows a remaining time as minutes and seconds at a fixed place near the top
 * of the screen and feeds a shifted value to the timer progress bar. While inactive, setValue
 * changes nothing and draw shows nothing, so the caller must call setActive(true) before values
 * appear.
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
import com.dorlaro.CustomUI.CustomProgressBarTimer;
import com.dorlaro.Game;

public class TimerLabel extends Actor {
	
	CustomProgressBarTimer customProgressBarTimer;
	BitmapFont font;
	Label text;
	Game game;
	private boolean active;
	
	public TimerLabel(CustomProgressBarTimer customProgressBarTimer, Game game){
		this.game = game;
		// font for label
		this.customProgressBarTimer = customProgressBarTimer;
		// The font is generated once at size 36 with linear filtering so the label scales
		// smoothly.
		final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/brlnsr.ttf"));
		final FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 36;
		parameter.magFilter  = Texture.TextureFilter.Linear;
		parameter.minFilter  = Texture.TextureFilter.Linear;
		font = generator.generateFont(parameter);
		generator.dispose(); // don't forget to dispose to avoid memory leaks!
		
		 text = new Label("", new Label.LabelStyle(font, Color.WHITE));
		 text.setX(120);
		 // Fixed position in the 640x960 world, near the top-left.
		 text.setY(870);
	}
	  
	public void setValue(int value){
		if(isActive()){
			// The bar receives the value plus an offset chosen by the current level: 30 for level
			// 2, 55 for levels 5 and 8, and 115 for every other level.
			if (game.getCurrentLevel()  == 2)
				customProgressBarTimer.setValue(value + 30);
			else if (game.getCurrentLevel()  == 5 || game.getCurrentLevel()  == 8)
				customProgressBarTimer.setValue(value + 55);
			else
				customProgressBarTimer.setValue(value + 115);
			StringBuilder str = new StringBuilder();
			// Seconds are zero-padded to two digits, so 125 shows "2:05" and 600 shows "10:00".
			str.append(value / 60).append(":");
			if (value % 60 < 10)
				str.append("0").append(value % 60);
			else
				str.append(value % 60);
			
			text.setText(str);
			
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
		if(active){
			text.draw(batch, parentAlpha);
		}
	}

	@Override
    public void act(float dt) {
	}
}
