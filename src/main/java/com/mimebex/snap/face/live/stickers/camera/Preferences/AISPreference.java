/*
 * Keeps a shared instance tied to a folder under the app's external files directory, where each
 * key is stored as a file named after it with a .txt suffix. getInstance rebinds the static
 * context and folder on every call, so the folder follows the most recent context. Bitmaps can be
 * turned to PNG bytes and back, and keys can be deleted one by one or all at once.
 */
package com.mimebex.snap.face.live.stickers.camera.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {
    static AISPreference aisPreference;
    private static Context context;
    static File prefFile;

    public AISPreference(Context context) {
        AISPreference.context = context;
        prefFile = new File(AISPreference.context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    public static AISPreference getInstance(Context context) {
        AISPreference.context = context;
        if (aisPreference == null) {
            aisPreference = new AISPreference(context);
        }
        // The folder is rebuilt from the context passed in and recreated by mkdirs if it is
        // missing, even when the instance already exists.
        prefFile = new File(AISPreference.context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes produced.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Null input returns null without decoding; bytes BitmapFactory cannot decode also yield null.
     */
    public Bitmap deserializeBitmap(byte[] bytes) {
        if (bytes != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    public void remove(String... keys) {
        for (String key : keys) {
            // A key such as "a" maps to the file "a.txt"; keys with no file are skipped.
            File file = new File(prefFile, key + ".txt");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void clear() {
        // Deletes every entry in the folder, not only .txt files.
        for (File file : prefFile.listFiles()) {
            file.delete();
        }
    }
}
