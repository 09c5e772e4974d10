/*
 * Checks the board rules through real taps and through Logic's direct checks. tapChain redeals and
 * lays values along a snake so that consecutive values always touch, then taps them in order,
 * which lets each test build a chain of any length. The last two tests call Logic directly without
 * starting a level.
 */
package com.dorlaro.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorlaro.HeadlessGame;
import com.dorlaro.actors.Digit;

import org.junit.jupiter.api.Test;

/** The rules of the board that job 10 and the end of a level rest on. */
class LogicTest extends HeadlessGame {

	/** Cells along a snake from the bottom left: row 8 left to right, row 7 right to left, and so on. */
	private int[] cell(int index) {
		// Seven cells per row; for example, index 7 gives row 7 and column 6 − 0 = 6, right above
		// index 6 at (8, 6).
		int row = 8 - index / 7;
		return new int[] {row, row % 2 == 0 ? index % 7 : 6 - index % 7};
	}

	/** Deals afresh, puts the values along the snake, and taps them in order. */
	private void tapChain(int... values) {
		// Also resets the score and steps: after "2", ten ones show 512 and not 514.
		game.getLogic().reloadGame();
		for (int i = 0; i < values.length; i++)
			put(cell(i)[0], cell(i)[1], values[i]);
		render(0);
		for (int i = 0; i < values.length; i++)
			tapCell(cell(i)[0], cell(i)[1]);
	}

	@Test
	void aGroupAboveTenDropsTheLastTap() {
		playLevel(1);
		// 6 + 5 = 11, which is above 10.
		Digit six = put(8, 0, 6);
		Digit five = put(8, 1, 5);
		render(0);
		tapCell(8, 0);
		tapCell(8, 1);
		assertTrue(six.isChecked());
		// Only the last tap is undone, and the 6 stays checked.
		assertFalse(five.isChecked());
		assertNotNull(game.getLogic().getGameMatrix()[8][1]);
	}

	@Test
	void markedDigitsClearTheirRowAndColumnCountingTheCrossingOnce() {
		playLevel(1);
		// The row mark sits on (8, 0) and the column mark on (5, 1); the group sums to 1 + 2 + 3 +
		// 0 + 4 = 10.
		put(8, 0, 1, true, false);
		put(7, 0, 2);
		put(6, 0, 3);
		put(5, 0, 0);
		put(5, 1, 4, false, true);
		render(0);
		for (int[] cell : new int[][] {{8, 0}, {7, 0}, {6, 0}, {5, 0}, {5, 1}})
			tapCell(cell[0], cell[1]);
		// Row 8 and column 1 cross at (8, 1): with the three other cells of the group, 18 cells
		// score 1024, where 19 would score 2048.
		assertEquals("1 024", textAt(480, 865));
		Digit[][] matrix = game.getLogic().getGameMatrix();
		// Both far ends are cleared: the row's last cell and the column's top cell.
		assertTrue(matrix[8][6] == null && matrix[0][1] == null);
		// Cell (4, 0) lies outside the group, row 8 and column 1, so it survives.
		assertNotNull(matrix[4][0]);
	}

	@Test
	void pointsGrowWithTheCountCleared() {
		playLevel(1);
		tapChain(3, 7);
		assertEquals("2", textAt(480, 865));
		tapChain(1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
		assertEquals("512", textAt(480, 865));
		// 3, seventeen zeros and 7 make 19 digits that sum to 10.
		tapChain(3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 7);
		assertEquals("2 048", textAt(480, 865));
		// A lone 10 is cleared without scoring but still costs a step.
		tapChain(10);
		assertNull(game.getLogic().getGameMatrix()[8][0]);
		assertEquals("0", textAt(480, 865));
		assertEquals(game.getLogic().getStepNeeded() - 1, game.getLogic().getStep());
	}

	@Test
	void aChainOfSeveralDigitsSummingToTenIsAMove() {
		Logic logic = game.getLogic();
		// Nines never sum to 10, so only the three digits put below can form a move.
		for (int row = 0; row < 9; row++)
			for (int col = 0; col < 7; col++)
				put(row, col, 9);
		put(0, 0, 2);
		put(0, 1, 3);
		put(1, 1, 5);
		// 2 at (0, 0), 3 at (0, 1) and 5 at (1, 1) touch in a chain and sum to 10.
		assertTrue(logic.isNextGameStep());
	}

	@Test
	void onlyTimeLevelsEndOnTimeAndOnlyStepLevelsOnSteps() {
		Logic logic = game.getLogic();
		// Each case is level, time left, steps left, and whether the game is over: level 1 never
		// ends, level 2 ends only on time and level 3 only on steps.
		int[][] cases = {{1, 0, 0, 0}, {2, 0, 5, 1}, {2, 5, 0, 0}, {3, 5, 0, 1}, {3, 0, 5, 0}};
		for (int[] c : cases) {
			game.setCurrentLevel(c[0]);
			logic.setTimeLevel(c[1]);
			logic.setStep(c[2]);
			assertEquals(c[3] == 1, logic.gameOverLevel(), "level " + c[0] + ", time " + c[1] + ", steps " + c[2]);
		}
	}
}
