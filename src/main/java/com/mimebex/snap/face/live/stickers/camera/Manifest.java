/*
 * Holds the fully qualified name of the app's C2D_MESSAGE permission as a compile-time constant.
 */
package com.mimebex.snap.face.live.stickers.camera;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.mimebex.snap.face.live.stickers.camera.permission.C2D_MESSAGE";

    }


}
