/*
 * Shares one cropped bitmap between activities through a static field that subclasses read after
 * the setter has stored it.
 */
package com.mimebex.snap.face.live.stickers.camera.activity;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

/**
 * Holds the cropped image that CropActivityV2 hands over, for EditActivity.
 */
public class BaseActivity extends AppCompatActivity {

	/**
	 * One slot for the whole process: each setter call replaces the previous bitmap, and it is
	 * null until the first call.
	 */
	protected static Bitmap finalCropedImage;

	public static void setFinalCropedImage(Bitmap bitmap) {
		finalCropedImage = bitmap;
	}
}
