/*
 * Builds a level-selection map screen and shows which levels are unlocked. The map has a
 * background, a home button, and twelve grid slots. Each slot gets a grey button, an active button
 * and three overlay marks (complete, current, locked). All of these are created once in the
 * constructor and added to a single Stage. Five lists hold the per-slot actors in level order, and
 * show() reads the unlocked-level count from the game to decide which ones are visible. Clicking
 * an active button writes that level's targets into the game scene and game logic, then switches
 * to the game scene with the paused flag set; the home button goes back to the main menu with the
 * flag cleared.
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

import java.util.ArrayList;
import java.util.List;

/**
 * A Screen whose actor tree is fixed once construction ends. Later calls only change visibility in
 * show(), or hand control to other screens through the game object.
 */
public class MapScene implements Screen {
    /**
     * The game object passed to the constructor. Through it this screen reaches the other screens,
     * the logic, the click sound, the level counters and the shared viewport.
     */
    private Game game;
    /**
     * Batch taken from the game. render() only calls enableBlending on it, while actors are drawn
     * by stage.draw().
     */
    private SpriteBatch batch;
    /**
     * Holds every actor of this screen. It receives taps once show() installs it as the input
     * processor, and it is acted on and drawn in every render().
     */
    private Stage stage;

    /**
     * Grey buttons; index i holds level i+1. All five lists are filled in level order 1 to 12, so
     * show() can use one index across all of them and stay in step.
     */
    private List<Button> listButtonLevelGrey;
    /**
     * Active level buttons, indexed the same way. They are hidden right after creation, so only
     * show() can reveal them.
     */
    private List<Button> listButtonLevel;
    /**
     * Complete marks, same indexing. They are hidden after creation and shown by show() for passed
     * levels.
     */
    private List<Button> listCompleteButton;
    /**
     * Current-level marks, same indexing. They are hidden after creation; show() turns on at most
     * the one at index getLevel()-1.
     */
    private List<Button> listRunButton;
    /**
     * Lock marks, same indexing. Unlike the other mark lists, this one is never hidden in the
     * constructor, so every slot starts locked until show() clears the first getLevel() entries.
     */
    private List<Button> listLockButton;

    /**
     * Full-screen map image, added to the stage before anything else so that every later actor
     * draws above it.
     */
    private BackgroundActor backgroundActor;

    /**
     * Button at (258, 35) that leaves the map for the main menu.
     */
    private Button buttonHome = null;

    /**
     * Reused for every texture load in the constructor; afterwards it refers to the last one
     * loaded, the lock mark image. Each Sprite keeps its own reference to the texture it was made
     * from, so reassigning this field does not change sprites built earlier.
     */
    Texture texture = null;

    /**
     * Named references to the twelve grey buttons. The same objects are also in
     * listButtonLevelGrey, which is what show() reads.
     */
    private Button greyLevel1;
    private Button greyLevel2;
    private Button greyLevel3;
    private Button greyLevel4;
    private Button greyLevel5;
    private Button greyLevel6;
    private Button greyLevel7;
    private Button greyLevel8;
    private Button greyLevel9;
    private Button greyLevel10;
    private Button greyLevel11;
    private Button greyLevel12;

    /**
     * Named references to the active buttons, also held in listButtonLevel. Each one carries the
     * click handler that loads its level.
     */
    private Button Level1;
    private Button Level2;
    private Button Level3;
    private Button Level4;
    private Button Level5;
    private Button Level6;
    private Button Level7;
    private Button Level8;
    private Button Level9;
    private Button Level10;
    private Button Level11;
    private Button Level12;

    /**
     * Complete marks, also in listCompleteButton. All twelve draw one shared sprite.
     */
    private Button complete1;
    private Button complete2;
    private Button complete3;
    private Button complete4;
    private Button complete5;
    private Button complete6;
    private Button complete7;
    private Button complete8;
    private Button complete9;
    private Button complete10;
    private Button complete11;
    private Button complete12;

    /**
     * Current-level marks, also in listRunButton. All twelve draw one shared sprite.
     */
    private Button run1;
    private Button run2;
    private Button run3;
    private Button run4;
    private Button run5;
    private Button run6;
    private Button run7;
    private Button run8;
    private Button run9;
    private Button run10;
    private Button run11;
    private Button run12;

    /**
     * Lock marks, also in listLockButton. All twelve draw one shared sprite.
     */
    private Button lock1;
    private Button lock2;
    private Button lock3;
    private Button lock4;
    private Button lock5;
    private Button lock6;
    private Button lock7;
    private Button lock8;
    private Button lock9;
    private Button lock10;
    private Button lock11;
    private Button lock12;


