/*
 * Drives CropActivityV2 under Robolectric. Each test writes a generated PNG to a cache file or
 * registers it behind a content URI. It then launches the activity with that location as the
 * "imageuri" extra and lets the main looper finish loading. Finally it checks the crop frame, the
 * save and close buttons, and the intent handed to EditActivity. Both a plain path and a content
 * URI are accepted, and a file given by path no longer exists afterwards.
 */
package com.mimebex.snap.face.live.stickers.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimebex.snap.face.live.stickers.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropActivityV2Test {

	/**
	 * Encodes a blank ARGB_8888 bitmap of the given size as PNG bytes, so each test sets the
	 * decoded dimensions without fixture files.
	 */
	private static byte[] png(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/**
	 * Every call writes the same cache file name and overwrites any earlier one, so each test
	 * works with exactly one image file.
	 */
	private static File file(byte[] bytes) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
		return file;
	}

	private static CropActivityV2 open(String imageuri) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivityV2.class).putExtra("imageuri", imageuri);
		CropActivityV2 activity = Robolectric.buildActivity(CropActivityV2.class, intent).setup().get();
		// Idling the main looper runs the tasks queued during setup, so the checks see the
		// finished load.
		shadowOf(activity.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void filePathOpensFittedFrameAndDeletesFile() throws Exception {
		File file = file(png(400, 300));
		CropActivityV2 activity = open(file.getPath());
		View frame = activity.findViewById(R.id.rl_cropresize);
		// A 400x300 image fitted at a factor of 0.8 gives 320x240, which keeps its 4:3 ratio.
		assertEquals(320, frame.getLayoutParams().width);
		assertEquals(240, frame.getLayoutParams().height);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_cropper_layout).getVisibility());
		// Loading from a plain path must delete the source file.
		assertFalse(file.exists());
	}

	@Test
	public void contentUriOpensAsGiven() throws Exception {
		Uri uri = Uri.parse("content://picker.test/image/7");
		// Robolectric serves these bytes when the activity opens this URI, so no real provider is
		// needed; 300x600 adds a portrait case.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(300, 600)));
		CropActivityV2 activity = open(uri.toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_cropper_layout).getVisibility());
	}

	@Test
	public void fileThatIsNoImageOpensNoFrameAndSaveOnlyCloses() throws Exception {
		CropActivityV2 activity = open(file("not an image".getBytes()).getPath());
		// Bytes that cannot be decoded leave the cropper hidden, and the test expects exactly
		// INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_cropper_layout).getVisibility());
		activity.findViewById(R.id.saveBtn).performClick();
		assertTrue(activity.isFinishing());
		// With no image loaded, save must only close the screen and start nothing.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void squareRatioThenSaveStartsEditActivityWithSquareCrop() throws Exception {
		CropActivityV2 activity = open(file(png(400, 300)).getPath());
		// Choosing the 1:1 ratio before saving must make the bitmap that EditActivity shows
		// square.
		activity.findViewById(R.id.rl_ration_1_1).performClick();
		activity.findViewById(R.id.saveBtn).performClick();
		assertTrue(activity.isFinishing());
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
		// The mask checks only that FLAG_ACTIVITY_NEW_TASK is among the flags, whatever other
		// flags are set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		// EditActivity shows the static bitmap stored through BaseActivity, so building it from
		// the captured intent covers the whole hand-over from the crop screen.
		EditActivity edit = Robolectric.buildActivity(EditActivity.class, started).setup().get();
		// The content root's first child is the ImageView, because EditActivity passes that view
		// alone to setContentView.
		ImageView image = (ImageView) ((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(shown.getWidth(), shown.getHeight());
	}

	@Test
	public void closeFinishesAndStartsNothing() throws Exception {
		CropActivityV2 activity = open(file(png(400, 300)).getPath());
		activity.findViewById(R.id.closeBtn).performClick();
		assertTrue(activity.isFinishing());
		// Close starts no activity, so no cropped image is handed on.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
