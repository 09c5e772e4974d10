/*
 * Holds the state of one 9 by 7 digit board and the rules played on it: score, remaining steps and
 * time, and the goals for each. Digits are Digit actors stored in gameMatrix and mirrored on a
 * Stage, which setStage must supply before reloadGame, removeUsedNeighbor or createNewLine run. A
 * selection uses the shared used grid and sum: checkNeighborChecked floods connected checked
 * cells, removeUsedNeighbor clears them and scores, and createNewLine refills the top row.
 * isNextGameStep searches for any chain summing to ten, and closeLevel and gameOverLevel report
 * whether the level was won or lost.
 */
package com.dorlaro.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorlaro.Game;
import com.dorlaro.actors.Digit;
import com.dorlaro.actors.PopScoreLabel;

import java.util.Random;

public class Logic {

    private int score, scoreNeeded;
    private int step, stepNeeded; // Steps you can take
    /**
     * Row 0 is drawn highest, since y falls by 85 per row.
     */
    private final int ROW = 9, COL = 7;
    /**
     * Paired offsets give the four orthogonal neighbours in this order: row above, column left,
     * row below, column right.
     */
    private int[] rowOffset = {-1, 0, 1, 0}, colOffset = {0, -1, 0, 1};
    /**
     * Total of the values collected by checkNeighborChecked; reset by clearUsed.
     */
    private int sum = 0;
    private float timeLevel, timeLevelNeeded; // Time limit of the level
    private final String[] spritesDigitsName = {
        "digits/0.png",
        "digits/1.png",
        "digits/2.png",
        "digits/3.png",
        "digits/4.png",
        "digits/5.png",
        "digits/6.png",
        "digits/7.png",
        "digits/8.png",
        "digits/9.png",
        "digits/10.png"
    };// Path file digits image
    /**
     * Index matches the file list above; index 10 can only be drawn on levels above 3.
     */
    private Texture[] digitTextures = new Texture[11]; // Digit images
    private Game game;
    private Stage stage;
    /**
     * Visit marks shared by the flood fill, the removal and the ten-sum search, so each of them
     * relies on the marks being cleared first.
     */
    private boolean[][] used;
    private Texture texture; // texture being loaded
    /**
     * Static, so each new Logic overwrites the same animations and sprites for every user.
     */
    public static Animation<TextureRegion> rowAnimation, colAnimation;
    public static Sprite superDigit;
    private TextureRegion[] framesRowAnimation, framesColAnimation;
    public static Sprite checkedDigit; // sprite for checked digit
    private Digit[][] gameMatrix; // Array contain digit object
    BitmapFont fontScoreText = null;
    /**
     * Result of the last ten-sum search; left unchanged when the board has an empty cell.
     */
    private boolean nextStep = true;

