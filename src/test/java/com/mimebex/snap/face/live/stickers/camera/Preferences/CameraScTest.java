/*
 * Checks that CameraSc.cameraAllowed, given an activity of this app, leaves it finishing;
 * EditActivity serves only as a ready-made activity of this package.
 */
package com.mimebex.snap.face.live.stickers.camera.Preferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mimebex.snap.face.live.stickers.camera.activity.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraScTest {

	@Test
	public void packageCheckFinishesThisAppsActivity() {
		Activity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
		// Asserting "not finishing" first shows that the finish comes from the call and not from
		// setup.
		assertFalse(activity.isFinishing());
		CameraSc.cameraAllowed(activity);
		assertTrue(activity.isFinishing());
	}
}
