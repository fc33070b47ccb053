/*
 * Keeps one shared set of default display options for the Universal Image Loader library.
 */
package com.mimebex.snap.face.live.stickers.camera.constants;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class Constants {
	public static final DisplayImageOptions options = DisplayImageOptions.createSimple();
}
