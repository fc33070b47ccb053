/*
 * Holds a context and starts each intent passed to showInterstitial from it at once, adding
 * nothing before or after that call.
 */
package com.mimebex.snap.face.live.stickers.camera.app;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad network: it shows no ad and starts the intent it is given from the context
 * it holds.
 */
public class Ads {
	private final Context context;

	public Ads(Context context) {
		this.context = context;
	}

	public void showInterstitial(Intent intent) {
		context.startActivity(intent);
	}
}
