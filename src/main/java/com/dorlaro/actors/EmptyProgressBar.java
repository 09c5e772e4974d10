/*
 * Only a constructor, so drawing is inherited unchanged, while its own type keeps it apart from
 * other background images.
 */
package com.dorlaro.actors;

import com.badlogic.gdx.graphics.Texture;

/**
 * Empty bar shown instead of the timer or step bar on levels with neither limit. The stage skips
 * it while it is hidden, and otherwise it draws its texture at its position as BackgroundActor does.
 */
public class EmptyProgressBar extends BackgroundActor {

	public EmptyProgressBar(Texture texture){
		super(texture);
	}
}