    public Logic(Game game) {
        // write font for text score
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
                Gdx.files.internal("fonts/brlnsr.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 50;
        parameter.magFilter = Texture.TextureFilter.Linear;
        parameter.minFilter = Texture.TextureFilter.Linear;
        fontScoreText = generator.generateFont(parameter);
        generator.dispose();

        // image for a checked digit
        texture = new Texture("digits/checked.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Takes a 95 by 95 region starting 15 pixels in from the texture corner.
        checkedDigit = new Sprite(texture, 15, 15, 95, 95);

        // Row Animation
        framesRowAnimation = new TextureRegion[2];
        for (int index = 0; index < 2; index++) {
            texture = new Texture("digits/row" + index + ".png");
            texture.setFilter(Texture.TextureFilter.Linear,
                    Texture.TextureFilter.Linear);
            framesRowAnimation[index] = new TextureRegion(texture);
        }
        // Two frames, each held for 0.4 seconds.
        rowAnimation = new Animation<>(0.4f, framesRowAnimation);
        // Col Animation
        framesColAnimation = new TextureRegion[2];
        for (int index = 0; index < 2; index++) {
            texture = new Texture("digits/col" + index + ".png");
            texture.setFilter(Texture.TextureFilter.Linear,
                    Texture.TextureFilter.Linear);
            framesColAnimation[index] = new TextureRegion(texture);
        }
        colAnimation = new Animation<>(0.4f, framesColAnimation);

        // load images on digits
        for (int index = 0; index < digitTextures.length; index++) {
            digitTextures[index] = new Texture(spritesDigitsName[index]);
            digitTextures[index].setFilter(Texture.TextureFilter.Linear,
                    Texture.TextureFilter.Linear);
        }

        this.game = game;
        gameMatrix = new Digit[ROW][COL];
        // Java starts every mark as false.
        used = new boolean[ROW][COL];// visited cells

        // Add digit object on variable gameMatrix
        Random rnd = new Random();
        final int UP_Y = game.getCAMERA_HEIGHT() - 250;

        // This first board uses values 0 to 9 only and is not put on the stage; reloadGame deals
        // the board that is shown. Cells are 100 by 100 but spaced 90 apart in x and 85 in y, so
        // neighbours overlap; cell (3,2) sits at x 195, y UP_Y minus 255.
        for (int row = 0; row < ROW; row++) {
            for (int col = 0; col < COL; col++) {
                int value = rnd.nextInt(10);
                gameMatrix[row][col] = new Digit(digitTextures[value], value,
                        this, 15 + col * 90, UP_Y - row * 85, 100, 100,
                        row, col);
            }
        }
    }

    public float getTimeLevelNeeded() {
        return timeLevelNeeded;
    }

    public void setTimeLevelNeeded(float timeLevelNeeded) {
        // Also refills the running timer, so setting the goal restarts the countdown.
        this.timeLevelNeeded = timeLevelNeeded;
        timeLevel = timeLevelNeeded;
    }

    public int getStepNeeded() {
        return stepNeeded;
    }

    public void setStepNeeded(int stepNeeded) {
        // Also refills the remaining steps to the new goal.
        this.stepNeeded = stepNeeded;
        step = stepNeeded;
    }

    public int getScoreNeeded() {
        return scoreNeeded;
    }

    public void setScoreNeeded(int scoreNeeded) {
        // Leaves the current score untouched.
        this.scoreNeeded = scoreNeeded;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getTimeLevel() {
        return timeLevel;
    }

    public void setTimeLevel(float timeLevel) {
        this.timeLevel = timeLevel;
    }

    public void reloadGame() {
        // On levels above 3 the range grows to 11, and texture 10 is given the value 11 rather
        // than 10.
        int valueRange = 10;
        if (game.getCurrentLevel() > 3) {
            valueRange = 11;
        }
        score = 0;
        timeLevel = timeLevelNeeded;
        step = stepNeeded;
        game.getGameScene().setScore(0);
        game.getGameScene().getStep().setValue(stepNeeded);

        // Walks backwards because removing an actor shifts later ones down; a forward walk would
        // skip the actor after each removal.
        for (int index = stage.getActors().size - 1; index >= 0; index--) {
            Actor actor = stage.getActors().get(index);
            if ((actor instanceof Digit) || (actor instanceof PopScoreLabel)) {
                actor.remove();
            }
        }
        Random rnd = new Random();
        final int UP_Y = game.getCAMERA_HEIGHT() - 250;

        for (int row = 0; row < ROW; row++) {
            for (int col = 0; col < COL; col++) {
                used[row][col] = false;
                int value = rnd.nextInt(valueRange);
                gameMatrix[row][col] = new Digit(digitTextures[value],
                        value == 10 ? 11 : value, this, 15 + col * 90, UP_Y
                                - row * 85, 100, 100, row, col);
            }
        }

        // Every new digit goes on the stage only after the whole grid has been built.
        for (int row = 0; row < ROW; row++)
            for (int col = 0; col < COL; col++)
                stage.addActor(gameMatrix[row][col]);
    }

    public Game getGame() {
        return game;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public Digit[][] getGameMatrix() {
        return gameMatrix;
    }

    public void clearUsed() {
        for (int row = 0; row < ROW; row++)
            for (int col = 0; col < COL; col++)
                used[row][col] = false;
        // Also zeroes sum, so a fresh flood fill starts from nothing.
        sum = 0;
    }

    public void clearNotUsedNeighbor() {
        // Unchecks every digit outside the group currently marked in used; empty cells are
        // skipped.
        for (int row = 0; row < ROW; row++)
            for (int col = 0; col < COL; col++)
                if (!used[row][col] && gameMatrix[row][col] != null)
                    gameMatrix[row][col].setChecked(false);
    }

    /**
     * Removes every cell marked in used. A removed digit with isRemoveRow or isRemoveCol also
     * clears its whole row or column. used must hold only the selected group.
     */
    public void removeUsedNeighbor(float x, float y) {
        // Flags for the rows and columns that must be cleared entirely.
        int[] row = new int[ROW];
        int[] col = new int[COL];
        int count = 0;

        for (int i = 0; i < ROW; i++)
            for (int j = 0; j < COL; j++)
                if (used[i][j]) {
                    // Flags are read before the cell is nulled; cells removed later by a row or
                    // column sweep do not trigger further sweeps.
                    if (gameMatrix[i][j].isRemoveRow()) {
                        row[i] = 1;
                    }
                    if (gameMatrix[i][j].isRemoveCol()) {
                        col[j] = 1;
                    }
                    count++;
                    gameMatrix[i][j] = null;
                }

        // Null checks stop a cell being counted twice; a cell on both a flagged row and a flagged
        // column is counted by the row pass only. Example: a three-cell group in a full row, where
        // one digit clears its row, gives count 3 plus the other 4 cells, so 7.
        for (int i = 0; i < ROW; i++) {
            if (row[i] == 1) {
                for (int j = 0; j < COL; j++) {
                    if (gameMatrix[i][j] != null) {
                        gameMatrix[i][j] = null;
                        count++;
                    }
                }
            }
        }

        for (int j = 0; j < COL; j++) {
            if (col[j] == 1) {
                for (int i = 0; i < ROW; i++) {
                    if (gameMatrix[i][j] != null) {
                        gameMatrix[i][j] = null;
                        count++;
                    }
                }
            }
        }

        // A step is spent only when something was removed; then every Digit actor leaves the stage
        // and the survivors are re-added below.
        if (count > 0) {
            if (game.isMusicEnable()) {
                game.getClearActionSound().play();
            }
            step--;

            for (int index = stage.getActors().size - 1; index >= 0; index--) {
                Actor actor = stage.getActors().get(index);
                if (actor instanceof Digit) {
                    actor.remove();
                }
            }
        }
        for (int row1 = 0; row1 < ROW; row1++) {
            for (int col1 = 0; col1 < COL; col1++) {
                if (gameMatrix[row1][col1] != null) {
                    stage.addActor(gameMatrix[row1][col1]);
                }
            }
        }

        // text +score
        Label labelScore = new Label("", new Label.LabelStyle(fontScoreText,
                Color.WHITE));
        int delta = 0;

        // The score depends only on count: 7 gives 64, 12 gives 768, 20 gives 2048. A count of 1
        // gives 0 yet still costs a step.
        if (count > 18)
            delta += 2048;
        else if (count >= 14)
            delta += 1024;
        else if (count > 10)
            delta += 768;
        else if (count == 10)
            delta += 512;
        else if (count == 9)
            delta += 256;
        else if (count == 8)
            delta += 128;
        else if (count == 7)
            delta += 64;
        else if (count == 6)
            delta += 32;
        else if (count == 5)
            delta += 16;
        else if (count == 4)
            delta += 8;
        else if (count == 3)
            delta += 4;
        else if (count == 2)
            delta += 2;

        // The popup label and progress bars update only when something was removed; the score text
        // is refreshed in any case.
        if (count > 0) {// Score increase
            score += delta;
            labelScore.setText("+" + delta);
            game.getGameScene().getProgressBarScore().setValue(score); // Progress bar score
            // join the text score to the screen
            game.getGameScene().getStage().addActor(new PopScoreLabel(labelScore, x, y));
            game.getGameScene().getStep().setValue(step); // Progress bar steps remaining
        }
        game.getGameScene().setScore(score); // Show current score on screen
    }

    public void checkNeighborChecked(int row, int col) {
        // Recursive flood fill over orthogonally connected checked digits, adding each value to
        // sum and marking it in used. Out of range, empty, unchecked or already marked cells end
        // the branch.
        if (row >= 0 && row < ROW && col >= 0 && col < COL
                && !used[row][col] && gameMatrix[row][col] != null
                && gameMatrix[row][col].isChecked()) {
            sum += gameMatrix[row][col].getValue();
            used[row][col] = true;
            for (int index = 0; index < 4; index++) {
                int newRow = rowOffset[index] + row, newCol = colOffset[index]
                        + col;
                checkNeighborChecked(newRow, newCol);
            }
        }
    }

    /**
     * Looks for a chain of orthogonal neighbours whose values sum to exactly 10. For example, with
     * 3 then 7, the call on the 7 passes 10 to its neighbours, which sets nextStep. Marks are
     * cleared on backtracking, so a cell is entered at most once per chain.
     */
    public void dfsCheckNextStep(int row, int col, int sum) {
        // Tested before the bounds check, so a chain reaching ten counts even when the next cell
        // is off the board.
        if (sum == 10) {
            nextStep = true;
        }

        // Only sums below ten continue. A cell worth 11 pushes any chain past ten, so it never
        // completes one.
        if (sum < 10 && row >= 0 && row < ROW && col >= 0 && col < COL && !used[row][col] && gameMatrix[row][col] != null) {
            used[row][col] = true;
            for (int index = 0; index < 4; index++) {
                int newRow = rowOffset[index] + row, newCol = colOffset[index] + col;
                dfsCheckNextStep(newRow, newCol, gameMatrix[row][col].getValue() + sum);
            }
            used[row][col] = false;
        }
    }

    public void checkNeighborUnChecked(int row, int col) {
        // Rebuilds the selection from scratch: clears marks and sum, then floods from the first
        // checked neighbour in offset order and stops there. Only that one group is collected,
        // even if other checked groups touch the cell.
        clearUsed();
        for (int index = 0; index < 4; index++)
            if (rowOffset[index] + row >= 0 && rowOffset[index] + row < ROW
                    && colOffset[index] + col >= 0 && colOffset[index] + col < COL
                    && !used[rowOffset[index] + row][colOffset[index] + col]
                    && gameMatrix[rowOffset[index] + row][colOffset[index] + col] != null
                    && gameMatrix[rowOffset[index] + row][colOffset[index] + col]
                    .isChecked()) {
                checkNeighborChecked(rowOffset[index] + row, colOffset[index] + col);
                break;
            }
    }

    public int getSumNeighbor() {
        return sum;
    }

    public boolean checkNextDownFree(int row, int col) {
        // False on the bottom row, where no cell lies below, and whenever the cell below holds a
        // digit.
        return (row + 1 < ROW) && gameMatrix[row + 1][col] == null;
    }

    public void createNewLine() {
        int valueRange = 10;
        if (game.getCurrentLevel() > 3) {
            valueRange = 11;
        }

        final int UP_Y = game.getCAMERA_HEIGHT() - 250;

        // Fills only empty cells of row 0, with the same value range as reloadGame; lower empty
        // cells are not filled here.
        for (int col = 0; col < COL; col++) {
            // fill empty cells of the top row with new digits
            if (gameMatrix[0][col] == null) {
                Random rnd = new Random(); // create random new number
                int value = rnd.nextInt(valueRange);
                Digit digit = new Digit(digitTextures[value],
                        value == 10 ? 11 : value, this, 15 + col * 90,
                        UP_Y, 100, 100, 0, col);
                gameMatrix[0][col] = digit;
                stage.addActor(digit);
            }
        }

        // Popups are raised above the newly added digits, and the game over and pause dialogs are
        // raised after them.
        for (int index = 0; index < stage.getActors().size; index++) {
            Actor actor = stage.getActors().get(index);
            if (actor instanceof PopScoreLabel) {
                actor.toFront();
            }
        }
        game.getGameScene().getDialogGameOver().toFront();
        game.getGameScene().getDialogPause().toFront();
    }

    public boolean closeLevel() {
        boolean result = false;
        // A goal of 0 wins at once. The next level is unlocked only when the current level is the
        // highest unlocked one, so replaying an earlier level unlocks nothing.
        if (score >= scoreNeeded) {
            score = 0;

            if (game.getCurrentLevel() == game.getLevel()) {
                game.setLevel(game.getLevel() + 1);
            }
            result = true;
        }
        return result;
    }

    public boolean gameOverLevel() {
        // Levels 2, 5, 8 and 11 are lost when time runs out, and levels 3, 6, 9 and 12 when steps
        // run out; other levels never lose here. A loss resets score and the spent counter.
        if (game.getCurrentLevel() == 2 || game.getCurrentLevel() == 5 || game.getCurrentLevel() == 8 || game.getCurrentLevel() == 11) {
            if (timeLevel <= 0) {
                score = 0;
                timeLevel = timeLevelNeeded;
                return true;
            }
        } else if (game.getCurrentLevel() == 3 || game.getCurrentLevel() == 6 || game.getCurrentLevel() == 9 || game.getCurrentLevel() == 12) {
            if (step <= 0) {
                score = 0;
                step = stepNeeded;
                return true;
            }
        }
        // Runs only when the level is not lost; the cast truncates, so 12.7 seconds shows as 12.
        game.getGameScene().getTimer().setValue((int) timeLevel);
        return false;
    }

    public boolean isNextGameStep() {
        // The search runs only on a full board; with any empty cell the previous nextStep is
        // returned.
        boolean boardFull = true;

        for (int row = 0; row < ROW; row++) {
            for (int col = 0; col < COL; col++) {
                if (gameMatrix[row][col] == null) {
                    boardFull = false;
                }
            }
        }

        if (boardFull) {
            // Reset to false so only a chain found in this search can set it.
            nextStep = false;
            for (int row = 0; row < ROW; row++) {
                for (int col = 0; col < COL; col++) {
                    // Cleared before each start cell; the search unmarks each cell as it backtracks.
                    clearUsed();
                    dfsCheckNextStep(row, col, 0);
                }
            }
        }

        return nextStep;
    }

    public int getROW() {
        return ROW;
    }

    public int getCOL() {
        return COL;
    }
}