    /**
     * Creates every actor once, in this order: background, home button, grey buttons, active
     * buttons, then the complete, run and lock marks. A stage draws children in the order they
     * were added, so this order sets the stacking: active buttons cover grey ones in the same
     * spot, and every mark lies above both.
     */
    public MapScene(Game game) {
        // The anonymous listeners below refer to the game constructor parameter, which shadows the
        // field inside them. Both name the same object, so the field and the handlers always act
        // on one game.
        this.batch = game.getBatch();
        this.game = game;

        // The stage draws through the game's viewport, so when resize() updates that viewport this
        // screen rescales too.
        stage=new Stage(game.getViewport());

        // The lists must exist before the blocks below add buttons to them; each block appends
        // right after adding its actor to the stage.
        listButtonLevelGrey = new ArrayList<>();
        listButtonLevel = new ArrayList<>();
        listCompleteButton = new ArrayList<>();
        listRunButton = new ArrayList<>();
        listLockButton = new ArrayList<>();

        //Изображение заднего фона//
        texture = new Texture("bg_map.png");
        // Linear filtering smooths the image when the viewport scales it. Every texture loaded in
        // this constructor gets the same setting.
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        backgroundActor = new BackgroundActor(texture);

        //Изображение кнопки//
        texture=new Texture("buttons/btn_home.png");
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // The up state shows the whole home texture. When the Button is constructed it takes its
        // starting size from this drawable.
        Sprite backgroundButtonHomeSpriteUp=new Sprite(texture);
        // The pressed state is built from a 0-by-0 region of the same texture. Every grey and
        // active level button below uses this same pattern.
        Sprite backgroundButtonHomeSpriteDown=new Sprite(texture,0,0,0,0);
        buttonHome =new Button(new SpriteDrawable(backgroundButtonHomeSpriteUp),new SpriteDrawable(backgroundButtonHomeSpriteDown));

        // Stage coordinates in the shared viewport's units, with the origin at the bottom-left.
        buttonHome.setPosition(258f,35f);
        buttonHome.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                //возврат в главное меню//
                game.setScreen(game.getMainMenuScene());
                // Switches the screen first, then clears the pause flag that every active level
                // button sets to true when it loads a level.
                game.setPaused(false);
            }
        });
        // Added background first and home button second, so the home button draws over the map
        // image.
        stage.addActor(backgroundActor);
        stage.addActor(buttonHome);

