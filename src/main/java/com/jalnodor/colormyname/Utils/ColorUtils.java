/*
 * Static helpers that convert packed ARGB ints to and from #RRGGBB text, force or replace the
 * alpha byte, pick black or white text for a background, and fill bitmaps with one colour.
 */
package com.jalnodor.colormyname.Utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

/**
 * Helper class for color conversions and color bitmaps.
 */
public class ColorUtils {

    public static int fullAlpha(int color) {
        return 0xFF000000 | color;
    }

    public static String colorToHex(int color) {
        // Alpha is masked off, so 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    public static Bitmap createColorBitmap(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static int getContrastColor(int color) {
        // Counting the perceptive luminance - human eye favors green color.
        long luminance = (299L * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000L;

        // Yellow (255,255,0) gives a luminance of 225 and black text; pure green gives 149 and
        // white text.
        return luminance >= 192L ? Color.BLACK : Color.WHITE;
    }

    public static int setAlphaComponent(int color, int alpha) {
        return ( alpha << 24) | (color & 0x00ffffff);
    }

    public static int tryParseHexColor(String hexColor) {
        // Stays 0, transparent black, for null, wrong length, a missing '#' or non-hex digits;
        // "#1A2B3C" gives 0xFF1A2B3C.
        int color = 0;
        if (!TextUtils.isEmpty(hexColor) && hexColor.charAt(0) == '#' && hexColor.length() == 7) {
            try {
                color = 0xFF000000 | Integer.parseInt(hexColor.substring(1), 16);
            }
            catch (NumberFormatException e) {
                // swallow silently
            }
        }
        return color;
    }
}
