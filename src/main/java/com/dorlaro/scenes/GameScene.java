/*
 * Builds and runs the in-level screen of a libGDX game on one Stage. The constructor loads
 * textures and fonts and places the HUD: score, timer and move bars, a level label, a star and a
 * pause button. It also adds full-screen pause, target, game-over and complete windows, and wires
 * their buttons to the paused flag kept on Game. Each frame, render advances the stage and the
 * level clock only while not paused, lets the game logic add a line, draws, and then asks the
 * logic whether to show the complete or game-over window. show routes input to the stage and
 * reloads the level; resume lifts the pause only when no window is open.
 */
package com.dorlaro.scenes;

import com.badlogic.gdx.Application;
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
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dorlaro.CustomUI.CustomProgressBarScore;
import com.dorlaro.CustomUI.CustomProgressBarStep;
import com.dorlaro.CustomUI.CustomProgressBarTimer;
import com.dorlaro.Game;
import com.dorlaro.Utils;
import com.dorlaro.actors.BackgroundActor;
import com.dorlaro.actors.Digit;
import com.dorlaro.actors.EmptyProgressBar;
import com.dorlaro.actors.StepLabel;
import com.dorlaro.actors.TimerLabel;
import com.dorlaro.dialog.DialogTarget;

/**
 * Implements the libGDX Screen callbacks; most actors are created once in the constructor and only
 * shown, hidden or reordered afterwards.
 */
public class GameScene implements Screen {
    /**
     * Built at the end of the constructor from progressBarTimer and the game.
     */
    private TimerLabel timer=null;
    /**
     * Built after timer from the game and progressBarStep; setStep can swap it out later.
     */
    private StepLabel step=null;
    private Label scoreNeededLabelText=null;
    private Label scoreLabelValue =null;
    private Label levelLabelText=null;
    private Label bestScoreLabelValue=null;
    /**
     * The three large dialog titles below share one font generated at size 70.
     */
    private Label pauseText=null;
    private Label gameOverText=null;
    private Label gameCompleteText=null;
    private Button buttonPause=null;
    private Button buttonContinue=null;
    private Button buttonReplay=null;
    /**
     * The music-on and music-off buttons sit at the same spot on the pause window, and only one of
     * them is visible at a time.
     */
    private Button buttonMusicOn=null;
    private Button buttonMusicOff=null;
    private Button buttonHome=null;
    private Button buttonReplayGameOver=null;
    private Button buttonHomeGameOver=null;
    private Button buttonReplayComplete=null;
    private Button buttonHomeComplete=null;
    private Button buttonNextComplete=null;
    /**
     * Borrowed from Game, not created here, so this screen does not own it.
     */
    private SpriteBatch batch;
    private Game game;
    private Stage stage;
    private BackgroundActor backgroundActor;
    private CustomProgressBarScore progressBarScore;
    private CustomProgressBarTimer progressBarTimer;
    private CustomProgressBarStep progressBarStep;
    private EmptyProgressBar emptyProgressBar;
    private Button star;
    /**
     * Grid of Digit actors read from the game logic in the constructor.
     */
    private Digit[][] gameMatrix;
    /**
     * Reassigned for each dialog in turn, so it ends up holding the last style set, not one style
     * per window.
     */
    private Window.WindowStyle windowStyle;
    private Window dialogPause;
    private DialogTarget dialogTarget;
    private Window dialogGameOver;
    private Window dialogComplete;