//Неактивные кнопки уровней//
        //кнопка 1//

        texture = new Texture("level/map_block1-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton1Up = new Sprite(texture);
        Sprite greyButton1Down=new Sprite(texture,0,0,0,0);
        greyLevel1 = new Button(new SpriteDrawable(greyButton1Up), new SpriteDrawable(greyButton1Down));

        // Row 0, column 0 of the grid.
        greyLevel1.setPosition(90f, 755f);
        // A grey button only plays the click sound and loads nothing, so tapping a locked slot
        // just gives audio feedback.
        greyLevel1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The sound is gated by the music-enable flag, so switching music off also
                // silences button clicks. The same check appears in every handler in this file.
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
        stage.addActor(greyLevel1);
        // Appended in level order, so index 0 is level 1; show() depends on this.
        listButtonLevelGrey.add(greyLevel1);

 //кнопка2//
        texture = new Texture("level/map_block2-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton2Up = new Sprite(texture);
        Sprite greyButton2Down=new Sprite(texture,0,0,0,0);
        greyLevel2 = new Button(new SpriteDrawable(greyButton2Up), new SpriteDrawable(greyButton2Down));

        // Row 0, column 1: same y as level 1, 172 units further right.
        greyLevel2.setPosition(262f, 755f);
        greyLevel2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
        stage.addActor(greyLevel2);
        listButtonLevelGrey.add(greyLevel2);

 //кнопка3//
        texture = new Texture("level/map_block3-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton3Up = new Sprite(texture);
        Sprite greyButton3Down=new Sprite(texture,0,0,0,0);
        greyLevel3 = new Button(new SpriteDrawable(greyButton3Up), new SpriteDrawable(greyButton3Down));

        // Row 0, column 2, the last slot of the top row.
        greyLevel3.setPosition(435f, 755f);
        greyLevel3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
        stage.addActor(greyLevel3);
        listButtonLevelGrey.add(greyLevel3);

//кнопка4//
        texture = new Texture("level/map_block4-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton4Up = new Sprite(texture);
        Sprite greyButton4Down=new Sprite(texture,0,0,0,0);
        greyLevel4 = new Button(new SpriteDrawable(greyButton4Up), new SpriteDrawable(greyButton4Down));

        // Row 1 starts back at x 90, 165 units below row 0 (755 - 590).
        greyLevel4.setPosition(90f, 590f);
        greyLevel4.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
        stage.addActor(greyLevel4);
        listButtonLevelGrey.add(greyLevel4);

//кнопка5//
        texture = new Texture("level/map_block5-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton5Up = new Sprite(texture);
        Sprite greyButton5Down=new Sprite(texture,0,0,0,0);
        greyLevel5 = new Button(new SpriteDrawable(greyButton5Up), new SpriteDrawable(greyButton5Down));

        // Row 1, column 1.
        greyLevel5.setPosition(262f, 590f);
        greyLevel5.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
        stage.addActor(greyLevel5);
        listButtonLevelGrey.add(greyLevel5);

//кнопка6//
        texture = new Texture("level/map_block6-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton6Up = new Sprite(texture);
        Sprite greyButton6Down=new Sprite(texture,0,0,0,0);
        greyLevel6 = new Button(new SpriteDrawable(greyButton6Up), new SpriteDrawable(greyButton6Down));

        // Row 1, column 2.
        greyLevel6.setPosition(435f, 590f);
        greyLevel6.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
        stage.addActor(greyLevel6);
        listButtonLevelGrey.add(greyLevel6);

//кнопка7//
        texture = new Texture("level/map_block7-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton7Up = new Sprite(texture);
        Sprite greyButton7Down=new Sprite(texture,0,0,0,0);
        greyLevel7 = new Button(new SpriteDrawable(greyButton7Up), new SpriteDrawable(greyButton7Down));

        // Row 2 starts at x 90, 167 units below row 1 (590 - 423).
        greyLevel7.setPosition(90f, 423f);
        greyLevel7.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
        stage.addActor(greyLevel7);
        listButtonLevelGrey.add(greyLevel7);

//кнопка8//
        texture = new Texture("level/map_block8-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton8Up = new Sprite(texture);
        Sprite greyButton8Down=new Sprite(texture,0,0,0,0);
        greyLevel8 = new Button(new SpriteDrawable(greyButton8Up), new SpriteDrawable(greyButton8Down));

        // Row 2, column 1.
        greyLevel8.setPosition(262f, 423f);
        greyLevel8.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
        stage.addActor(greyLevel8);
        listButtonLevelGrey.add(greyLevel8);

//кнопка9//
        texture = new Texture("level/map_block9-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton9Up = new Sprite(texture);
        Sprite greyButton9Down=new Sprite(texture,0,0,0,0);
        greyLevel9 = new Button(new SpriteDrawable(greyButton9Up), new SpriteDrawable(greyButton9Down));

        // Row 2, column 2.
        greyLevel9.setPosition(435f, 423f);
        greyLevel9.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
        stage.addActor(greyLevel9);
        listButtonLevelGrey.add(greyLevel9);

//кнопка10//
        texture = new Texture("level/map_block10-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton10Up = new Sprite(texture);
        Sprite greyButton10Down=new Sprite(texture,0,0,0,0);
        greyLevel10 = new Button(new SpriteDrawable(greyButton10Up), new SpriteDrawable(greyButton10Down));

        // Row 3 starts at x 90, 166 units below row 2 (423 - 257).
        greyLevel10.setPosition(90f, 257f);
        greyLevel10.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
            stage.addActor(greyLevel10);
            listButtonLevelGrey.add(greyLevel10);

//кнопка11//
        texture = new Texture("level/map_block11-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton11Up = new Sprite(texture);
        Sprite greyButton11Down=new Sprite(texture,0,0,0,0);
        greyLevel11 = new Button(new SpriteDrawable(greyButton11Up), new SpriteDrawable(greyButton11Down));

        // Row 3, column 1.
        greyLevel11.setPosition(262f, 257f);
        greyLevel11.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
        stage.addActor(greyLevel11);
        listButtonLevelGrey.add(greyLevel11);

//кнопка12//
        texture = new Texture("level/map_block12-1.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite greyButton12Up = new Sprite(texture);
        Sprite greyButton12Down=new Sprite(texture,0,0,0,0);
        greyLevel12 = new Button(new SpriteDrawable(greyButton12Up), new SpriteDrawable(greyButton12Down));

        // Row 3, column 2, the last grid slot.
        greyLevel12.setPosition(435f, 257f);
        greyLevel12.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
            }
        });
        stage.addActor(greyLevel12);
        listButtonLevelGrey.add(greyLevel12);

//Активные кнопки уровней//
        //кнопка 1//
        texture = new Texture("level/map_block1.png");
        // Active buttons load the image names without the "-1" suffix used by the grey ones, and
        // use the same grid positions.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button1Up = new Sprite(texture);
        Sprite button1Down = new Sprite(texture, 0, 0, 0, 0);
        Level1 = new Button(new SpriteDrawable(button1Up), new SpriteDrawable(button1Down));

        // Same spot as greyLevel1; because it is added to the stage later, it covers the grey
        // button whenever both are visible.
        Level1.setPosition(90f, 755f);
        // Each active handler writes a full level setup into the game scene and logic. Anything a
        // handler does not write keeps the value left by the previously loaded level, which is why
        // each handler also turns off the counters its level does not use.
        Level1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(true);
                game.getGameScene().getProgressBarTimer().setVisible(false);
                game.getGameScene().getProgressBarStep().setVisible(false);
                // The score bar restarts at 0 on every load.
                game.getGameScene().getProgressBarScore().setValue(0f);
                // The bar max is always 1.2 times the score needed: 6000 for 5000 on levels 1 to
                // 6, 12000 for 10000 on levels 7 to 9, and 24000 for 20000 on levels 10 to 12.
                game.getGameScene().getProgressBarScore().setMax(6000);
                game.getGameScene().getLevelLabelText().setText("Level 1");
                game.getGameScene().getTimer().setActive(false);
                game.getGameScene().getStep().setActive(false);
                // Only the score target is written. On score-only levels the logic's time and step
                // targets are left as they were, and the disabled timer and step counters stand in
                // for them.
                game.getLogic().setScoreNeeded(5000);
                // Stores the 1-based level number that also appears in the label text.
                game.setCurrentLevel(1);
                game.setScreen(game.getGameScene());
                // The paused flag is set after the screen switch and stays on while the target
                // dialog is shown; the home button above clears it again.
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(false);
                game.getGameScene().getDialogTarget().setActiveTime(false);
                game.getGameScene().getDialogTarget().setScore(5000);
                game.getGameScene().getDialogTarget().setLevel(1);
                game.getGameScene().getDialogTarget().setVisible(true);
                // Moves the dialog to the end of its parent's children so it draws over the rest
                // of the game scene.
                game.getGameScene().getDialogTarget().toFront();
            }
        });
        stage.addActor(Level1);
        // Index 0 of the active list, matching greyLevel1 at index 0 of the grey list.
        listButtonLevel.add(Level1);

        //кнопка 2//
        texture = new Texture("level/map_block2.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button2Up = new Sprite(texture);
        Sprite button2Down = new Sprite(texture, 0, 0, 0, 0);
        Level2 = new Button(new SpriteDrawable(button2Up), new SpriteDrawable(button2Down));

        Level2.setPosition(262f, 755f);
        Level2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(false);
                game.getGameScene().getProgressBarTimer().setVisible(true);
                game.getGameScene().getProgressBarStep().setVisible(false);
                game.getGameScene().getProgressBarScore().setValue(0f);
                game.getGameScene().getProgressBarScore().setMax(6000);
                // The timer bar starts at 0 with max 210, while the logic's time limit below is
                // 180. The other timed levels pair a bar max of 355 with 300 (levels 5 and 8) and
                // 715 with 600 (level 11).
                game.getGameScene().getProgressBarTimer().setValue(0f);
                game.getGameScene().getProgressBarTimer().setMax(210f);
                game.getGameScene().getLevelLabelText().setText("Level 2");
                game.getGameScene().getTimer().setActive(true);
                game.getGameScene().getStep().setActive(false);
                game.getLogic().setScoreNeeded(5000);
                // Time limit handed to the logic; the dialog receives the same 180 through
                // setValueTime.
                game.getLogic().setTimeLevelNeeded(180);
                game.setCurrentLevel(2);
                game.setScreen(game.getGameScene());
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(false);
                game.getGameScene().getDialogTarget().setActiveTime(true);
                // Must match the logic's time limit above so the dialog shows the same number the
                // level enforces.
                game.getGameScene().getDialogTarget().setValueTime(180);
                game.getGameScene().getDialogTarget().setScore(5000);
                game.getGameScene().getDialogTarget().setLevel(2);
                game.getGameScene().getDialogTarget().setVisible(true);
                game.getGameScene().getDialogTarget().toFront();

            }
        });
        stage.addActor(Level2);
        listButtonLevel.add(Level2);

        //кнопка 3//
        texture = new Texture("level/map_block3.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button3Up = new Sprite(texture);
        Sprite button3Down = new Sprite(texture, 0, 0, 0, 0);
        Level3 = new Button(new SpriteDrawable(button3Up), new SpriteDrawable(button3Down));

        Level3.setPosition(435f, 755f);
        Level3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(false);
                game.getGameScene().getProgressBarTimer().setVisible(false);
                game.getGameScene().getProgressBarStep().setVisible(true);
                game.getGameScene().getProgressBarScore().setValue(0f);
                game.getGameScene().getProgressBarScore().setMax(6000);
                game.getGameScene().getLevelLabelText().setText("Level 3");
                game.getGameScene().getTimer().setActive(false);
                game.getGameScene().getStep().setActive(true);
                // The step counter and step bar both start at 30, the number of steps allowed, on
                // a bar whose max is 35. The later step levels pair 40 with 47, 50 with 59 and 70
                // with 83.
                game.getGameScene().getStep().setValue(30);
                game.getGameScene().getProgressBarStep().setValue(30f);
                game.getGameScene().getProgressBarStep().setMax(35f);
                game.getLogic().setScoreNeeded(5000);
                // The same 30 goes to the logic as the step limit and to the dialog through
                // setValueStep below.
                game.getLogic().setStepNeeded(30);
                game.setCurrentLevel(3);
                game.setScreen(game.getGameScene());
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(true);
                game.getGameScene().getDialogTarget().setActiveTime(false);
                // Keeps the dialog's step count equal to the counter and logic values above.
                game.getGameScene().getDialogTarget().setValueStep(30);
                game.getGameScene().getDialogTarget().setScore(5000);
                game.getGameScene().getDialogTarget().setLevel(3);
                game.getGameScene().getDialogTarget().setVisible(true);
                game.getGameScene().getDialogTarget().toFront();
            }
        });
        stage.addActor(Level3);
        listButtonLevel.add(Level3);

        //кнопка 4//
        texture = new Texture("level/map_block4.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button4Up = new Sprite(texture);
        Sprite button4Down = new Sprite(texture, 0, 0, 0, 0);
        Level4 = new Button(new SpriteDrawable(button4Up), new SpriteDrawable(button4Down));

        Level4.setPosition(90f, 590f);
        Level4.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(true);
                game.getGameScene().getProgressBarTimer().setVisible(false);
                game.getGameScene().getProgressBarStep().setVisible(false);
                game.getGameScene().getProgressBarScore().setValue(0f);
                game.getGameScene().getProgressBarScore().setMax(6000);
                game.getGameScene().getLevelLabelText().setText("Level 4");
                game.getGameScene().getTimer().setActive(false);
                game.getGameScene().getStep().setActive(false);
                game.getLogic().setScoreNeeded(5000);
                game.setCurrentLevel(4);
                game.setScreen(game.getGameScene());
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(false);
                game.getGameScene().getDialogTarget().setActiveTime(false);
                // Score-only dialog: no time or step value is written, and both flags are off.
                game.getGameScene().getDialogTarget().setLevel(4);
                game.getGameScene().getDialogTarget().setScore(5000);
                game.getGameScene().getDialogTarget().setVisible(true);
                game.getGameScene().getDialogTarget().toFront();
            }
        });
        stage.addActor(Level4);
        listButtonLevel.add(Level4);

        //кнопка 5//
        texture = new Texture("level/map_block5.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button5Up = new Sprite(texture);
        Sprite button5Down = new Sprite(texture, 0, 0, 0, 0);
        Level5 = new Button(new SpriteDrawable(button5Up), new SpriteDrawable(button5Down));

        Level5.setPosition(262f, 590f);
        Level5.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(false);
                game.getGameScene().getProgressBarTimer().setVisible(true);
                game.getGameScene().getProgressBarStep().setVisible(false);
                game.getGameScene().getProgressBarScore().setValue(0f);
                game.getGameScene().getProgressBarScore().setMax(6000);
                game.getGameScene().getProgressBarTimer().setValue(0f);
                game.getGameScene().getProgressBarTimer().setMax(355f);
                game.getGameScene().getLevelLabelText().setText("Level 5");
                game.getGameScene().getTimer().setActive(true);
                game.getGameScene().getStep().setActive(false);
                game.getLogic().setScoreNeeded(5000);
                // Same 300 limit as level 8; the dialog gets it through setValueTime below.
                game.getLogic().setTimeLevelNeeded(300);
                game.setCurrentLevel(5);
                game.setScreen(game.getGameScene());
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(false);
                game.getGameScene().getDialogTarget().setActiveTime(true);
                game.getGameScene().getDialogTarget().setValueTime(300);
                game.getGameScene().getDialogTarget().setLevel(5);
                game.getGameScene().getDialogTarget().setScore(5000);
                game.getGameScene().getDialogTarget().setVisible(true);
                game.getGameScene().getDialogTarget().toFront();
            }
        });
        stage.addActor(Level5);
        listButtonLevel.add(Level5);

        //кнопка 6//
        texture = new Texture("level/map_block6.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button6Up = new Sprite(texture);
        Sprite button6Down = new Sprite(texture, 0, 0, 0, 0);
        Level6 = new Button(new SpriteDrawable(button6Up), new SpriteDrawable(button6Down));

        Level6.setPosition(435f, 590f);
        Level6.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(false);
                game.getGameScene().getProgressBarTimer().setVisible(false);
                game.getGameScene().getProgressBarStep().setVisible(true);
                game.getGameScene().getProgressBarScore().setValue(0f);
                game.getGameScene().getProgressBarScore().setMax(6000);
                game.getGameScene().getLevelLabelText().setText("Level 6");
                game.getLogic().setScoreNeeded(5000);
                game.getLogic().setStepNeeded(40);
                // The counter starts at the full allowance, 40, the same number passed to
                // setStepNeeded just above.
                game.getGameScene().getStep().setValue(40);
                game.getGameScene().getProgressBarStep().setMax(47f);
                game.getGameScene().getTimer().setActive(false);
                game.getGameScene().getStep().setActive(true);
                game.setCurrentLevel(6);
                game.setScreen(game.getGameScene());
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(true);
                game.getGameScene().getDialogTarget().setActiveTime(false);
                game.getGameScene().getDialogTarget().setValueStep(40);
                game.getGameScene().getDialogTarget().setLevel(6);
                game.getGameScene().getDialogTarget().setScore(5000);
                game.getGameScene().getDialogTarget().setVisible(true);
                game.getGameScene().getDialogTarget().toFront();
            }
        });
        stage.addActor(Level6);
        listButtonLevel.add(Level6);

        //кнопка 7//
        texture = new Texture("level/map_block7.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button7Up = new Sprite(texture);
        Sprite button7Down = new Sprite(texture, 0, 0, 0, 0);
        Level7 = new Button(new SpriteDrawable(button7Up), new SpriteDrawable(button7Down));

        Level7.setPosition(90f, 423f);
        Level7.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(true);
                game.getGameScene().getProgressBarTimer().setVisible(false);
                game.getGameScene().getProgressBarStep().setVisible(false);
                game.getGameScene().getProgressBarScore().setValue(0f);
                game.getGameScene().getProgressBarScore().setMax(12000);
                game.getGameScene().getLevelLabelText().setText("Level 7");
                // From this level on, the logic and the dialog both receive 10000.
                game.getLogic().setScoreNeeded(10000);
                game.getGameScene().getTimer().setActive(false);
                game.getGameScene().getStep().setActive(false);
                game.setCurrentLevel(7);
                game.setScreen(game.getGameScene());
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(false);
                game.getGameScene().getDialogTarget().setActiveTime(false);
                game.getGameScene().getDialogTarget().setLevel(7);
                game.getGameScene().getDialogTarget().setScore(10000);
                game.getGameScene().getDialogTarget().setVisible(true);
                game.getGameScene().getDialogTarget().toFront();
            }
        });
        stage.addActor(Level7);
        listButtonLevel.add(Level7);

        //кнопка 8//
        texture = new Texture("level/map_block8.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button8Up = new Sprite(texture);
        Sprite button8Down = new Sprite(texture, 0, 0, 0, 0);
        Level8 = new Button(new SpriteDrawable(button8Up), new SpriteDrawable(button8Down));

        Level8.setPosition(262f, 423f);
        Level8.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(false);
                game.getGameScene().getProgressBarTimer().setVisible(true);
                game.getGameScene().getProgressBarStep().setVisible(false);
                game.getGameScene().getProgressBarScore().setValue(0f);
                game.getGameScene().getProgressBarScore().setMax(12000);
                game.getGameScene().getProgressBarTimer().setValue(0f);
                game.getGameScene().getProgressBarTimer().setMax(355f);
                game.getGameScene().getLevelLabelText().setText("Level 8");
                game.getLogic().setTimeLevelNeeded(300);
                game.getGameScene().getTimer().setActive(true);
                game.getGameScene().getStep().setActive(false);
                game.getLogic().setScoreNeeded(10000);
                game.setCurrentLevel(8);
                game.setScreen(game.getGameScene());
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(false);
                game.getGameScene().getDialogTarget().setActiveTime(true);
                game.getGameScene().getDialogTarget().setValueTime(300);
                game.getGameScene().getDialogTarget().setLevel(8);
                game.getGameScene().getDialogTarget().setScore(10000);
                game.getGameScene().getDialogTarget().setVisible(true);
                game.getGameScene().getDialogTarget().toFront();
            }
        });
        stage.addActor(Level8);
        listButtonLevel.add(Level8);

        //кнопка 9//
        texture = new Texture("level/map_block9.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button9Up = new Sprite(texture);
        Sprite button9Down = new Sprite(texture, 0, 0, 0, 0);
        Level9 = new Button(new SpriteDrawable(button9Up), new SpriteDrawable(button9Down));

        Level9.setPosition(435f, 423f);
        Level9.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(false);
                game.getGameScene().getProgressBarTimer().setVisible(false);
                game.getGameScene().getProgressBarStep().setVisible(true);
                game.getGameScene().getProgressBarScore().setValue(0f);
                game.getGameScene().getProgressBarScore().setMax(12000);
                game.getGameScene().getLevelLabelText().setText("Level 9");
                game.getLogic().setScoreNeeded(10000);
                game.getLogic().setStepNeeded(50);
                game.getGameScene().getStep().setValue(50);
                game.getGameScene().getProgressBarStep().setMax(59f);
                game.getGameScene().getTimer().setActive(false);
                game.getGameScene().getStep().setActive(true);
                game.setCurrentLevel(9);
                game.setScreen(game.getGameScene());
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(true);
                game.getGameScene().getDialogTarget().setActiveTime(false);
                game.getGameScene().getDialogTarget().setValueStep(50);
                game.getGameScene().getDialogTarget().setLevel(9);
                game.getGameScene().getDialogTarget().setScore(10000);
                game.getGameScene().getDialogTarget().setVisible(true);
                game.getGameScene().getDialogTarget().toFront();
            }
        });
        stage.addActor(Level9);
        listButtonLevel.add(Level9);

        //кнопка 10//
        texture = new Texture("level/map_block10.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button10Up = new Sprite(texture);
        Sprite button10Down = new Sprite(texture, 0, 0, 0, 0);
        Level10 = new Button(new SpriteDrawable(button10Up), new SpriteDrawable(button10Down));

        Level10.setPosition(90f, 257f);
        Level10.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(true);
                game.getGameScene().getProgressBarTimer().setVisible(false);
                game.getGameScene().getProgressBarStep().setVisible(false);
                game.getGameScene().getProgressBarScore().setValue(0f);
                game.getGameScene().getProgressBarScore().setMax(24000);
                game.getGameScene().getLevelLabelText().setText("Level 10");
                game.getLogic().setScoreNeeded(20000);
                game.getGameScene().getTimer().setActive(false);
                game.getGameScene().getStep().setActive(false);
                game.setCurrentLevel(10);
                game.setScreen(game.getGameScene());
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(false);
                game.getGameScene().getDialogTarget().setActiveTime(false);
                game.getGameScene().getDialogTarget().setLevel(10);
                game.getGameScene().getDialogTarget().setScore(20000);
                game.getGameScene().getDialogTarget().setVisible(true);
                game.getGameScene().getDialogTarget().toFront();
            }
        });
        stage.addActor(Level10);
        listButtonLevel.add(Level10);

        //кнопка 11//
        texture = new Texture("level/map_block11.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button11Up = new Sprite(texture);
        Sprite button11Down = new Sprite(texture, 0, 0, 0, 0);
        Level11 = new Button(new SpriteDrawable(button11Up), new SpriteDrawable(button11Down));

        Level11.setPosition(262f, 257f);
        Level11.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(false);
                game.getGameScene().getProgressBarTimer().setVisible(true);
                game.getGameScene().getProgressBarStep().setVisible(false);
                game.getGameScene().getProgressBarScore().setValue(0f);
                game.getGameScene().getProgressBarScore().setMax(24000);
                game.getGameScene().getProgressBarTimer().setValue(0f);
                game.getGameScene().getProgressBarTimer().setMax(715f);
                game.getGameScene().getLevelLabelText().setText("Level 11");
                game.getLogic().setScoreNeeded(20000);
                game.getLogic().setTimeLevelNeeded(600);
                game.getGameScene().getTimer().setActive(true);
                game.getGameScene().getStep().setActive(false);
                game.setCurrentLevel(11);
                game.setScreen(game.getGameScene());
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(false);
                game.getGameScene().getDialogTarget().setActiveTime(true);
                game.getGameScene().getDialogTarget().setValueTime(600);
                game.getGameScene().getDialogTarget().setLevel(11);
                game.getGameScene().getDialogTarget().setScore(20000);
                game.getGameScene().getDialogTarget().setVisible(true);
                game.getGameScene().getDialogTarget().toFront();
            }
        });
        stage.addActor(Level11);
        listButtonLevel.add(Level11);

        //кнопка 12//
        texture = new Texture("level/map_block12.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite button12Up = new Sprite(texture);
        Sprite button12Down = new Sprite(texture, 0, 0, 0, 0);
        Level12 = new Button(new SpriteDrawable(button12Up), new SpriteDrawable(button12Down));

        Level12.setPosition(435f, 257f);
        Level12.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.isMusicEnable()) {
                    game.getClickButtonSound().play();
                }
                //загрузка уровня//
                game.getGameScene().getEmptyProgressBar().setVisible(false);
                game.getGameScene().getProgressBarTimer().setVisible(false);
                game.getGameScene().getProgressBarStep().setVisible(true);
                game.getGameScene().getProgressBarScore().setValue(0f);
                game.getGameScene().getProgressBarScore().setMax(24000);
                game.getGameScene().getLevelLabelText().setText("Level 12");
                game.getLogic().setScoreNeeded(20000);
                game.getLogic().setStepNeeded(70);
                game.getGameScene().getStep().setValue(70);
                game.getGameScene().getProgressBarStep().setMax(83f);
                // The level number, counters and targets are all written before setScreen, as in
                // every other active handler.
                game.setCurrentLevel(12);
                game.getGameScene().getTimer().setActive(false);
                game.getGameScene().getStep().setActive(true);
                game.setScreen(game.getGameScene());
                game.setPaused(true);

                //информация о данном уровне//
                game.getGameScene().getDialogTarget().setActiveStep(true);
                game.getGameScene().getDialogTarget().setActiveTime(false);
                game.getGameScene().getDialogTarget().setValueStep(70);
                game.getGameScene().getDialogTarget().setLevel(12);
                game.getGameScene().getDialogTarget().setScore(20000);
                game.getGameScene().getDialogTarget().setVisible(true);
                game.getGameScene().getDialogTarget().toFront();
            }
        });
        stage.addActor(Level12);
        listButtonLevel.add(Level12);

        // Every active button starts hidden, so only the grey buttons respond to taps until show()
        // runs; hidden actors are neither drawn nor hit-tested.
        for(Button button:listButtonLevel){
            button.setVisible(false);
        }

