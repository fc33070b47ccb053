/*
 * Checks AISPreference under Robolectric. getInstance returns one shared object and creates the
 * "aisPreferece" folder in the app's external files directory. A bitmap comes back equal after
 * serializeBitmap followed by deserializeBitmap. The files in that folder respond to remove and
 * clear.
 */
package com.mimebex.snap.face.live.stickers.camera.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AISPreferenceTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Points at the folder the store is expected to create, so the tests can inspect its files
	 * directly.
	 */
	private final File dir = new File(context.getExternalFilesDir(null), "aisPreferece");

	@Test
	public void oneSharedStoreMakesItsFolder() {
		assertSame(AISPreference.getInstance(context), AISPreference.getInstance(context));
		assertTrue(dir.isDirectory());
	}

	@Test
	public void bitmapSurvivesSerializing() {
		AISPreference preference = AISPreference.getInstance(context);
		// A 3x2 bitmap with one red pixel at (1,1), so sameAs compares real pixel content and not
		// only size and config.
		Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		bitmap.setPixel(1, 1, Color.RED);
		assertTrue(bitmap.sameAs(preference.deserializeBitmap(preference.serializeBitmap(bitmap))));
		// A null input must give null rather than throw.
		assertNull(preference.deserializeBitmap(null));
	}

	@Test
	public void removeDeletesKeysWithFilesAndClearEmptiesFolder() throws Exception {
		AISPreference preference = AISPreference.getInstance(context);
		File a = new File(dir, "a.txt");
		File b = new File(dir, "b.txt");
		assertTrue(a.createNewFile() && b.createNewFile());
		// Removing key "a" deletes a.txt and leaves b.txt, tying each key to a file named after
		// it; this test does not check the second argument.
		preference.remove("a", "none");
		assertFalse(a.exists());
		assertTrue(b.exists());
		preference.clear();
		// clear must keep the folder but empty it; dir.list() would return null if the folder were
		// gone, and the assertion would fail.
		assertArrayEquals(new String[0], dir.list());
	}
}
