/*
 * Levels are played through the real scenes to check clearing, scoring, refilling and the time and
 * step limits. The last three tests skip starting a level: they set the labels active, set bar
 * maxima and set the current level by hand, then read the drawn fill widths.
 */
package com.dorlaro.actors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.dorlaro.CustomUI.CustomProgressBarScore;
import com.dorlaro.CustomUI.CustomProgressBarStep;
import com.dorlaro.CustomUI.CustomProgressBarTimer;
import com.dorlaro.HeadlessGame;
import com.dorlaro.logic.Logic;
import com.dorlaro.scenes.GameScene;

import org.junit.jupiter.api.Test;

/** Jobs 10 to 12 on the board, and the rules of the timer and step labels and their bars. */
class BoardAndLimitsTest extends HeadlessGame {

	@Test
	void touchingDigitsSummingToTenAreClearedScoredAndRefilled() {
		playLevel(1);
		Logic logic = game.getLogic();
		Digit three = put(8, 0, 3);
		put(8, 1, 7);
		// Remembered to check the fall: once the pair is cleared, this digit drops into row 8.
		Digit above = logic.getGameMatrix()[7][0];
		render(0);
		// A first tap checks the digit, and a second tap on the same digit unchecks it.
		tapCell(8, 0);
		assertTrue(three.isChecked());
		tapCell(8, 0);
		assertFalse(three.isChecked());

		tapCell(8, 0);
		tapCell(8, 1);
		assertTrue(logic.getGameMatrix()[8][0] == null && logic.getGameMatrix()[8][1] == null);
		// Clearing two digits scores 2.
		assertEquals("2", textAt(480, 865));
		// Level 1 has no step limit, yet a clear still takes one step, leaving -1.
		assertEquals(-1, logic.getStep());
		verify(game.getClearActionSound()).play();
		PopScoreLabel pop = (PopScoreLabel) game.getGameScene().getStage().getActors().select(a -> a instanceof PopScoreLabel).iterator().next();
		assertEquals("+2", pop.text.getText().toString());
		float y = pop.text.getY();

		// 60 frames of 0.05 s each give 3 s for the pop label to rise, the column to fall and the
		// board to refill.
		for (int frame = 0; frame < 60; frame++) render(0.05f);
		assertTrue(pop.text.getY() > y);
		assertSame(above, logic.getGameMatrix()[8][0]);
		for (Digit[] row : logic.getGameMatrix())
			for (Digit digit : row)
				assertNotNull(digit);
	}

	@Test
	void theTimerCountsDownInMinutesAndSecondsAndEndsTheGameAtZero() {
		playLevel(2);
		GameScene scene = game.getGameScene();
		assertTrue(scene.getProgressBarTimer().isVisible());
		// Level 2 starts at 180 s, so one second leaves 179, shown as 2:59.
		render(1);
		assertEquals("2:59", scene.getTimer().text.getText().toString());
		int width = fillWidth(scene.getProgressBarTimer());
		// 1 + 89 = 90 s used, leaving 90 s, shown as 1:30.
		render(89);
		assertEquals("1:30", scene.getTimer().text.getText().toString());
		assertTrue(fillWidth(scene.getProgressBarTimer()) < width);
		// 100 more seconds takes the clock past zero.
		render(100);
		assertTrue(scene.getDialogGameOver().isVisible());
	}

	@Test
	void eachClearCostsAStepAndTheGameEndsWithNoneLeft() {
		playLevel(3);
		GameScene scene = game.getGameScene();
		assertTrue(scene.getProgressBarStep().isVisible());
		// Level 3 starts with 30 steps.
		assertEquals("30", scene.getStep().text.getText().toString());
		int width = fillWidth(scene.getProgressBarStep());
		clearAPair();
		assertEquals("29", scene.getStep().text.getText().toString());
		assertTrue(fillWidth(scene.getProgressBarStep()) < width);

		game.getLogic().setStep(1);
		clearAPair();
		assertEquals("0", scene.getStep().text.getText().toString());
		// The end is detected during a frame, not on the tap itself.
		render(0);
		assertTrue(scene.getDialogGameOver().isVisible());
	}

	@Test
	void timerAndStepBarsAreFullAtEachLevelsLimit() {
		GameScene scene = game.getGameScene();
		TimerLabel timer = scene.getTimer();
		StepLabel step = scene.getStep();
		timer.setActive(true);
		step.setActive(true);
		// A full bar draws the whole fill texture width.
		int full = new Texture("progressbar/progress_time.png").getWidth();
		// Each row holds the level, the bar maximum and the limit; the label's offset lifts the
		// limit to the maximum, for example 180 + 30 = 210 on level 2.
		for (int[] level : new int[][] {{2, 210, 180}, {5, 355, 300}, {8, 355, 300}, {11, 715, 600}}) {
			game.setCurrentLevel(level[0]);
			scene.getProgressBarTimer().setMax(level[1]);
			timer.setValue(level[2]);
			assertEquals(full, fillWidth(scene.getProgressBarTimer()), "level " + level[0]);
		}
		full = new Texture("progressbar/progress_moves.png").getWidth();
		// For steps, level 3 gives 30 + 5 = 35, and level 12 falls into the default branch, giving
		// 70 + 13 = 83.
		for (int[] level : new int[][] {{3, 35, 30}, {6, 47, 40}, {9, 59, 50}, {12, 83, 70}}) {
			game.setCurrentLevel(level[0]);
			scene.getProgressBarStep().setMax(level[1]);
			step.setValue(level[2]);
			assertEquals(full, fillWidth(scene.getProgressBarStep()), "level " + level[0]);
		}
	}

	@Test
	void timerLabelPadsSecondsAndIgnoresValuesWhileInactive() {
		TimerLabel timer = game.getGameScene().getTimer();
		timer.setActive(true);
		// 125 s is 2 min 5 s, and the seconds are padded to 2:05.
		timer.setValue(125);
		assertEquals("2:05", timer.text.getText().toString());
		timer.setValue(130);
		assertEquals("2:10", timer.text.getText().toString());
		timer.setActive(false);
		// While inactive the value is dropped and the text keeps 2:10.
		timer.setValue(5);
		assertEquals("2:10", timer.text.getText().toString());
	}

	@Test
	void progressBarsIgnoreValuesAboveTheirMaximum() {
		GameScene scene = game.getGameScene();
		CustomProgressBarScore score = scene.getProgressBarScore();
		CustomProgressBarTimer timer = scene.getProgressBarTimer();
		CustomProgressBarStep step = scene.getProgressBarStep();
		score.setMax(100);
		timer.setMax(100);
		step.setMax(100);
		score.setValue(50);
		timer.setValue(50);
		step.setValue(50);
		int[] half = {fillWidth(score), fillWidth(timer), fillWidth(step)};
		// 101 exceeds the maximum of 100 and is ignored, so each fill keeps its half width.
		score.setValue(101);
		timer.setValue(101);
		step.setValue(101);
		assertArrayEquals(half, new int[] {fillWidth(score), fillWidth(timer), fillWidth(step)});
		// Rules out widths that were zero both times, which would make the comparison above
		// meaningless.
		assertTrue(half[0] > 0 && half[1] > 0 && half[2] > 0);
	}
}
