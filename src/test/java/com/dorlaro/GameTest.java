/*
 * Each test drives the real game from a fresh create() through taps at world positions, then
 * checks the current screen, the button images, the sounds and the saved best-level file. The map
 * is a grid of 3 columns and 4 rows: blockAt and markAt turn a level number into the centre of its
 * block or its mark, and the image path found there tells the level's state.
 */
package com.dorlaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.dorlaro.actors.Digit;
import com.dorlaro.scenes.GameScene;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

/** Jobs 1 to 8 of the main menu and the map, and the best-level file they read. */
class GameTest extends HeadlessGame {

	private String blockAt(int level) {
		// Column from (level-1)%3 and row from (level-1)/3; for example, level 5 gives 4%3=1 → x
		// 319 and 4/3=1 → y 647.
		return imageAt(new float[] {147, 319, 492}[(level - 1) % 3], new float[] {812, 647, 480, 314}[(level - 1) / 3]);
	}

	private String markAt(int level) {
		// The same grid taken at each block's mark; for example, level 12 gives 11%3=2 → x 493 and
		// 11/3=3 → y 237.
		return imageAt(new float[] {148, 320, 493}[(level - 1) % 3], new float[] {735, 569, 403, 237}[(level - 1) / 3]);
	}

	@Test
	void startOpensTheMainMenuWithEverySceneAndPlaysMusic() {
		assertSame(game.getMainMenuScene(), game.getScreen());
		assertEquals("buttons/btn_continue.png", imageAt(315, 230));
		// create builds every scene up front, not on first use.
		assertTrue(game.getMapScene() != null && game.getGameScene() != null && game.getHelpScene() != null);
		verify(music).play();
		ArgumentCaptor<FileHandle> files = ArgumentCaptor.forClass(FileHandle.class);
		verify(Gdx.audio).newMusic(files.capture());
		// The captor collects files in call order, so the music comes first, followed by the two
		// sounds.
		verify(Gdx.audio, times(2)).newSound(files.capture());
		assertEquals(List.of("backgroundMusic.ogg", "click.ogg", "clear.ogg"), files.getAllValues().stream().map(FileHandle::path).toList());
		// Checks that each asset really exists among the internal files, not just that its name
		// matches.
		assertTrue(files.getAllValues().stream().allMatch(FileHandle::exists));
	}

	@Test
	void playOpensTheMapWithLevelsBelowTheBestCompleteAndTheRestLocked() {
		// Written before the map opens, and the lock states below depend on it, so the map reads
		// this best level.
		writeBest(3);
		tap(315, 230);
		assertSame(game.getMapScene(), game.getScreen());
		for (int level = 1; level <= 12; level++) {
			// Levels up to the best use map_blockN.png and later ones use the -1 image; for
			// example, level 4 gives level/map_block4-1.png.
			assertEquals("level/map_block" + level + (level <= 3 ? "" : "-1") + ".png", blockAt(level));
			assertEquals(level < 3 ? "level/mark_complete.png" : level == 3 ? "level/mark_play.png" : "level/mark_locked.png", markAt(level));
		}
	}

	@Test
	void helpOpensTheHelpScreenAndItsButtonReturns() {
		// (465, 90) is the main menu's help button.
		tap(465, 90);
		assertSame(game.getHelpScene(), game.getScreen());
		tap(318, 95);
		assertSame(game.getMainMenuScene(), game.getScreen());
		// Two clicks: the menu's help button and the help screen's home button.
		verify(game.getClickButtonSound(), times(2)).play();
	}

	@Test
	void soundButtonsStopAndStartMusicAndStayInStep() {
		// (315, 90) is the main menu's sound button.
		tap(315, 90);
		verify(music).stop();
		assertEquals("buttons/btn_music-off.png", imageAt(315, 90));
		GameScene scene = game.getGameScene();
		// The game scene's music buttons follow the same setting before the level is even played.
		assertTrue(scene.getButtonMusicOff().isVisible() && !scene.getButtonMusicOn().isVisible());

		playLevel(1);
		// The pause button opens the pause dialog, whose button at (240, 260) turns music back on.
		tap(320, 890);
		tap(240, 260);
		// Two plays: one from create and one on re-enabling.
		verify(music, times(2)).play();
		assertTrue(game.isMusicEnable() && game.getMainMenuScene().getButtonSound().isVisible());
		// Only the first tap, made while music was on, clicked.
		verify(game.getClickButtonSound()).play();
	}

	@Test
	void quitExitsTheApplication() {
		Application app = Gdx.app;
		// Gdx.app is a static field shared by every test, so the finally block puts the original
		// back.
		Gdx.app = spy(app);
		try {
			tap(165, 90);
			verify(Gdx.app).exit();
		} finally {
			Gdx.app = app;
		}
	}

	@Test
	void mapHomeReturnsToTheMainMenu() {
		tap(315, 230);
		tap(318, 95);
		assertSame(game.getMainMenuScene(), game.getScreen());
	}

	@Test
	void aLockedLevelOnlyClicks() {
		tap(315, 230);
		// With no saved file the best level is 1, so level 2's block at (319, 812) is locked.
		tap(319, 812);
		assertSame(game.getMapScene(), game.getScreen());
		// Clicks come from the play button and from the locked block.
		verify(game.getClickButtonSound(), times(2)).play();
	}

	@Test
	void choosingALevelWithoutLimitsOpensTheTargetDialogOnAFreshBoard() {
		// Kept in order to prove that choosing a level deals a new board.
		Digit before = game.getLogic().getGameMatrix()[0][0];
		chooseLevel(1);
		GameScene scene = game.getGameScene();
		assertSame(scene, game.getScreen());
		// The game stays paused while the target dialog is open.
		assertTrue(game.isPaused() && scene.getDialogTarget().isVisible());
		assertEquals(List.of("Level 1", "5000 pts"), texts(scene.getDialogTarget()));
		assertTrue(scene.getEmptyProgressBar().isVisible());
		assertFalse(scene.getProgressBarTimer().isVisible() || scene.getProgressBarStep().isVisible());
		assertNotSame(before, game.getLogic().getGameMatrix()[0][0]);
	}

	@Test
	void readFileLevelResetsZeroAndAboveTwelveAndSaveWritesTheBest() {
		// The file was deleted before the test, so this first read creates it holding "1".
		FileHandle file = Gdx.files.local("highscore.txt");
		assertEquals(1, game.readFileLevel());
		assertEquals("1", file.readString());
		// Both out-of-range values, 0 and 13, are read as 1 and written back as "1".
		for (String stored : new String[] {"0", "13"}) {
			file.writeString(stored, false);
			assertEquals(1, game.readFileLevel());
			assertEquals("1", file.readString());
		}
		// A negative value such as -2 is returned unchanged and not reset.
		file.writeString("-2", false);
		assertEquals(-2, game.readFileLevel());
		game.setLevel(7);
		game.saveFileScore();
		assertEquals("7", file.readString());
		// An empty file, as an interrupted write leaves it, keeps the level read before.
		file.writeString("", false);
		assertEquals(7, game.readFileLevel());
	}

	@Test
	void formatScoreGroupsDigitsInThrees() {
		// Spaces separate groups of three from the right; 999 needs none.
		assertEquals("1 234 567", Utils.formatScore(1234567));
		assertEquals("999", Utils.formatScore(999));
		assertEquals("1 000", Utils.formatScore(1000));
	}
}
