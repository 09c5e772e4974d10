/*
 * Drives the game screen's dialogs through taps at their button positions and frames of chosen
 * length, checking pause state, the clock, redeals, saved progress and the map's marks. The
 * dialogs share positions: (530, 350) replays and (110, 350) leaves, while the pause button sits
 * at (320, 890).
 */
package com.dorlaro.scenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorlaro.HeadlessGame;
import com.dorlaro.actors.Digit;

import org.junit.jupiter.api.Test;

/** Jobs 9 and 13 to 17 on the game screen and its dialogs. */
class GameSceneTest extends HeadlessGame {

	/**
	 * A board of nines has no move, and the frame lets the game notice that.
	 */
	private void fillWithNines() {
		for (int row = 0; row < 9; row++)
			for (int col = 0; col < 7; col++)
				put(row, col, 9);
		render(0);
	}

	private boolean completeDialogShown() {
		// The complete dialog is recognized by its continue button at (320, 230).
		return "buttons/btn_continue.png".equals(imageAt(320, 230));
	}

	@Test
	void theTargetDialogsPlayButtonStartsTheClock() {
		chooseLevel(2);
		tap(320, 285);
		assertFalse(game.getGameScene().getDialogTarget().isVisible() || game.isPaused());
		render(1);
		// The clock starts at 180 on level 2, so a 1 s frame leaves 179.
		assertEquals(179, game.getLogic().getTimeLevel(), 0.001);
	}

	@Test
	void aFullBoardWithNoChainOfTenEndsTheGame() {
		playLevel(1);
		fillWithNines();
		assertTrue(game.getGameScene().getDialogGameOver().isVisible() && game.isPaused());
	}

	@Test
	void reachingTheTargetCompletesTheLevelAndUnlocksTheNextOnlyFromTheBest() {
		playLevel(1);
		// Lowered to 2 so that one cleared pair completes the level.
		game.getLogic().setScoreNeeded(2);
		clearAPair();
		render(0);
		assertTrue(completeDialogShown() && game.isPaused());
		// Completing the best level raises it to 2 and saves "2".
		assertEquals(2, game.getLevel());
		assertEquals("2", Gdx.files.local("highscore.txt").readString());

		Digit dealt = game.getLogic().getGameMatrix()[8][0];
		tap(530, 350);
		assertFalse(completeDialogShown() || game.isPaused());
		// Replay deals a new board for the same level.
		assertNotSame(dealt, game.getLogic().getGameMatrix()[8][0]);
		clearAPair();
		render(0);
		assertTrue(completeDialogShown());
		// Completing level 1 again, now below the best, does not raise the level.
		assertEquals(2, game.getLevel());

		tap(110, 350);
		assertSame(game.getMapScene(), game.getScreen());
		// Level 2's mark shows play and level 1's shows complete.
		assertEquals("level/mark_play.png", imageAt(320, 735));
		assertEquals("level/mark_complete.png", imageAt(148, 735));
	}

	@Test
	void finishingLevelTwelveShowsEveryLevelCompleteOnTheMap() {
		playLevel(12);
		game.getLogic().setScoreNeeded(2);
		clearAPair();
		render(0);
		// After the last level the best becomes 13, past the grid.
		assertEquals(13, game.getLevel());
		// The complete dialog's continue button leads to the map.
		tap(320, 230);
		assertSame(game.getMapScene(), game.getScreen());
		for (float y : new float[] {735, 569, 403, 237})
			for (float x : new float[] {148, 320, 493})
				assertEquals("level/mark_complete.png", imageAt(x, y));
	}

	@Test
	void gameOverReplayDealsAgainAndHomeHidesTheAdBanner() {
		playLevel(1);
		fillWithNines();
		tap(530, 350);
		assertFalse(game.getGameScene().getDialogGameOver().isVisible() || game.isPaused());
		render(0);
		assertFalse(game.getGameScene().getDialogGameOver().isVisible());
		// The banner is shown and hidden on replay only on Android.
		verify(ads, never()).showAdMob(anyBoolean());

		fillWithNines();
		tap(110, 350);
		assertSame(game.getMainMenuScene(), game.getScreen());
		// Leaving for the menu from game over hides the banner.
		verify(ads).showAdMob(false);
	}

	@Test
	void pauseStopsTheClockUnderTheDialogAndItsButtonsWork() {
		playLevel(2);
		tap(320, 890);
		assertTrue(game.isPaused() && game.getGameScene().getDialogPause().isVisible());
		render(1);
		// While paused, a 1 s frame does not move the clock.
		assertEquals(180, game.getLogic().getTimeLevel(), 0.001);
		// (400, 260) is the pause dialog's resume button.
		tap(400, 260);
		assertFalse(game.isPaused() || game.getGameScene().getDialogPause().isVisible());
		render(1);
		assertEquals(179, game.getLogic().getTimeLevel(), 0.001);

		Digit dealt = game.getLogic().getGameMatrix()[0][0];
		tap(320, 890);
		tap(530, 350);
		assertFalse(game.isPaused() || game.getGameScene().getDialogPause().isVisible());
		assertNotSame(dealt, game.getLogic().getGameMatrix()[0][0]);
		// Replay from the pause dialog also restores the full 180 s.
		assertEquals(180, game.getLogic().getTimeLevel(), 0.001);

		tap(320, 890);
		tap(110, 350);
		assertSame(game.getMainMenuScene(), game.getScreen());
	}

	@Test
	void comingBackRunsAgainOnlyWhenNoDialogIsOpen() {
		playLevel(1);
		// With no dialog open, pause and resume simply switch the paused flag.
		game.pause();
		assertTrue(game.isPaused());
		game.resume();
		assertFalse(game.isPaused());

		GameScene scene = game.getGameScene();
		for (Actor dialog : new Actor[] {scene.getDialogPause(), scene.getDialogGameOver(), scene.getDialogTarget()}) {
			dialog.setVisible(true);
			game.pause();
			game.resume();
			// An open dialog keeps the game paused across resume.
			assertTrue(game.isPaused());
			dialog.setVisible(false);
			// Reset so the next dialog starts from a running game.
			game.setPaused(false);
		}
		// A target of 0 is already met, so the next frame completes the level.
		game.getLogic().setScoreNeeded(0);
		render(0);
		assertTrue(completeDialogShown());
		game.resume();
		assertTrue(game.isPaused());
	}
}
