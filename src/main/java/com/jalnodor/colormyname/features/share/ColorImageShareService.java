/*
 * Produces a solid-colour PNG of a given size and offers it to other apps through a share chooser.
 * Callers use the static shareColorImage, which packs colour, size and message into an intent and
 * starts the service; onHandleIntent then runs on the service's worker thread, draws the bitmap,
 * saves it in the cache directory via FileUtils, and launches a chooser with a FileProvider URI.
 * Failures surface as a toast posted to the main thread.
 */
package com.jalnodor.colormyname.features.share;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalnodor.colormyname.R;
import com.jalnodor.colormyname.Utils.ColorUtils;
import com.jalnodor.colormyname.Utils.FileUtils;

import java.io.File;

public class ColorImageShareService extends IntentService {

    private static final String EXTRA_COLOR = "com.jalnodor.colormyname.extra.COLOR";
    private static final String EXTRA_WIDTH = "com.jalnodor.colormyname.extra.WIDTH";
    private static final String EXTRA_HEIGHT = "com.jalnodor.colormyname.extra.HEIGHT";
    private static final String EXTRA_MESSAGE = "com.jalnodor.colormyname.extra.MESSAGE";
    private static final String AUTHORITY = "com.jalnodor.colormyname.fileprovider";

    /**
     * Opaque black, used when the intent carries no colour.
     */
    private static final int DEFAULT_COLOR = 0xFF000000;

    /**
     * Also the fallback size for the custom list entry and its stored preferences.
     */
    public static final int DEFAULT_WIDTH = 300;
    public static final int DEFAULT_HEIGHT = 300;

    public ColorImageShareService() {
        super("ColorImageShareService");
    }

    public static void shareColorImage(Context context, int width, int height, int color, String message) {
        Intent intent = new Intent(context, ColorImageShareService.class);
        intent.putExtra(EXTRA_COLOR, color);
        intent.putExtra(EXTRA_WIDTH, width);
        intent.putExtra(EXTRA_HEIGHT, height);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        int color = intent.getIntExtra(EXTRA_COLOR, DEFAULT_COLOR);
        int width = intent.getIntExtra(EXTRA_WIDTH, DEFAULT_WIDTH);
        int height = intent.getIntExtra(EXTRA_HEIGHT, DEFAULT_HEIGHT);
        String message = intent.getStringExtra(EXTRA_MESSAGE);

        try {
            Bitmap colorBitmap = ColorUtils.createColorBitmap(width, height, color);

            // Drops the leading '#', so 0xFF336699 becomes "336699" for the file name.
            String colorHex = ColorUtils.colorToHex(color).substring(1);
            String colorImageFileName = getString(R.string.color_image_file_name, colorHex, width, height);
            // If compress returns false nothing is shared and no message is shown.
            if (FileUtils.cacheBitmap(this, colorBitmap, colorImageFileName)) {
                shareColorImage(message, colorImageFileName, width, height);
            }
        }
        catch (Exception | Error e) {
            // Catching Error as well covers OutOfMemoryError, which a 9999 by 9999 ARGB_8888
            // bitmap (about 400 MB) can raise; an empty message falls back to toString.
            String error = e.getLocalizedMessage();
            if (TextUtils.isEmpty(error)) {
                error = e.toString();
            }
            toast(error, Toast.LENGTH_LONG);
            e.printStackTrace();
        }
    }

    private void shareColorImage(String message, String imageFileName, int width, int height) {

        // Get access to the image file.
        File imagePath = new File(getCacheDir(), imageFileName);
        // getUriForFile throws when the path lies outside the provider's configured roots; that
        // exception reaches the catch in onHandleIntent.
        Uri contentUri = FileProvider.getUriForFile(this, AUTHORITY, imagePath);

        if (contentUri != null) {
            Intent shareIntent = createShareIntent(contentUri, message);
            Intent chooseIntent = Intent.createChooser(
                shareIntent,
                getString(R.string.share_chooser_title, width, height));
            // Required because the chooser is started from a service, not an activity.
            chooseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(chooseIntent);
        }
    }

    private Intent createShareIntent(Uri imageUri, String message) {
        Intent shareIntent = new Intent();
        // Lets the receiving app read the content URI without file access of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        return shareIntent;
    }

    private void toast(final String text, final int duration) {
        // Posted to the main looper because onHandleIntent runs on a worker thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), text, duration).show();
            }
        });
    }
}
