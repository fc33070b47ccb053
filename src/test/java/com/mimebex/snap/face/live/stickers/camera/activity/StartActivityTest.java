/*
 * Checks StartActivity's two outcomes under Robolectric. After setup, the first started intent is
 * the image picker. The result fed back through the shadow then decides whether a CropActivityV2
 * intent follows. In both cases the launcher ends up finishing.
 */
package com.mimebex.snap.face.live.stickers.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void pickedImageOpensInCropScreen() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		Intent picker = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());

		// Feeding the result through the shadow calls onActivityResult as if the picker had
		// answered this request.
		shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picker.test/image/7")));
		Intent crop = shadow.getNextStartedActivity();
		assertEquals(CropActivityV2.class.getName(), crop.getComponent().getClassName());
		// The URI travels in its string form, unchanged.
		assertEquals("content://picker.test/image/7", crop.getStringExtra("imageuri"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelledPickStartsNothingAndCloses() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		// A cancelled result with null data must start nothing; the launcher's null check keeps
		// this path from throwing.
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}
}
