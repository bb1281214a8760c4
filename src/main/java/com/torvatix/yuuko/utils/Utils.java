/*
 * Writes a bitmap into the shared image store through the MediaStore content provider and reports
 * the outcome through a two-method callback; when a write fails, the row it created is removed so
 * no empty entry is left behind.
 */
package com.torvatix.yuuko.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * Saves pictures to the phone's gallery.
 */
public class Utils {

    /**
     * When a callback is given, exactly one of these two methods is called for each savePhoto
     * call.
     */
    public interface SaveResultCallback {
        void onSavedSuccess();

        void onSavedFailed();
    }

    /**
     * Stores the bitmap as a JPEG in the gallery (Pictures) and reports the outcome; the callback
     * runs on the calling thread.
     */
    public static void savePhoto(Context context, Bitmap bitmap, SaveResultCallback callback) {
        ContentResolver resolver = context.getContentResolver();
        // The millisecond timestamp keeps names distinct between saves, giving a name of the form
        // IMG_<millis>.jpg.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from API 29, so it is set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = null;
        boolean saved = false;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // openOutputStream may return null, and compress returns false when encoding
                    // fails; either case leaves saved false. JPEG quality 100 is the highest
                    // setting.
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
        } catch (Exception e) {
            saved = false;
        }
        // insert may already have created the row, so deleting it on any failure keeps an
        // unwritten image out of the gallery.
        if (!saved && uri != null) {
            try {
                resolver.delete(uri, null, null);
            } catch (Exception ignored) {
                // nothing more to undo
            }
        }
        if (callback != null) {
            if (saved) {
                callback.onSavedSuccess();
            } else {
                callback.onSavedFailed();
            }
        }
    }
}