//Пометка пройденных уровне//
        //уровень 1//
        texture = new Texture("level/mark_complete.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite spriteComplete = new Sprite(texture);
        // The up and down states use the same drawable, so pressing a mark changes nothing on
        // screen.
        complete1 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        // Each mark is shifted from its level button by 18 to the right and about 35 down. Level
        // 1's (90, 755) becomes (108, 720), and the mark rows are y 720, 554, 388 and 222.
        complete1.setPosition(108f, 720f);
        complete1.toFront();
        // Added after all the level buttons, so the mark draws over the button it overlaps.
        stage.addActor(complete1);
        listCompleteButton.add(complete1);
        //уровень 2//
        complete2 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        complete2.setPosition(280f, 720f);
        complete2.toFront();
        stage.addActor(complete2);
        listCompleteButton.add(complete2);
        //уровень 3//
        complete3 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        complete3.setPosition(453f, 720f);
        complete3.toFront();
        stage.addActor(complete3);
        listCompleteButton.add(complete3);
        //уровень 4//
        complete4 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        complete4.setPosition(108f, 554f);
        complete4.toFront();
        stage.addActor(complete4);
        listCompleteButton.add(complete4);
        //уровень 5//
        complete5 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        complete5.setPosition(280f, 554f);
        complete5.toFront();
        stage.addActor(complete5);
        listCompleteButton.add(complete5);
        //уровень 6//
        complete6 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        complete6.setPosition(453f, 554f);
        complete6.toFront();
        stage.addActor(complete6);
        listCompleteButton.add(complete6);
        //уровень 7//
        complete7 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        complete7.setPosition(108f, 388f);
        complete7.toFront();
        stage.addActor(complete7);
        listCompleteButton.add(complete7);
        //уровень 8//
        complete8 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        complete8.setPosition(280f, 388f);
        complete8.toFront();
        stage.addActor(complete8);
        listCompleteButton.add(complete8);
        //уровень 9//
        complete9 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        complete9.setPosition(453f, 388f);
        complete9.toFront();
        stage.addActor(complete9);
        listCompleteButton.add(complete9);
        //уровень 10//
        complete10 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        complete10.setPosition(108f, 222f);
        complete10.toFront();
        stage.addActor(complete10);
        listCompleteButton.add(complete10);
        //уровень 11//
        complete11 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        complete11.setPosition(280f, 222f);
        complete11.toFront();
        stage.addActor(complete11);
        listCompleteButton.add(complete11);
        //уровень 12//
        complete12 = new Button(new SpriteDrawable(spriteComplete), new SpriteDrawable(spriteComplete));

        complete12.setPosition(453f, 222f);
        complete12.toFront();
        stage.addActor(complete12);
        listCompleteButton.add(complete12);
        
        // Hidden until show() reaches a level below the current one.
        for(Button button:listCompleteButton){
            button.setVisible(false);
        }

//Пометка уровня, на котором находится игрок//
        //уровень 1//
        texture = new Texture("level/mark_play.png");
        // The run marks use one shared sprite and take the same twelve positions as the complete
        // marks.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite spriteRun = new Sprite(texture);
        run1 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        // Same coordinates as complete1; the two marks overlap exactly, and show() chooses between
        // them for each slot.
        run1.setPosition(108f, 720f);
        run1.toFront();
        stage.addActor(run1);
        listRunButton.add(run1);
        //уровень 2//
        run2 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        run2.setPosition(280f, 720f);
        run2.toFront();
        // Added after the complete marks, so if both are ever visible in one slot, the run mark
        // draws on top.
        stage.addActor(run2);
        listRunButton.add(run2);
        //уровень 3//
        run3 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        run3.setPosition(453f, 720f);
        run3.toFront();
        stage.addActor(run3);
        listRunButton.add(run3);
        //уровень 4//
        run4 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        run4.setPosition(108f, 554f);
        run4.toFront();
        stage.addActor(run4);
        listRunButton.add(run4);
        //уровень 5//
        run5 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        run5.setPosition(280f, 554f);
        run5.toFront();
        stage.addActor(run5);
        listRunButton.add(run5);
        //уровень 6//
        run6 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        run6.setPosition(453f, 554f);
        run6.toFront();
        stage.addActor(run6);
        listRunButton.add(run6);
        //уровень 7//
        run7 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        run7.setPosition(108f, 388f);
        run7.toFront();
        stage.addActor(run7);
        listRunButton.add(run7);
        //уровень 8//
        run8 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        run8.setPosition(280f, 388f);
        run8.toFront();
        stage.addActor(run8);
        listRunButton.add(run8);
        //уровень 9//
        run9 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        run9.setPosition(453f, 388f);
        run9.toFront();
        stage.addActor(run9);
        listRunButton.add(run9);
        //уровень 10//
        run10 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        run10.setPosition(108f, 222f);
        run10.toFront();
        stage.addActor(run10);
        listRunButton.add(run10);
        //уровень 11//
        run11 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        run11.setPosition(280f, 222f);
        run11.toFront();
        stage.addActor(run11);
        listRunButton.add(run11);
        //уровень 12//
        run12 = new Button(new SpriteDrawable(spriteRun), new SpriteDrawable(spriteRun));

        run12.setPosition(453f, 222f);
        run12.toFront();
        stage.addActor(run12);
        listRunButton.add(run12);

        // Hidden until show() picks the level currently being played.
        for(Button button:listRunButton){
            button.setVisible(false);
        }
//Пометка закрытых уровней//
        //уровень 1//
        texture = new Texture("level/mark_locked.png");
        // The lock marks use one shared sprite at the same twelve positions, and are added last,
        // so they draw above every other actor in their slot.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Sprite spriteLock = new Sprite(texture);
        lock1 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        // Same position as complete1 and run1. There is no hiding loop for this list, so this mark
        // is visible from construction.
        lock1.setPosition(108f, 720f);
        lock1.toFront();
        stage.addActor(lock1);
        listLockButton.add(lock1);
        //уровень 2//
        lock2 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        lock2.setPosition(280f, 720f);
        lock2.toFront();
        stage.addActor(lock2);
        listLockButton.add(lock2);
        //уровень 3//
        lock3 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        lock3.setPosition(453f, 720f);
        lock3.toFront();
        stage.addActor(lock3);
        listLockButton.add(lock3);
        //уровень 4//
        lock4 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        lock4.setPosition(108f, 554f);
        lock4.toFront();
        stage.addActor(lock4);
        listLockButton.add(lock4);
        //уровень 5//
        lock5 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        lock5.setPosition(280f, 554f);
        lock5.toFront();
        stage.addActor(lock5);
        listLockButton.add(lock5);
        //уровень 6//
        lock6 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        lock6.setPosition(453f, 554f);
        lock6.toFront();
        stage.addActor(lock6);
        listLockButton.add(lock6);
        //уровень 7//
        lock7 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        lock7.setPosition(108f, 388f);
        lock7.toFront();
        stage.addActor(lock7);
        listLockButton.add(lock7);
        //уровень 8//
        lock8 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        lock8.setPosition(280f, 388f);
        lock8.toFront();
        stage.addActor(lock8);
        listLockButton.add(lock8);
        //уровень 9//
        lock9 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        lock9.setPosition(453f, 388f);
        lock9.toFront();
        stage.addActor(lock9);
        listLockButton.add(lock9);
        //уровень 10//
        lock10 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        lock10.setPosition(108f, 222f);
        lock10.toFront();
        stage.addActor(lock10);
        listLockButton.add(lock10);
        //уровень 11//
        lock11 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        lock11.setPosition(280f, 222f);
        lock11.toFront();
        stage.addActor(lock11);
        listLockButton.add(lock11);
        //уровень 12//
        lock12 = new Button(new SpriteDrawable(spriteLock), new SpriteDrawable(spriteLock));

        lock12.setPosition(453f, 222f);
        lock12.toFront();
        stage.addActor(lock12);
        // With this add, the lock list holds all twelve slots in level order; every one stays
        // visible until show() clears it.
        listLockButton.add(lock12);

    }

    /**
     * Runs each time this screen becomes the current one. It installs the stage as the input
     * processor and reveals the unlocked levels according to the game's level count.
     */
    @Override
    public void show(){
        // Input goes to one global processor, which any other screen can replace. Setting it on
        // every show is what lets the map buttons receive taps again.
        Gdx.input.setInputProcessor(stage);
        // getLevel() is the number of unlocked levels. The loop stops at the end of these
        // twelve-entry lists, so after the last level (13) all twelve show as complete. With
        // 0 the loop does nothing, so every slot keeps its grey button and lock mark. With 3,
        // levels 1 and 2 get the complete mark, level 3 gets the run mark, and levels 4 to 12 stay
        // grey and locked.
        for(int i=0;i<game.getLevel() && i<listButtonLevel.size();i++){
            // An unlocked slot trades its grey button for the active one, which is the button that
            // loads the level.
            listButtonLevelGrey.get(i).setVisible(false);
            listButtonLevel.get(i).setVisible(true);
            // The run mark is cleared first, so a slot that was current on an earlier show and has
            // since been passed keeps only its complete mark.
            listRunButton.get(i).setVisible(false);
            // Clears the lock for every unlocked slot; slots at or above getLevel() are not
            // visited and keep their lock.
            listLockButton.get(i).setVisible(false);
            if(i==game.getLevel()-1) {
                listRunButton.get(i).setVisible(true);
            }
            else{
                // show() only ever turns a complete mark on; no path here turns one off.
                listCompleteButton.get(i).setVisible(true);
            }
        }
    }

    /**
     * Each frame clears to opaque black, sets up alpha blending, then lets the stage update and
     * draw. The actors are advanced by Gdx.graphics.getDeltaTime().
     */
    @Override
    public void render(float delta) {

        // Alpha is 1, so the cleared frame is fully opaque black wherever no actor draws.
        Gdx.gl20.glClearColor(0,0,0,1);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl20.glEnable(GL20.GL_TEXTURE_2D);
        // Blending must be on so the transparent areas of the PNG marks and buttons let the actors
        // below show through.
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // Standard alpha blending: each source pixel is weighted by its alpha, and the pixel
        // already there by one minus that alpha.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);


        // These filter settings apply to whichever 2D texture is bound when they run.
        Gdx.gl20.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
        Gdx.gl20.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_LINEAR);
        batch.enableBlending();
        // act runs before draw, so actions started during this frame's update are drawn in the
        // same frame.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    /**
     * Passes the new window size to the game's shared viewport, which this stage draws through.
     */
    @Override
    public void resize(int width, int height) {
        // The two-argument update leaves the camera uncentred, the same as passing false for that
        // flag.
        game.getViewport().update(width,height);
    }

    /**
     * No state to save when the app is paused.
     */
    @Override
    public void pause() {

    }

    /**
     * Nothing to restore on resume; visibility set by the last show() is still in place.
     */
    @Override
    public void resume() {

    }

    /**
     * Nothing is undone on hide. Visibility set in show() carries over to the next show(), which
     * only adds to it.
     */
    @Override
    public void hide() {

    }

    /**
     * Frees this screen's stage.
     */
    @Override
    public void dispose() {
        // A Stage built from a viewport alone creates and owns its own SpriteBatch, and disposing
        // the stage disposes that batch too.
        stage.dispose();
    }
}
