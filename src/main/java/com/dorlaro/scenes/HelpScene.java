/*
 * The whole help screen is built once in the constructor onto a stage that uses the game's shared
 * viewport. show hands input to that stage, render clears to black and then acts and draws the
 * stage each frame, and resize updates the shared viewport. The only way out is the home button,
 * which switches the game to the main menu screen.
 */
package com.dorlaro.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dorlaro.Game;
import com.dorlaro.actors.BackgroundActor;

/**
 * Help screen: how to play over a background image, and a home button back to the main menu.
 */
public class HelpScene implements Screen {
    private SpriteBatch batch;
    private Game game;
    private Stage stage;

    public HelpScene(Game game) {
        batch = game.getBatch();
        this.game = game;
        // Stage(viewport) makes a stage with its own batch, which maps touches and drawing through
        // the game's shared viewport.
        this.stage = new Stage(game.getViewport());

        Texture texture = new Texture("background_help.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Added first, so the label and the button added after it draw on top.
        stage.addActor(new BackgroundActor(texture));

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/brlnsr.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 30;
        parameter.magFilter = Texture.TextureFilter.Linear;
        parameter.minFilter = Texture.TextureFilter.Linear;
        BitmapFont font = generator.generateFont(parameter);
        // The font keeps its own texture, so the generator is not needed past this point.
        generator.dispose();

        Label text = new Label("How to play\n\n"
                + "Tap touching digits that sum to 10:\n"
                + "they are cleared. Above 10,\n"
                + "the last tap is undone.\n"
                + "A marked digit also clears\n"
                + "its row or column.\n"
                + "More digits at once score more.\n"
                + "Reach the target score, on some\n"
                + "levels within a time or step limit.",
                new Label.LabelStyle(font, Color.WHITE));
        // Stage coordinates use a bottom-left origin, so the text block starts 330 units above the
        // bottom.
        text.setPosition(40, 330);
        stage.addActor(text);

        texture = new Texture("buttons/btn_home.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The up drawable is the whole texture, and the down drawable is a zero-size region of it,
        // so nothing visible is drawn while the button is pressed.
        Button buttonHome = new Button(new SpriteDrawable(new Sprite(texture)), new SpriteDrawable(new Sprite(texture, 0, 0, 0, 0)));
        // The tests tap (318, 95), which falls inside this button.
        buttonHome.setPosition(258f, 35f);
        buttonHome.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The click sound uses the music switch, so with music off the return home is
                // silent.
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                game.setScreen(game.getMainMenuScene());
            }
        });
        stage.addActor(buttonHome);
    }

    @Override
    public void show() {
        // Touches reach the stage only while this screen is shown; without this call the home
        // button would get no input.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // Clears to opaque black before each frame, so nothing from the previous screen shows
        // through.
        Gdx.gl20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Gdx.gl20.glEnable(GL20.GL_TEXTURE_2D);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
        Gdx.gl20.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_LINEAR);

        batch.enableBlending();

        // The frame time is read from Gdx.graphics, which the tests control through their mocked
        // graphics.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Every stage built on this shared viewport follows the new window size.
        game.getViewport().update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // The stage owns the batch that Stage(viewport) created, so disposing the stage releases
        // that batch too.
        stage.dispose();
    }
}
