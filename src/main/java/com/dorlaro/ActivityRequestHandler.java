/*
 * Callbacks the game can call to show, hide, load and display ads.
 */
package com.dorlaro;

public interface ActivityRequestHandler {
	
	public void showAdMob(boolean show);
	public void loadAdMobInterstitial();
	public void showAdMobInterstitial();
	
}
