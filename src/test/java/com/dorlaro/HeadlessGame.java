/*
 * A headless libGDX application is set up once per JVM. Before each test, the static Gdx graphics,
 * GL, input and audio are replaced with mocks and a new Game is created. The helpers then act as a
 * player: tap converts world coordinates to screen coordinates for the stage the game last made
 * the input processor, while imageAt, textAt, texts and fillWidth read back what is shown. put,
 * clearAPair and tapCell shape and use the 9 by 7 board, where cell (row, col) sits at x 15 +
 * 90·col and y 710 − 85·row.
 */
package com.dorlaro;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dorlaro.actors.Digit;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.mockito.ArgumentCaptor;

/**
 * The shared base of the tests: the real Game after create(), on the headless backend with a mocked
 * GL and a 640x960 screen, so screen and world positions match. Touches go through the stage that
 * the current screen made the input processor.
 */
public abstract class HeadlessGame {

	protected Game game;
	/**
	 * A mock, so tests can verify which showAdMob calls the game made.
	 */
	protected ActivityRequestHandler ads = mock(ActivityRequestHandler.class);
	protected Music music = mock(Music.class);
	protected InputProcessor input;
	/**
	 * Returned by the mocked getDeltaTime, so each render(delta) call chooses how much time its
	 * frame covers.
	 */
	protected float delta = 0;
	private Texture digitTexture;

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the backend's own loop from rendering, so frames happen only when
		// a test calls render.
		config.updatesPerSecond = -1;
		// The empty adapter only brings up Gdx.app and Gdx.files; the Game under test is not its
		// listener and is driven by hand.
		new HeadlessApplication(new ApplicationAdapter() {}, config);
	}

	@BeforeEach
	void createGame() {
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return 640; }
			@Override public int getHeight() { return 960; }
			@Override public int getBackBufferWidth() { return 640; }
			@Override public int getBackBufferHeight() { return 960; }
			@Override public float getDeltaTime() { return delta; }
		};
		GL20 gl = mock(GL20.class);
		// Non-zero shader and program handles, together with the success statuses below, let
		// batches build their shaders against the mocked GL.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 only for GL_COMPILE_STATUS and 0 for any other query, such as an info-log
		// length.
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, i.<Integer>getArgument(1) == GL20.GL_COMPILE_STATUS ? 1 : 0))
				.when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, i.<Integer>getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0))
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.input = mock(Input.class);
		// Captures the processor each screen installs, so stage() always returns the current
		// screen's stage.
		doAnswer(i -> input = i.getArgument(0)).when(Gdx.input).setInputProcessor(any());
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newMusic(any())).thenReturn(music);
		// Each newSound call gets its own mock, so the click and clear sounds can be verified
		// apart.
		when(Gdx.audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
		// Deleted so that every test starts with no saved best level.
		Gdx.files.local("highscore.txt").delete();

		game = new Game(ads);
		// Called by hand, since the headless application never calls create on this Game.
		game.create();
	}

	protected Stage stage() {
		// Valid only while the current screen has installed a Stage as its input processor.
		return (Stage) input;
	}

	/** A touch down and up at a world position, through the current screen's stage. */
	protected void tap(float x, float y) {
		// Screen y grows downwards, so with 640x960 on both sides, world (315, 230) becomes screen
		// (315, 730).
		Vector2 screen = stage().stageToScreenCoordinates(new Vector2(x, y));
		// The coordinates are truncated to int, and pointer 0 with the left button stands in for a
		// single finger.
		stage().touchDown((int) screen.x, (int) screen.y, 0, Input.Buttons.LEFT);
		stage().touchUp((int) screen.x, (int) screen.y, 0, Input.Buttons.LEFT);
	}

	/** The image file of the visible button at a world position, or null. */
	protected String imageAt(float x, float y) {
		// With touchable set to true, hidden and untouchable actors are skipped.
		Actor hit = stage().hit(x, y, true);
		if (!(hit instanceof Button)) return null;
		// This works only for a button whose up drawable is a SpriteDrawable over a texture loaded
		// from a file.
		Texture texture = ((SpriteDrawable) ((Button) hit).getStyle().up).getSprite().getTexture();
		return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
	}

	/** The text of the label at a world position, such as the score at (480, 865). */
	protected String textAt(float x, float y) {
		// Throws if the hit actor is not a Label or if nothing is hit.
		return ((Label) stage().hit(x, y, true)).getText().toString();
	}

	protected void render(float delta) {
		this.delta = delta;
		game.render();
	}

	protected void writeBest(int level) {
		Gdx.files.local("highscore.txt").writeString(String.valueOf(level), false);
	}

	/** Makes the level the best one, then main menu play and its block on the map: the target dialog opens. */
	protected void chooseLevel(int level) {
		writeBest(level);
		tap(315, 230);
		// The same block grid as GameTest's blockAt.
		tap(new float[] {147, 319, 492}[(level - 1) % 3], new float[] {812, 647, 480, 314}[(level - 1) / 3]);
	}

	/** Chooses the level and presses the target dialog's play button. */
	protected void playLevel(int level) {
		chooseLevel(level);
		// (320, 285) is the target dialog's play button, and the zero-time frame runs the scene
		// once without moving the clock.
		tap(320, 285);
		render(0);
	}

	/** Puts a digit of this value at a board cell, with the row and column marks asked for. */
	protected Digit put(int row, int col, int value, boolean removeRow, boolean removeCol) {
		// Loaded once per test instance and shared by every digit that test puts.
		if (digitTexture == null) digitTexture = new Texture("digits/0.png");
		Digit digit;
		do {
			// The Digit constructor decides the row and column marks itself, so digits are built
			// until one carries the marks asked for.
			digit = new Digit(digitTexture, value, game.getLogic(), 15 + col * 90, 710 - row * 85, 100, 100, row, col);
		} while (digit.isRemoveRow() != removeRow || digit.isRemoveCol() != removeCol);
		Digit old = game.getLogic().getGameMatrix()[row][col];
		// Removed from its stage, so the replaced digit stops drawing and taking touches.
		if (old != null) old.remove();
		game.getLogic().getGameMatrix()[row][col] = digit;
		// Added to the game stage so the new digit draws and receives taps.
		game.getGameScene().getStage().addActor(digit);
		return digit;
	}

	protected Digit put(int row, int col, int value) {
		return put(row, col, value, false, false);
	}

	/** Puts a 3 and a 7 side by side at the bottom left and taps both. */
	protected void clearAPair() {
		// Row 8 is the bottom row, and column 0 is the left edge.
		put(8, 0, 3);
		put(8, 1, 7);
		render(0);
		tapCell(8, 0);
		tapCell(8, 1);
	}

	/** Taps a board cell's centre; digits take touches once drawn. */
	protected void tapCell(int row, int col) {
		// Adds half of the 100-unit digit size; for example, cell (8, 1) is tapped at (155, 80).
		tap(15 + col * 90 + 50, 710 - row * 85 + 50);
	}

	/** The width of a progress bar's fill as it draws it. */
	protected int fillWidth(Actor bar) {
		Batch batch = mock(Batch.class);
		// The mock batch records the draw call with no GL work behind it.
		bar.draw(batch, 1);
		ArgumentCaptor<Integer> width = ArgumentCaptor.forClass(Integer.class);
		// Matches only the overload with source x and y both 0 and captures the source width;
		// verify also requires exactly one such call.
		verify(batch).draw(any(Texture.class), anyFloat(), anyFloat(), eq(0), eq(0), width.capture(), anyInt());
		return width.getValue();
	}

	/** The texts of the visible labels in a group, such as a dialog. */
	protected List<String> texts(Group group) {
		List<String> texts = new ArrayList<>();
		for (Actor actor : group.getChildren())
			if (actor instanceof Label && actor.isVisible()) texts.add(((Label) actor).getText().toString());
		return texts;
	}
}
