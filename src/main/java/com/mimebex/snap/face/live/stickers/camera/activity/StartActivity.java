/*
 * Opens the system content picker for any image type as soon as it is created, then forwards the
 * picked URI to CropActivityV2 as the string extra "imageuri", and closes itself whatever the pick
 * returned.
 */
package com.mimebex.snap.face.live.stickers.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: lets the user pick an image and opens it in CropActivityV2.
 */
public class StartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			startActivity(new Intent(this, CropActivityV2.class).putExtra("imageuri", data.getData().toString()));
		}
		// Runs for every result, so a cancelled or empty pick also leaves no launcher screen
		// behind.
		finish();
	}
}
