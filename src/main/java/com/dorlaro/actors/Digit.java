/*
 * A scene2d actor for one grid cell: it holds a value, draws a 100x100 region cut from its
 * texture, and may carry a random flag to clear its row or column. A touch toggles its selection
 * and runs Logic's neighbour checks, removing the group when the sum is exactly 10. Each act moves
 * it down while Logic reports the cell below as free, and after a full cell drop it moves its own
 * entry one row down in Logic's game matrix.
 */
package com.dorlaro.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.dorlaro.logic.Logic;

import java.util.Random;

public class Digit extends Actor {
	
	
	private Logic logic;
	
	private int value;
	private int row;
	private int col;
	
	/**
	 * Integer position kept apart from Actor's own, with getX and getY overridden to return it;
	 * oldY is where the current fall started.
	 */
	private int x;
	private int y;
	private int oldY;
	
	private int width;
	private int height;
	
	private boolean checked = false;
	private boolean removeRow = false;
	private boolean removeCol = false;
	float stateTime = 0f;

	private TextureRegion texture;

	public Digit(Texture texture, int value, final Logic logic, int x, int y, int width, int height, int row, int col){
		this.logic = logic;
		this.value = value;
		this.row = row;
		this.col = col;
		this.x = x;
		this.y = y;
		this.oldY = y;
		this.width = width;
		this.height = height;
		// cuted digit from original texture
		this.texture = new TextureRegion(texture, 30, 30, 100, 100);
		// chance to delete row or col
		Random rnd = new Random();
		// 9 in 100 digits below 10 get a flag (nextInt above 90); of those, about 69% clear a row
		// and 31% a column.
		if (value < 10 && rnd.nextInt(100) > 90)
			if (rnd.nextInt(100) > 30)
				removeRow = true;
			else
				removeCol = true;
		
		addListener(new InputListener() {
			   @Override
			   public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				   // get access to actor
				   Digit digit =  (Digit) event.getListenerActor();
				   // correct neighbor and set new flag for clicked actor neighbors
				   if (digit.isChecked()){
					   digit.setChecked(false);
					   logic.checkNeighborUnChecked(digit.row, digit.col);	
					   logic.clearNotUsedNeighbor();
			   } else {
				   // Selecting clears earlier marks, then reads the neighbour sum before
				   // clearNotUsedNeighbor runs; above 10 the selection is undone, exactly 10
				   // passes the digit's centre to removeUsedNeighbor.
				   digit.setChecked(true);
				   logic.clearUsed();
				   logic.checkNeighborChecked(digit.row,digit.col);
				   int res = logic.getSumNeighbor();
				   logic.clearNotUsedNeighbor();
				   if (res >  10){
					   digit.setChecked(false);
				   }else if (res == 10){
					   logic.removeUsedNeighbor(digit.getX() + digit.getWidth()/2,digit.getY() + digit.getHeight()/2);
				   }
			   }
			   // Returning true claims the touch, so this listener also receives the matching
			   // touchUp.
			   return true;
		   }

			   @Override
			   public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
			   }
		});
	}
	
	public int getValue() {
		return value;
	}
	
	public float getWidth() {
		return width;
	}
	
	public float getHeight() {
		return height;
	}
	
	public boolean isChecked() {
		return checked;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	@Override
	public float getX() {
		return this.x;
	}

	public void setX(int x) {
		this.x = x;
	}
	
	@Override
	public float getY() {
		return this.y;
	}
	
	public void setY(int y) {
		this.y = y;
	}
	

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Accumulated time drives the looping row and column animations.
		stateTime += Gdx.graphics.getDeltaTime();
		// if checked draw fon + check texture
		if (checked){
			batch.draw(Logic.checkedDigit, this.getX() - 18, this.getY() + 18 , this.getWidth(), this.getHeight());
			batch.draw(texture, this.getX(), this.getY(), this.getWidth(), this.getHeight());
			// Copies the integer position and size into Actor's bounds each frame, because hit
			// testing uses those bounds; without it touches would miss a falling digit.
			setBounds(this.getX(), this.getY(), this.getWidth(), this.getHeight());
		}else{
			batch.draw(texture, this.getX(), this.getY(), this.getWidth(), this.getHeight());
			setBounds(this.getX(), this.getY(), this.getWidth(), this.getHeight());			
		}
		// draw animation for remove row/col
		if (removeRow) 
			batch.draw(Logic.rowAnimation.getKeyFrame(stateTime, true), this.getX() - 16, this.getY() + 15, this.getWidth(), this.getHeight());
		if (removeCol) 
			batch.draw(Logic.colAnimation.getKeyFrame(stateTime, true), this.getX() - 16, this.getY() + 15, this.getWidth(), this.getHeight());
	}

	@Override
    public void act(float dt) {
		//physics for falling digits
        if (logic.checkNextDownFree(row, col)){
        	if (oldY - y < height)
        		y = (int) (y - 1000.0f * dt);
        	else if (oldY - y >= height){
        		y = oldY - (height - 15);
        		oldY = y;
        		// The matrix entry moves with the digit so later lookups by row and col find it.
        		logic.getGameMatrix()[row][col] = null;
        		row++;
        		logic.getGameMatrix()[row][col] = this;
        	}
        }
    }

	public boolean isRemoveRow() {
		return removeRow;
	}

	public boolean isRemoveCol() {
		return removeCol;
	}
	
}
