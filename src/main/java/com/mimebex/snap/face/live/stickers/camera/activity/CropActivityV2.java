/*
 * Shows the image named by the "imageuri" extra in a cropper sized to fit the screen, and lets the
 * user pick a fixed or free aspect ratio. The image is loaded synchronously, and the source file
 * is then deleted if it exists as a plain path. Saving stores the cropped bitmap through
 * BaseActivity and hands an EditActivity intent to Ads. Closing, or failing to load or crop, just
 * finishes the activity.
 */
package com.mimebex.snap.face.live.stickers.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mimebex.snap.face.live.stickers.camera.R;
import com.mimebex.snap.face.live.stickers.camera.app.Ads;
import com.mimebex.snap.face.live.stickers.camera.constants.Constants;
import com.edmodo.cropper.CropImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

public class CropActivityV2 extends AppCompatActivity {

	/**
	 * Receives the editor intent when the user saves.
	 */
	private Ads ads;
	CropImageView iv_cropimage;
	public DisplayImageOptions options = Constants.options;
	private ImageLoader imageLoader;
	OnClickListener cropListener;
	ImageView btnClose;
	Button btnSave;
	RelativeLayout main_layout, rl_cropper_layout, rl_cropresize;
	private RelativeLayout ration_free;
	private RelativeLayout ration_1_1;
	private RelativeLayout ration_3_2;
	private RelativeLayout ration_16_9;
	private RelativeLayout ration_9_16;
	/**
	 * The unscaled image from the extra; when it is null, the cropper is never shown and saving
	 * just closes.
	 */
	Bitmap origBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_v2);

		// Must run first, because it assigns imageLoader and every view used below.
		initCrop();
		ads = new Ads(getApplicationContext());
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		cropListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fixed ratio is turned on before the switch so every preset applies; only the
				// free option turns it back off.
				iv_cropimage.setFixedAspectRatio(true);
				switch (v.getId()) {
				case R.id.rl_ration_1_1:
					iv_cropimage.setFixedAspectRatio(true);
					iv_cropimage.setAspectRatio(1, 1);
					break;
				case R.id.rl_ration_3_2:
					iv_cropimage.setAspectRatio(3, 2);
					break;
				case R.id.rl_ration_16_9:
					iv_cropimage.setAspectRatio(16, 9);
					break;
				case R.id.rl_ration_9_16:
					iv_cropimage.setAspectRatio(9, 16);
					break;
				case R.id.rl_ratio_free:
					iv_cropimage.setFixedAspectRatio(false);
					break;
				default:
					break;
				}

			}
		};

		btnSave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no image loaded the cropper throws instead of giving null.
				if (origBitmap == null || iv_cropimage.getCroppedImage() == null) {
					finish();
					return;
				}
				try {
					// The cropped bitmap is kept through BaseActivity before the editor is
					// launched, and an IllegalArgumentException here closes the screen instead.
					BaseActivity.setFinalCropedImage(iv_cropimage.getCroppedImage());
				} catch (IllegalArgumentException e) {
					finish();
					return;
				}
				Intent in = new Intent(CropActivityV2.this, EditActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ads.showInterstitial(in);
				finish();
			}
		});

		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ration_free.setOnClickListener(cropListener);

		ration_1_1.setOnClickListener(cropListener);

		ration_3_2.setOnClickListener(cropListener);

		ration_16_9.setOnClickListener(cropListener);

		ration_9_16.setOnClickListener(cropListener);

		// The extra must be present, because the value is used without a null check.
		String imgpath = getIntent().getStringExtra("imageuri");
		if (imgpath.contains("content")) {
			origBitmap = imageLoader.loadImageSync(imgpath, options);
		} else {
			origBitmap = imageLoader.loadImageSync("file://" + imgpath, options);
		}
		setCropLayout(origBitmap);

		// For a content URI no such file exists, so only plain-path images are deleted after
		// loading.
		File file = new File(imgpath);
		if (file.exists()) {
			if (file.delete()) {
				Log.i("delete_file_camera", "deleted");
			} else {
				Log.i("delete_file_camera", "not deleted");
			}
		}
	}

	private void setCropLayout(final Bitmap bitmap) {
		if (bitmap != null) {
			// Posting delays the sizing until main_layout has been laid out and reports its real
			// width and height.
			main_layout.post(new Runnable() {
				@Override
				public void run() {
					Bitmap newbitmap = null;
					int new_width, new_height;
					float main_ratio = (float) main_layout.getWidth() / main_layout.getHeight();
					float bitmap_ratio = (float) bitmap.getWidth() / bitmap.getHeight();
					// Example: a 1080x1920 layout (ratio 0.5625) with a 4000x3000 image (ratio
					// 1.33) takes the else branch, giving a width of 1080 and a height of
					// 1080*3000/4000 = 810. Integer division truncates any remainder.
					if (main_ratio > bitmap_ratio) {
						new_height = main_layout.getHeight();
						if (new_height == 0 || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
							finish();
						}
						new_width = (new_height * (bitmap.getWidth())) / bitmap.getHeight();
					} else {
						new_width = main_layout.getWidth();
						if (new_width == 0 || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
							finish();
						}
						new_height = (new_width * (bitmap.getHeight())) / bitmap.getWidth();
					}
					if (new_width > 0 && new_height > 0) {
						newbitmap = Bitmap.createScaledBitmap(bitmap, new_width, new_height, false);
					} else {
						finish();
					}
					// The resize frame takes the scaled image's exact size and is centred, so the
					// crop overlay lines up with the image edges.
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							new_width, new_height);
					layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
					rl_cropresize.setLayoutParams(layoutParams);
					iv_cropimage.setImageBitmap(newbitmap);

					// The cropper is revealed only after its bitmap and frame are set.
					rl_cropper_layout.setVisibility(View.VISIBLE);
					rl_cropper_layout.bringToFront();
				}
			});
		}
	}

	/**
	 * <p>
	 * Method defined for the initialization of all the views used in the class.
	 * <p/>
	 */
	public void initCrop() {
		imageLoader = ImageLoader.getInstance();
		iv_cropimage = findViewById(R.id.iv_cropview);
		main_layout = findViewById(R.id.main_layout);
		rl_cropper_layout = findViewById(R.id.rl_cropper_layout);

		btnClose = findViewById(R.id.closeBtn);
		btnSave = findViewById(R.id.saveBtn);

		ration_free = findViewById(R.id.rl_ratio_free);
		ration_1_1 = findViewById(R.id.rl_ration_1_1);
		ration_3_2 = findViewById(R.id.rl_ration_3_2);
		ration_16_9 = findViewById(R.id.rl_ration_16_9);
		ration_9_16 = findViewById(R.id.rl_ration_9_16);

		rl_cropresize = findViewById(R.id.rl_cropresize);
	}

	/**
	 * Inserts the bitmap into MediaStore with the title "Title" and parses the returned string as
	 * a Uri.
	 */
	private Uri getImageUri(Context inContext, Bitmap inImage) {
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title",
				null);

		return Uri.parse(path);
	}
}
