/*
 * The application root: create builds the fixed 640x960 viewport, the shared Logic, the sprite
 * batch, looping music and two sound effects, then the four scenes, and opens the main menu.
 * Scenes and actors reach shared state through the getters, including the batch, viewport, sounds,
 * pause and music flags, and the level counters. Progress is kept as a single integer in a local
 * file: readFileLevel loads it into level and saveFileScore writes level back.
 */
package com.dorlaro;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorlaro.logic.Logic;
import com.dorlaro.scenes.GameScene;
import com.dorlaro.scenes.HelpScene;
import com.dorlaro.scenes.MainMenuScene;
import com.dorlaro.scenes.MapScene;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class Game extends com.badlogic.gdx.Game {
	
	/**
	 * Virtual resolution; the FitViewport scales this to the screen keeping its aspect ratio.
	 */
	private final int CAMERA_WIDTH = 640;
	private final int CAMERA_HEIGHT = 960;

	/**
	 * level is the value read from and written to the progress file; currentLevel is a separate
	 * value set through setCurrentLevel.
	 */
	private int level = 1;
	private int currentLevel = 1;
	
	
	private boolean musicEnable = true;
	private boolean paused = false;
	private Music backgroundMusic;
	private Sound clickButtonSound;
	private Sound clearActionSound;

	// scenes
	private MainMenuScene mainMenuScene;
	private GameScene gameScene;
	private HelpScene helpScene;
	private MapScene mapScene;
	private SpriteBatch batch;
	private Camera camera;
	private Viewport viewport;
	
	private Logic logic;
	
	/**
	 * Stays null when the no-argument constructor is used, so callers of getActivityRequestHandler
	 * get null in that case.
	 */
	private ActivityRequestHandler activityRequestHandler;
	
	
	// constructor without an activity request handler
    public Game() {
    }
	
	public Game(ActivityRequestHandler activityRequestHandler){
		this.activityRequestHandler = activityRequestHandler;
	}

	public ActivityRequestHandler getActivityRequestHandler() {
		return activityRequestHandler;
	}
	
	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}
	
	public Music getBackgroundMusic() {
		return backgroundMusic;
	}

	public Sound getClickButtonSound() {
		return clickButtonSound;
	}

	public boolean isMusicEnable() {
		return musicEnable;
	}
	
	public Sound getClearActionSound() {
		return clearActionSound;
	}
	
	public void setMusicEnable(boolean musicEnable) {
		this.musicEnable = musicEnable;
	}

	@Override
	public void create() {
		// fixe viewport and camera
        camera = new OrthographicCamera();
        // The camera is passed in so the viewport drives its projection for this 640x960 world.
        viewport = new FitViewport(CAMERA_WIDTH, CAMERA_HEIGHT,camera);
		// Logic is built before the scenes, which all receive this Game in their constructors.
		logic = new Logic(this);
		// create batch
		batch = new SpriteBatch();
		// create music
		if (Gdx.app.getType() == Application.ApplicationType.iOS) 
			backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("backgroundMusic.mp3"));
		else 
			backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("backgroundMusic.ogg"));
		
		// Music loops at 40% volume and starts as soon as the game is created.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.4f);
		backgroundMusic.play();
		
		// create sound
		if (Gdx.app.getType() == Application.ApplicationType.iOS) 
			clickButtonSound = Gdx.audio.newSound(Gdx.files.internal("click.mp3"));
		else 
			clickButtonSound = Gdx.audio.newSound(Gdx.files.internal("click.ogg"));
		
		// iOS loads the mp3 assets, every other platform the ogg ones.
		if (Gdx.app.getType() == Application.ApplicationType.iOS) 
			clearActionSound = Gdx.audio.newSound(Gdx.files.internal("clear.mp3"));
		else 
			clearActionSound = Gdx.audio.newSound(Gdx.files.internal("clear.ogg"));
		
		//create scenes
		mainMenuScene = new MainMenuScene(this);
		// Each scene is created once here and the same instance is handed out by its getter.
		gameScene = new GameScene(this);
		helpScene = new HelpScene(this);
		mapScene = new MapScene(this);
		
		// The main menu is the first screen shown.
		setScreen(mainMenuScene);
		
	}

	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	/**
	 * Reads the saved level from the app's local storage; a missing file is first created holding
	 * 1.
	 */
	public int readFileLevel() {
		 FileHandle bestLevelFile = Gdx.files.local("highscore.txt");
		 try {
			 if (!bestLevelFile.exists()){
				 BufferedWriter bw = new BufferedWriter(new FileWriter(bestLevelFile.file()));
				 bw.write(String.valueOf(1));
				 bw.close();
			}
			BufferedReader br = new BufferedReader(new FileReader(bestLevelFile.file()));
			int level;
			try {
				// An empty file makes readLine return null, and parseInt then throws
				// NumberFormatException, which the catch below handles.
				level = Integer.parseInt(br.readLine());
			} finally {
				br.close();
			}
			// reset an out-of-range level to the first one
			if (level > 12 || level == 0){
				level = 1;
				BufferedWriter bw = new BufferedWriter(new FileWriter(bestLevelFile.file()));
				bw.write(String.valueOf(level));
				bw.close();
			}
			setLevel(level);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// This is the field set by setLevel above. After an IO error, or an empty or non-numeric
		// file, it keeps its previous value.
		return level;
	}
	
	
	/**
	 * Overwrites the progress file with the level field, not currentLevel.
	 */
	public void saveFileScore() {
        FileHandle bestLevelFile = Gdx.files.local("highscore.txt");
		try{
			BufferedWriter bw = new BufferedWriter(new FileWriter(bestLevelFile.file()));
			bw.write(String.valueOf(level));
			bw.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public MainMenuScene getMainMenuScene() {
		return mainMenuScene;
	}

	public MapScene getMapScene() {
		return mapScene;
	}
	
	public GameScene getGameScene() {
		return gameScene;
	}

	public HelpScene getHelpScene() {
		return helpScene;
	}

	public SpriteBatch getBatch() {
		return batch;
	}

	/**
	 * Exposes the virtual height so screens can place actors against the same 960 px world.
	 */
	public int getCAMERA_HEIGHT() {
		return CAMERA_HEIGHT;
	}

	public Logic getLogic() {
		return logic;
	}

	public Viewport getViewport() {
		return viewport;
	}
	
	/**
	 * Read by TimerLabel to pick the offset it adds before updating the timer bar.
	 */
	public int getCurrentLevel() {
		return currentLevel;
	}
	
	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}
	
}