    /**
     * The constructor assumes the game already supplies a batch, a viewport and a logic object,
     * because it calls into all three right away.
     */
    public GameScene(Game game){
        this.batch = game.getBatch();
        this.game = game;
        // The stage shares the game's viewport, so resize only needs to update that viewport.
        this.stage = new Stage (game.getViewport());

        Texture background = new Texture ("background_game.png");
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.backgroundActor = new BackgroundActor(background);
        // Added first, so it is drawn below every actor added later.
        this.stage.addActor(backgroundActor);

        /*PROGRESS BARS*/

        Texture textureProgressBar = new Texture("progressbar/progress_alfa.png");
        textureProgressBar.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // One background sprite serves as the frame for all three bars.
        Sprite progressBarSpriteBackground = new Sprite(textureProgressBar);
        Texture textureKnobScore = new Texture("progressbar/progress_score.png");
        textureKnobScore.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The score bar runs from 0 to 3000 and starts empty; the Replay buttons set it back to 0
        // before reloading.
        progressBarScore = new CustomProgressBarScore(progressBarSpriteBackground,textureKnobScore,0,3000);
        progressBarScore.setX (397);
        progressBarScore.setY (850);
        progressBarScore.setValue(0);
        stage.addActor (progressBarScore);

        Texture textureKnobTime = new Texture("progressbar/progress_time.png");
        textureKnobTime.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The timer bar and the move bar both run from 0 to 180 and sit at the same spot (25,
        // 850).
        progressBarTimer = new CustomProgressBarTimer(progressBarSpriteBackground,textureKnobTime,0,180);
        progressBarTimer.setX (25);
        progressBarTimer.setY (850);
        progressBarTimer.setValue(0);
        stage.addActor (progressBarTimer);

        Texture textureKnobMove = new Texture("progressbar/progress_moves.png");
        textureKnobMove.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        progressBarStep = new CustomProgressBarStep(progressBarSpriteBackground,textureKnobMove,0,180);
        progressBarStep.setX (25);
        progressBarStep.setY (850);
        progressBarStep.setValue(0);
        stage.addActor (progressBarStep);


        Texture textureEmptyProgressBar = new Texture("progressbar/icon_progress_alfa.png");
        textureEmptyProgressBar.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.emptyProgressBar = new EmptyProgressBar(textureEmptyProgressBar);
        this.emptyProgressBar.setX(15);
        this.emptyProgressBar.setY(830);
        // Starts hidden; other code reaches it through getEmptyProgressBar.
        this.emptyProgressBar.setVisible(false);
        this.stage.addActor(this.emptyProgressBar);

        Texture textureStars = new Texture("star_1.png");
        textureStars.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite spriteStar = new Sprite(textureStars);
        // The same sprite is used for the up and down states, so pressing the star does not change
        // how it looks.
        this.star = new Button(new SpriteDrawable(spriteStar),new SpriteDrawable(spriteStar));
        this.star.setX(420);
        this.star.setY(906);
        this.stage.addActor(this.star);

        this.gameMatrix = game.getLogic().getGameMatrix();
        // Hands this stage to the logic. The logic can then add its own actors, which appear above
        // the actors added before this point.
        game.getLogic().setStage(stage);

        /*LABEL*/

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/brlnsr.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 36;
        parameter.magFilter = Texture.TextureFilter.Linear;
        parameter.minFilter = Texture.TextureFilter.Linear;
        // The generator is disposed right after use. The BitmapFont it made keeps its own glyph
        // textures and stays valid for every label and window style here.
        BitmapFont font = generator.generateFont(parameter);
        generator.dispose();

        // Starts empty; setScore fills it with the formatted needed score.
        scoreNeededLabelText = new Label("", new Label.LabelStyle(font, Color.WHITE));
        scoreNeededLabelText.setX(470);
        scoreNeededLabelText.setY(930);
        this.stage.addActor(scoreNeededLabelText);

        this.scoreLabelValue = new Label("0", new Label.LabelStyle(font, Color.WHITE));
        scoreLabelValue.setX(470);
        scoreLabelValue.setY(850);
        this.stage.addActor(scoreLabelValue);

        // Reads the level once here, so the text only changes if another caller updates it through
        // getLevelLabelText.
        levelLabelText = new Label("Level  "+game.getCurrentLevel(), new Label.LabelStyle(font, Color.WHITE));
        levelLabelText.setX(30);
        levelLabelText.setY(908);
        this.stage.addActor(levelLabelText);

        /*BUTTON PAUSE*/


        Texture textureButtonPause = new Texture("buttons/pause.png");
        textureButtonPause.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite backgroundButtonPauseUp = new Sprite(textureButtonPause);
        // The pressed state uses a zero-size region of the same texture. The same pattern is used
        // for every dialog button below.
        Sprite backgroundButtonPauseDown = new Sprite(textureButtonPause,0,0,0,0);
        this.buttonPause = new Button (new SpriteDrawable(backgroundButtonPauseUp), new SpriteDrawable(backgroundButtonPauseDown));
        this.buttonPause.setPosition(275,845);
        this.buttonPause.toFront();
        this.buttonPause.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The click sound plays only when music is enabled. Every button listener on this
                // screen checks this first.
                if(game.isMusicEnable()) game.getClickButtonSound().play();
                // Goes through the game's own GameScene reference, whose pause sets the shared
                // paused flag, and then shows the pause window.
                game.getGameScene().pause();
                dialogPause.toFront();
                dialogPause.setVisible(true);
            }
        });
        this.stage.addActor(buttonPause);

        /*DIALOG PAUSE */

        Texture textureDialogPause = new Texture("background_pause.png");
        textureDialogPause.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The sprite is cut to 640 by 960, the same size given to each full-screen window.
        this.windowStyle = new Window.WindowStyle(font,Color.GRAY,new SpriteDrawable(new Sprite(textureDialogPause,640,960)));
        this.dialogPause = new Window("",windowStyle);
        this.dialogPause.setVisible(false);
        this.dialogPause.setPosition(0,0);
        this.dialogPause.setSize(640,960);
        // Being modal, the window stops touches from reaching the board and HUD behind it while it
        // is visible.
        this.dialogPause.setModal(true);
        this.stage.addActor(dialogPause);

        /*DIALOG TARGET */

        Texture textureDialogTarget = new Texture("background_target.png");
        textureDialogTarget.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.windowStyle = new Window.WindowStyle(font,Color.GRAY,new SpriteDrawable(new Sprite(textureDialogTarget,640,960)));
        // The target dialog is built with the game and added with no visibility set here, so
        // DialogTarget controls whether it shows first.
        this.dialogTarget = new DialogTarget("",windowStyle,game);
        this.stage.addActor(this.dialogTarget);


        /*DIALOG GAMEOVER*/

        Texture textureDialogGameOver = new Texture("background_game_over.png");
        textureDialogGameOver.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.windowStyle = new Window.WindowStyle(font,Color.GRAY,new SpriteDrawable(new Sprite(textureDialogGameOver,640,960)));
        this.dialogGameOver = new Window("",windowStyle);
        this.dialogGameOver.setVisible(false);
        this.dialogGameOver.setPosition(0,0);
        this.dialogGameOver.setSize(640,960);
        this.dialogGameOver.setModal(true);
        this.stage.addActor(this.dialogGameOver);

        /*DIALOG GAMECOMPLETE*/


        this.dialogComplete = new Window("",windowStyle);
        this.dialogComplete.setVisible(false);
        this.dialogComplete.setPosition(0,0);
        this.dialogComplete.setSize(640,960);
        this.dialogComplete.setModal(true);
        this.stage.addActor(this.dialogComplete);


     /*SET BUTTONS ON DIALOGS*/

        /*BUTTON HOME*/

        Texture textureButtonHome = new Texture("buttons/btn_home.png");
        textureButtonHome.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite backgroundButtonHomeUp = new Sprite(textureButtonHome);
        Sprite backgroundButtonHomeDown = new Sprite(textureButtonHome,0,0,0,0);
        this.buttonHome = new Button (new SpriteDrawable(backgroundButtonHomeUp), new SpriteDrawable(backgroundButtonHomeDown));
        // The pause, game-over and complete windows each get their own Home button at the same
        // spot (50, 290), because an actor can belong to only one parent.
        this.buttonHome.setPosition(50,290);
        this.buttonHome.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(game.isMusicEnable()) game.getClickButtonSound().play();
                // From the pause window, Home goes straight to the main menu without clearing the
                // paused flag; show reloads the level when the player comes back.
                game.setScreen (game.getMainMenuScene());
            }
        });
        this.buttonHomeGameOver = new Button (new SpriteDrawable(backgroundButtonHomeUp), new SpriteDrawable(backgroundButtonHomeDown));
        this.buttonHomeGameOver.setPosition(50,290);
        this.buttonHomeGameOver.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(game.isMusicEnable()) game.getClickButtonSound().play();
                // Passes false to showAdMob before going to the main menu.
                game.getActivityRequestHandler().showAdMob(false);
                game.setScreen (game.getMainMenuScene());
            }
        });
        this.dialogPause.addActor(this.buttonHome);
        this.dialogGameOver.addActor(this.buttonHomeGameOver);

        this.buttonHomeComplete = new Button (new SpriteDrawable(backgroundButtonHomeUp), new SpriteDrawable(backgroundButtonHomeDown));
        this.buttonHomeComplete.setPosition(50,290);
        this.buttonHomeComplete.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(game.isMusicEnable()) game.getClickButtonSound().play();
                // Unlike the other Home buttons, this one goes to the map scene, not the main
                // menu, after hiding the window and clearing the pause.
                dialogComplete.setVisible(false);
                game.setPaused(false);
                game.setScreen (game.getMapScene());
            }
        });

        this.dialogComplete.addActor(this.buttonHomeComplete);


        /*BUTTON MUSIC ON*/

        Texture textureButtonMusic = new Texture("buttons/btn_music-on.png");
        textureButtonMusic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite backgroundButtonMusicUp = new Sprite(textureButtonMusic);
        Sprite backgroundButtonMusicDown = new Sprite(textureButtonMusic,0,0,0,0);
        this.buttonMusicOn = new Button (new SpriteDrawable(backgroundButtonMusicUp), new SpriteDrawable(backgroundButtonMusicDown));
        this.buttonMusicOn.setPosition(180,200);
        this.buttonMusicOn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The sound check runs before the flag turns false, so turning music off still
                // plays a click.
                if(game.isMusicEnable()) game.getClickButtonSound().play();
                game.setMusicEnable(false);
                game.getBackgroundMusic().stop();
                buttonMusicOff.setVisible(true);
                buttonMusicOn.setVisible(false);
                // Keeps the main menu's sound buttons in step, so the setting looks the same on
                // both screens.
                game.getMainMenuScene().getButtonSoundOff().setVisible(true);
                game.getMainMenuScene().getButtonSound().setVisible(false);
            }
        });
        this.dialogPause.addActor(this.buttonMusicOn);

        /*BUTTON MUSIC OFF*/

        Texture textureButtonMusicOff = new Texture("buttons/btn_music-off.png");
        textureButtonMusicOff.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite backgroundButtonMusicOffUp = new Sprite(textureButtonMusicOff);
        Sprite backgroundButtonMusicOffDown = new Sprite(textureButtonMusicOff,0,0,0,0);
        this.buttonMusicOff = new Button (new SpriteDrawable(backgroundButtonMusicOffUp), new SpriteDrawable(backgroundButtonMusicOffDown));
        this.buttonMusicOff.setPosition(180,200);
        this.buttonMusicOff.setVisible(false);
        this.buttonMusicOff.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Here the flag is still false when it is checked, so turning music back on plays
                // no click.
                if(game.isMusicEnable()) game.getClickButtonSound().play();
                game.setMusicEnable(true);
                game.getBackgroundMusic().play();
                buttonMusicOff.setVisible(false);
                buttonMusicOn.setVisible(true);
                game.getMainMenuScene().getButtonSoundOff().setVisible(false);
                game.getMainMenuScene().getButtonSound().setVisible(true);
            }
        });
        this.dialogPause.addActor(this.buttonMusicOff);


        /*BUTTON REPLAY*/

        Texture textureButtonReplay = new Texture("buttons/btn_replay.png");
        textureButtonReplay.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite backgroundButtonReplayUp = new Sprite(textureButtonReplay);
        Sprite backgroundButtonReplayDown = new Sprite(textureButtonReplay,0,0,0,0);
        this.buttonReplay = new Button (new SpriteDrawable(backgroundButtonReplayUp), new SpriteDrawable(backgroundButtonReplayDown));
        this.buttonReplay.setPosition(470,290);
        this.buttonReplay.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(game.isMusicEnable()) game.getClickButtonSound().play();
                // Order matters here: the score bar is cleared and the level reloaded before the
                // pause is lifted, so the next frame's act runs on the fresh level.
                progressBarScore.setValue(0);
                game.getLogic().reloadGame();
                dialogPause.setVisible(false);
                game.setPaused(false);
            }
        });

        this.buttonReplayGameOver = new Button (new SpriteDrawable(backgroundButtonReplayUp), new SpriteDrawable(backgroundButtonReplayDown));
        this.buttonReplayGameOver.setPosition(470,290);
        this.buttonReplayGameOver.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(game.isMusicEnable()) game.getClickButtonSound().play();
                // The ad call is made only on Android, where getActivityRequestHandler is expected
                // to be backed by the platform.
                if(Gdx.app.getType() == Application.ApplicationType.Android) {
                    game.getActivityRequestHandler().showAdMob(false);
                }
                progressBarScore.setValue(0);
                game.getLogic().reloadGame();
                dialogGameOver.setVisible(false);
                game.setPaused(false);
            }
        });
        this.dialogPause.addActor(this.buttonReplay);
        this.dialogGameOver.addActor(this.buttonReplayGameOver);

        this.buttonReplayComplete = new Button (new SpriteDrawable(backgroundButtonReplayUp), new SpriteDrawable(backgroundButtonReplayDown));
        this.buttonReplayComplete.setPosition(470,290);
        this.buttonReplayComplete.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(game.isMusicEnable()) game.getClickButtonSound().play();
                // Pausing first keeps render from advancing the clock while the level reloads; the
                // pause is lifted again at the end.
                game.setPaused(true);
                progressBarScore.setValue(0);
                game.getLogic().reloadGame();
                dialogComplete.setVisible(false);
                game.setPaused(false);
            }
        });
        this.dialogComplete.addActor(this.buttonReplayComplete);

        /*BUTTON CONTINUE*/


        Texture textureButtonContinue = new Texture("buttons/btn_continue.png");
        textureButtonContinue.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite backgroundButtonContinueUp = new Sprite(textureButtonContinue);
        Sprite backgroundButtonContinueDown = new Sprite(textureButtonContinue,0,0,0,0);
        this.buttonContinue = new Button (new SpriteDrawable(backgroundButtonContinueUp), new SpriteDrawable(backgroundButtonContinueDown));
        // Continue only hides the pause window and clears the flag, so play resumes with the board
        // and timer as they were.
        this.buttonContinue.setPosition(340,200);
        this.buttonContinue.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(game.isMusicEnable()) game.getClickButtonSound().play();
                dialogPause.setVisible(false);
                game.setPaused(false);
            }
        });
        this.dialogPause.addActor(this.buttonContinue);

        // The complete window's Next button reuses the Continue textures but sits lower, at (260,
        // 170).
        this.buttonNextComplete = new Button (new SpriteDrawable(backgroundButtonContinueUp), new SpriteDrawable(backgroundButtonContinueDown));
        this.buttonNextComplete.setPosition(260,170);
        this.buttonNextComplete.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(game.isMusicEnable()) game.getClickButtonSound().play();
                dialogComplete.setVisible(false);
                game.setPaused(false);
                // Next does the same as the complete window's Home button: hide, unpause, then go
                // to the map scene.
                game.setScreen (game.getMapScene());
            }
        });
        this.dialogComplete.addActor(this.buttonNextComplete);

        /*LABEL TEXT ON DIALOGS*/

        FreeTypeFontGenerator generatorLabelText = new FreeTypeFontGenerator(Gdx.files.internal("fonts/brlnsr.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameterLabelText = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameterLabelText.size = 70;
        parameterLabelText.magFilter = Texture.TextureFilter.Linear;
        parameterLabelText.minFilter = Texture.TextureFilter.Linear;
        BitmapFont fontText = generatorLabelText.generateFont(parameterLabelText);
        generatorLabelText.dispose();

        this.pauseText = new Label("Pause", new Label.LabelStyle(fontText,Color.WHITE));
        this.pauseText.setX(240);
        this.pauseText.setY(440);
        this.dialogPause.addActor(this.pauseText);

        // The embedded newline splits the title over two lines.
        this.gameOverText = new Label("Game \n Over", new Label.LabelStyle(fontText,Color.WHITE));
        this.gameOverText.setX(230);
        this.gameOverText.setY(410);
        this.dialogGameOver.addActor(this.gameOverText);

        this.gameCompleteText = new Label("Complete", new Label.LabelStyle(fontText,Color.WHITE));
        this.gameCompleteText.setX(185);
        this.gameCompleteText.setY(420);
        this.dialogComplete.addActor(this.gameCompleteText);

        // Created last, after its progress bar exists, and added on top of the actors added
        // earlier.
        timer = new TimerLabel( this.progressBarTimer,game);
        this.stage.addActor(timer);

        this.step = new StepLabel(game,progressBarStep);
        this.stage.addActor(step);

    }

    public DialogTarget getDialogTarget() {
        return dialogTarget;
    }

    public CustomProgressBarStep getProgressBarStep() {
        return progressBarStep;
    }

    public CustomProgressBarTimer getProgressBarTimer() {
        return progressBarTimer;
    }

    public EmptyProgressBar getEmptyProgressBar(){
        return this.emptyProgressBar;
    }
    public CustomProgressBarScore getProgressBarScore() {
        return progressBarScore;
    }

    public Label getLevelLabelText() {
        return levelLabelText;
    }

    public StepLabel getStep() {return this.step;}

    public void setStep(StepLabel step) {
        this.step = step;
    }

    public TimerLabel getTimer() {return this.timer;}

    public Stage getStage() {return this.stage;}

    public Button getButtonMusicOn() {
        return buttonMusicOn;
    }

    public Button getButtonMusicOff() {
        return buttonMusicOff;
    }

    public Label getBestScoreLabelValue() {
        return bestScoreLabelValue;
    }

    /**
     * Sets the score label to the formatted value and refreshes the needed-score text from the
     * logic. Calling it once therefore also fills the label that starts empty.
     */
    public void setScore(int value){
        this.scoreLabelValue.setText(Utils.formatScore(value));
        this.scoreNeededLabelText.setText(Utils.formatScore(game.getLogic().getScoreNeeded()));
        // Asks for a new layout so the label's size matches the new text.
        this.scoreLabelValue.invalidate();
    }

    public Window getDialogGameOver() {
        return dialogGameOver;
    }


    @Override
    public void show() {
        // The stage must be the input processor, or no button on this screen receives clicks.
        Gdx.input.setInputProcessor (this.stage);
        // Reloads the level each time the screen is shown. Returning from the map or the menu
        // always starts the level fresh.
        game.getLogic().reloadGame();
    }

    @Override
    public void render(float delta) {

        // Clears to opaque black and turns on standard alpha blending, so the semi-transparent
        // textures mix with what is drawn below them.
        Gdx.gl20.glClearColor(0, 0, 0, 1);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl20.glEnable(GL20.GL_TEXTURE_2D);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
        Gdx.gl20.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_LINEAR);

        this.batch.enableBlending();

        // While paused, actors are not updated and the level clock stops. Drawing and the checks
        // below still run every frame.
        if(!this.game.isPaused()) {
            stage.act(Gdx.graphics.getDeltaTime());
            // Removes the frame time from the level time. At 60 frames a second, each frame takes
            // off about 0.0167 seconds.
            this.game.getLogic().setTimeLevel(this.game.getLogic().getTimeLevel() - Gdx.graphics.getDeltaTime());
        }

        // Called every frame, paused or not; it is up to the logic to decide whether a line is
        // actually added.
        this.game.getLogic().createNewLine();

        stage.draw();

        // Checked in order, and only the first match acts. A level that is closed shows Complete
        // even when the game-over test would also be true.
        if (this.game.getLogic().closeLevel()){
            // The score is saved before pausing and the window is then raised above every other
            // actor.
            this.game.saveFileScore();
            this.game.setPaused(true);
            this.dialogComplete.setVisible(true);
            this.dialogComplete.toFront();
        }
        else if (this.game.getLogic().gameOverLevel()){
            // Both game-over paths raise the same window. One fires when gameOverLevel reports the
            // level lost, the other when isNextGameStep reports no further move.
            if(Gdx.app.getType() == Application.ApplicationType.Android) {
                game.getActivityRequestHandler().showAdMob(true);
            }
            this.getDialogGameOver().toFront();
            this.game.setPaused(true);
            this.dialogGameOver.setVisible(true);

        }else if (!this.game.getLogic().isNextGameStep()){
            if(Gdx.app.getType() == Application.ApplicationType.Android) {
                game.getActivityRequestHandler().showAdMob(true);
            }
            this.getDialogGameOver().toFront();
            this.game.setPaused(true);
            this.dialogGameOver.setVisible(true);
        }
    }

    public Window getDialogPause() {
        return dialogPause;
    }

    @Override
    public void resize(int width, int height) {
        // Only the shared viewport is updated; the stage uses the same viewport, so its
        // coordinates follow.
        this.game.getViewport().update(width, height);
    }

    @Override
    public void pause() {
        // Called by libGDX when the app goes to the background, and also by the pause button's
        // listener.
        this.game.setPaused(true);
    }

    @Override
    public void resume() {
        // Unpauses only when no window is visible. For example, if the app is left with the pause
        // window open, it is still paused on return until Continue is pressed.
        if (!(this.dialogPause.isVisible() || this.dialogGameOver.isVisible() || this.dialogComplete.isVisible() || this.dialogTarget.isVisible())) this.game.setPaused(false);
    }

    @Override
    public void hide() {
        // Hides the pause and game-over windows so they are not open on the next show. The
        // complete window is hidden by its own buttons before they switch screens.
        this.dialogPause.setVisible(false);
        this.dialogGameOver.setVisible(false);
    }

    /**
     * Frees nothing. The stage, batch, textures and fonts made in the constructor stay allocated
     * after this call.
     */
    @Override
    public void dispose() {

    }

}
