/*
 * Writes bitmaps as PNG files into the app cache directory and deletes cache files whose names
 * start with a given prefix.
 */
package com.jalnodor.colormyname.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helper class to store some files in the cache folder and delete cached files.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    public static boolean cacheBitmap(Context context, Bitmap bitmap, String name) throws IOException {
        FileOutputStream stream = null;
        try {
            File file = new File(context.getCacheDir(), name);
            stream = new FileOutputStream(file);
            // The result of compress is returned, so false means the write failed without an
            // exception; PNG ignores the quality value.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } finally {
            // Runs even when compress throws; an IOException from flush or close propagates to the
            // caller.
            if (stream != null) {
                stream.flush();
                stream.close();
            }
        }
    }

    public static void clearCacheFiles(Context context, String fileNamePrefix) {
        File cacheDir = context.getCacheDir();
        File files[] = cacheDir.listFiles();

        for (File file : files) {
            if (file.getName().startsWith(fileNamePrefix)) {
                Log.d(TAG, "Deleting " + file);
                // A failed delete is only logged and the loop moves on to the next file.
                if (!file.delete()) {
                    Log.w(TAG, "Failed to delete " + file);
                }
            }
        }
    }
}
