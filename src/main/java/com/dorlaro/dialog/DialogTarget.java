/*
 * Builds a modal full-window panel that shows a level's targets: a level header, a score goal, and
 * optionally a step or a time goal. Clicking its continue button hides the panel and resumes the
 * game scene. The constructor places every actor at fixed pixel positions, while the setters only
 * change label text or toggle visibility. Callers therefore set the values and choose step or time
 * before making the window visible. The step row and the time row share one position, and both
 * start hidden.
 */
package com.dorlaro.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dorlaro.Game;

public class DialogTarget extends Window {

    private Button buttonPlay, iconScore, iconStep, iconTime;
    private BitmapFont fontLevel;
    private Label header, valueScore, valueStep, valueTime;

    public DialogTarget(String titleWindows, WindowStyle windowStyle,
            final Game game) {
        super(titleWindows, windowStyle);

        // Starts hidden and covers a 640 by 960 area from the origin; being modal, it keeps
        // touches from reaching actors behind it while shown.
        this.setVisible(false);
        this.setPosition(0, 0);
        this.setSize(640, 960);
        this.setModal(true);
        this.toFront();

        // Start button
        Texture texturePlay = new Texture("buttons/btn_continue.png");
        texturePlay.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Sprite spriteUpPlay = new Sprite(texturePlay);
        Sprite spriteDownPlay = new Sprite(texturePlay, 0, 0, 0, 0);

        buttonPlay = new Button(new SpriteDrawable(spriteUpPlay),
                new SpriteDrawable(spriteDownPlay));
        buttonPlay.setPosition(260, 225);
        buttonPlay.toFront();
        buttonPlay.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The click sound plays only when music is enabled; either way the dialog then
                // hides itself and calls resume on the game scene.
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                setVisible(false);
                game.getGameScene().resume();
            }
        });
        this.addActor(buttonPlay);

        // icon score
        Texture iconScoreTexture = new Texture("progressbar/icon_progress_score.png");
        iconScoreTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Sprite iconScoreSprite = new Sprite(iconScoreTexture);

        // Icons are Buttons with the same sprite for up and down, so pressing one changes nothing
        // visually.
        iconScore = new Button(new SpriteDrawable(iconScoreSprite), new SpriteDrawable(iconScoreSprite));
        iconScore.setPosition(190, 450);
        this.addActor(iconScore);
        // icon step
        Texture iconStepTexture = new Texture("progressbar/icon_progress_moves.png");
        iconStepTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Sprite iconStepSprite = new Sprite(iconStepTexture);

        iconStep = new Button(new SpriteDrawable(iconStepSprite), new SpriteDrawable(iconStepSprite));
        iconStep.setPosition(190, 380);
        // The step icon and the time icon sit at the same spot and both start hidden;
        // setActiveStep and setActiveTime decide which one appears.
        iconStep.setVisible(false);
        this.addActor(iconStep);
        // icon time
        Texture iconTimeTexture = new Texture("progressbar/icon_progress_time.png");
        iconTimeTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Sprite iconTimeSprite = new Sprite(iconTimeTexture);

        iconTime = new Button(new SpriteDrawable(iconTimeSprite), new SpriteDrawable(iconTimeSprite));
        iconTime.setPosition(190, 380);
        iconTime.setVisible(false);
        this.addActor(iconTime);
        // font
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
                Gdx.files.internal("fonts/brlnsr.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 40;
        parameter.magFilter = Texture.TextureFilter.Linear;
        parameter.minFilter = Texture.TextureFilter.Linear;
        fontLevel = generator.generateFont(parameter);
        // The generator is only needed to build the font, so it is disposed right away; every
        // label below shares this one size 40 font.
        generator.dispose();

        // header
        header = new Label("Level 12\nTarget:", new Label.LabelStyle(
                fontLevel, Color.YELLOW));
        // Labels sit at x 265 to 280, to the right of the icons at x 190, and each value row is 20
        // pixels above its icon row.
        header.setPosition(265, 520);
        this.addActor(header);
        // value score
        valueScore = new Label("5000", new Label.LabelStyle(
                fontLevel, Color.WHITE));
        valueScore.setPosition(280, 470);
        this.addActor(valueScore);
        // value step
        valueStep = new Label("30", new Label.LabelStyle(
                fontLevel, Color.WHITE));
        valueStep.setPosition(280, 400);
        valueStep.setVisible(false);
        this.addActor(valueStep);
        // value time
        valueTime = new Label("3:00", new Label.LabelStyle(
                fontLevel, Color.WHITE));
        valueTime.setPosition(280, 400);
        valueTime.setVisible(false);
        this.addActor(valueTime);
    }

    public void setLevel(int level) {//set level target
        // Replaces the whole header text; for level 7 it reads Level 7.
        header.setText("Level " + Integer.toString(level));
    }

    public void setScore(int value) {//set score target
        // Appends a unit, so 5000 reads 5000 pts.
        valueScore.setText(Integer.toString(value) + " pts");
    }

    public void setActiveTime(boolean value) {//set time is visible
        // Icon and value are toggled together so the row never shows half.
        iconTime.setVisible(value);
        valueTime.setVisible(value);
    }

    public void setActiveStep(boolean value) {//set step is visible
        iconStep.setVisible(value);
        valueStep.setVisible(value);
    }

    public void setValueStep(int value) {// set value step target
        // Step goal of 30 reads 30 step.
        valueStep.setText(Integer.toString(value) + " step");
    }

    public void setValueTime(int value) {// set value time target
        // Time is given in whole seconds, so 180 reads 180 sec.
        valueTime.setText(Integer.toString(value) + " sec");
    }
}
