/*
 * Builds and runs the main menu screen: a background and five image buttons on one scene2d Stage
 * that uses the game's shared viewport. The constructor loads each texture, wraps it in up and
 * down sprite drawables, places the buttons, wires their click listeners to the shared Game object
 * and adds everything to the stage. The two sound buttons sit on the same spot and swap
 * visibility, matching the game scene's music buttons and the game's music flag. show hands input
 * to the stage, and render then advances and draws it every frame.
 */
package com.dorlaro.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dorlaro.Game;
import com.dorlaro.actors.BackgroundActor;

public class MainMenuScene implements Screen {
    /**
     * Reused as a scratch reference while loading: each new Texture replaces the previous one, so
     * after construction it holds the help button texture.
     */
    Texture texture = null;
    private SpriteBatch batch;
    private Game game;
    private Stage stage;
    private BackgroundActor backgroundActor;

    private Sprite backgroundButtonSoundOffSpriteUp;
    private Sprite backgroundButtonSoundOffSpriteDown;
    private Button buttonSoundOff;

    private Sprite backgroundButtonPlaySpriteUp;
    private Sprite backgroundButtonPlaySpriteDown;
    private Button buttonPlay;

    private Sprite backgroundButtonQuitSpriteUp;
    private Sprite backgroundButtonQuitSpriteDown;
    private Button buttonQuit;

    private Sprite backgroundButtonSoundSpriteUp;
    private Sprite backgroundButtonSoundSpriteDown;
    private Button buttonSound;

    private Sprite backgroundButtonHelpSpriteUp;
    private Sprite backgroundButtonHelpSpriteDown;
    private Button buttonHelp;


    public MainMenuScene(Game game) {
        batch = game.getBatch();
        this.game = game;
        // The stage shares the game's viewport, so resize only needs to update that one viewport.
        this.stage = new Stage(game.getViewport());
        texture = new Texture("background.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        backgroundActor = new BackgroundActor(texture);
        //Кнопка выключения звука
        texture = new Texture("buttons/btn_music-off.png");
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        backgroundButtonSoundOffSpriteUp = new Sprite(texture);
        // The pressed state uses a zero-width, zero-height region at the texture's corner instead
        // of the full image.
        backgroundButtonSoundOffSpriteDown = new Sprite(texture, 0, 0, 0, 0);
        buttonSoundOff = new Button(new SpriteDrawable(backgroundButtonSoundOffSpriteUp), new SpriteDrawable(backgroundButtonSoundOffSpriteDown));
        // Placed at the same position as buttonSound and hidden at first, so only the sound-on
        // button is shown until the player turns music off.
        buttonSoundOff.setPosition(255, 30);
        buttonSoundOff.setVisible(false);
        //Кнопка играть
        texture = new Texture("buttons/btn_continue.png");
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        backgroundButtonPlaySpriteUp = new Sprite(texture);
        backgroundButtonPlaySpriteDown = new Sprite(texture, 0, 0, 0, 0);
        buttonPlay = new Button(new SpriteDrawable(backgroundButtonPlaySpriteUp), new SpriteDrawable(backgroundButtonPlaySpriteDown));
        buttonPlay.setPosition(255, 170);
        //Кнопка выход
        texture = new Texture("buttons/btn_exit.png");
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        backgroundButtonQuitSpriteUp = new Sprite(texture);
        // Unlike the other buttons, the pressed sprite covers the whole texture, so this button
        // looks the same while held.
        backgroundButtonQuitSpriteDown = new Sprite(texture);
        buttonQuit = new Button(new SpriteDrawable(backgroundButtonQuitSpriteUp), new SpriteDrawable(backgroundButtonQuitSpriteDown));
        buttonQuit.setPosition(105,30);
        //Кнопка включения звука
        texture = new Texture("buttons/btn_music-on.png");
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        backgroundButtonSoundSpriteUp = new Sprite(texture);
        backgroundButtonSoundSpriteDown = new Sprite(texture, 0, 0, 0, 0);
        buttonSound = new Button(new SpriteDrawable(backgroundButtonSoundSpriteUp), new SpriteDrawable(backgroundButtonSoundSpriteDown));
        buttonSound.setPosition(255,30);
        //Кнопка помощь
        texture = new Texture("buttons/btn_help.png");
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        backgroundButtonHelpSpriteUp = new Sprite(texture);
        backgroundButtonHelpSpriteDown = new Sprite(texture, 0, 0, 0, 0);
        buttonHelp = new Button(new SpriteDrawable(backgroundButtonHelpSpriteUp), new SpriteDrawable(backgroundButtonHelpSpriteDown));
        buttonHelp.setPosition(405,30);


        buttonQuit.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                Gdx.app.exit();
            }
        });

        buttonHelp.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                // The click is heard only when music is enabled, so the music flag also acts as
                // the switch for interface sounds.
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                 game.setScreen(game.getHelpScene());
            }
        });

        buttonPlay.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();

                }
                // The level data is read before the map scene is shown, then the pause flag is
                // cleared for the new session.
                game.readFileLevel();
                game.setScreen(game.getMapScene());
                game.setPaused(false);

            }
        });

        buttonSound.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                // The click plays before music is turned off below, so turning sound off is still
                // heard. For example, with music on the click plays, and then the flag becomes
                // false.
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                // The game scene's music buttons are switched too, so both screens show the same
                // sound state.
                game.getGameScene().getButtonMusicOff().setVisible(true);
                game.getGameScene().getButtonMusicOn().setVisible(false);
                game.setMusicEnable(false);
                game.getBackgroundMusic().stop();

                buttonSound.setVisible(false);
                buttonSoundOff.setVisible(true);
            }
        });

        buttonSoundOff.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                // The flag is still false here because it is only set a few lines later, so
                // turning sound back on makes no click.
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                game.getGameScene().getButtonMusicOff().setVisible(false);
                game.getGameScene().getButtonMusicOn().setVisible(true);
                game.setMusicEnable(true);
                game.getBackgroundMusic().play();

                // The two buttons swap back, which keeps exactly one of the pair visible at the
                // shared spot.
                buttonSound.setVisible(true);
                buttonSoundOff.setVisible(false);
            }
        });


        // Actors draw in the order they are added, so the background goes first and stays under
        // the buttons.
        stage.addActor(backgroundActor);
        stage.addActor(buttonPlay);
        stage.addActor(buttonSound);
        stage.addActor(buttonQuit);
        stage.addActor(buttonHelp);
        stage.addActor(buttonSoundOff);
    }

    /**
     * Возврат кнопки включения звука
     */
    public Button getButtonSound() {
        return buttonSound;
    }

    /**
     * Возврат кнопки выключения звука
     */
    public Button getButtonSoundOff() {
        return buttonSoundOff;
    }

    @Override
    public void show() {
        // Input goes to this stage only while it is the input processor, so button clicks work
        // only after show has run.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl20.glClearColor( 0.0f, 0.0f, 0.0f, 1.0f );
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Gdx.gl20.glEnable(GL20.GL_TEXTURE_2D);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // These filter settings apply to whatever 2D texture is bound at this point, not to every
        // texture loaded above.
        Gdx.gl20.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
        Gdx.gl20.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_LINEAR);

        batch.enableBlending();

        // The frame time is read from Gdx.graphics instead of the delta parameter.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The stage was built on this same viewport, so updating it here also rescales the menu
        // buttons.
        game.getViewport().update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * The input processor is left pointing at this stage, so it keeps getting input until another
     * screen sets its own.
     */
    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Only the stage is released here; the textures loaded in the constructor are not disposed
        // by this method.
        stage.dispose();
    }
}
