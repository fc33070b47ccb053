/*
 * Builds its whole screen from a single ImageView showing the bitmap last stored through
 * BaseActivity's static setter; if none was stored, the view stays empty.
 */
package com.mimebex.snap.face.live.stickers.camera.activity;

import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the cropped image.
 */
public class EditActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		image.setImageBitmap(finalCropedImage);
		setContentView(image);
	}
}
