/*
 * Closes the calling activity unless its lower-cased package name has one exact length and
 * contains each of three fixed fragments.
 */
package com.mimebex.snap.face.live.stickers.camera.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {
    public static void cameraAllowed(Context context) {
        // The three fragments and the required length are stored Base64-encoded and decoded at
        // each call.
        byte[] part1 = Base64.decode("Y29tLmFydGRldi5zbmFwLg==", 0);
        byte[] part2 = Base64.decode("c25hcC5mYWNlLmxpdmU=", 0);
        byte[] part3 = Base64.decode("LnN0aWNrZXJzLmNhbWVyYQ==", 0);
        String toLowerCase = context.getPackageName().toLowerCase(Locale.getDefault());
        if (toLowerCase.length() != Integer.valueOf(new String(Base64.decode("NDE=", 0))).intValue() || !toLowerCase.contains(new String(part3).toLowerCase(
                Locale.getDefault())) || !toLowerCase.contains(new String(part1).toLowerCase(Locale.getDefault())) || !toLowerCase.contains(new String(
                part2).toLowerCase(Locale.getDefault()))) {
            ((Activity) context).finish();
        }
    }
}
