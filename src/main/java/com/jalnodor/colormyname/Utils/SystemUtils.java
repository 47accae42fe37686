/*
 * Wraps a few Android system calls: finding another app's launch intent, viewing a URL, starting a
 * web search and writing plain text to the clipboard. The URL and search calls share one private
 * starter that turns a missing handler into an error toast instead of an exception.
 */
package com.jalnodor.colormyname.Utils;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StringRes;

import com.jalnodor.colormyname.R;

/**
 * Helper class to launch other apps and use the clipboard.
 */
public class SystemUtils {

    /**
     * Returns null when the package is not installed.
     */
    public static Intent getAppLaunchIntent(Context context, String packageName) {
        // The result is the intent a launcher would use for that package, resolved through its
        // MAIN/LAUNCHER activity.
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public static void viewUrl(Context context, String url) {
        // Uri.parse does not check the string, so a malformed URL only fails when no app accepts
        // it, and that failure toasts toast_error_view_url.
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), R.string.toast_error_view_url);
    }

    public static void webSearch(Context context, String query) {
        // The search text travels in the SearchManager.QUERY extra, and whichever app handles
        // ACTION_WEB_SEARCH reads it from there.
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query);
        startActivity(context, intent, R.string.toast_error_web_search);
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces whatever was the primary clip. The label names the clip, and text is its
        // single item.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Toasts the error text when no app takes the intent.
     */
    private static void startActivity(Context context, Intent intent, @StringRes int errorTextResId) {
        try {
            // ActivityNotFoundException is the only failure caught. Any other exception from
            // startActivity still reaches the caller.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtils.toast(context, false, errorTextResId);
        }
    }
}
