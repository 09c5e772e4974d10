/*
 * Each ad call only writes its name and argument to the libGDX app log under the "Ads" tag, so
 * nothing reaches AdMob.
 */
package com.dorlaro.ads;

import com.badlogic.gdx.Gdx;
import com.dorlaro.ActivityRequestHandler;

/**
 * Stand-in for the phone's ad service (AdMob), which is not rebuilt here: it shows no ad and only
 * logs each request.
 */
public class AdServiceStandIn implements ActivityRequestHandler {

	@Override
	public void showAdMob(boolean show) {
		Gdx.app.log("Ads", "showAdMob(" + show + ")");
	}

	@Override
	public void loadAdMobInterstitial() {
		Gdx.app.log("Ads", "loadAdMobInterstitial()");
	}

	@Override
	public void showAdMobInterstitial() {
		Gdx.app.log("Ads", "showAdMobInterstitial()");
	}
}
