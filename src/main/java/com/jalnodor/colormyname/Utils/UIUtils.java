/*
 * Android UI helpers that branch on the platform version: tinting a view background, showing
 * formatted toasts, colouring the status and navigation bars, forcing the overflow menu button,
 * and parsing HTML.
 */
package com.jalnodor.colormyname.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.Toast;

import com.jalnodor.colormyname.R;

import java.lang.reflect.Field;

public class UIUtils {

    public static void setBackgroundTintHelper(View view, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackgroundTintList(ColorStateList.valueOf(color));
        }
        else {
            // Before Lollipop the background drawable itself is filtered; SRC_IN keeps its shape
            // and alpha but replaces its colours.
            view.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void toast(Context context, boolean showLongToast, @StringRes int textResId, Object... formatArgs) {
        // Uses the application context so the toast is not tied to the calling activity.
        Toast.makeText(
            context.getApplicationContext(),
            context.getString(textResId, formatArgs),
            showLongToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void setSystemBarsColor(Activity activity, int statusBarColor, int navigationBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Color.TRANSPARENT acts as "leave unchanged" for either bar; below Lollipop nothing
            // is set at all.
            if (statusBarColor != Color.TRANSPARENT) {
                window.setStatusBarColor(statusBarColor);
            }
            if (navigationBarColor != Color.TRANSPARENT) {
                // The navigation bar is coloured only when this boolean resource is true.
                boolean fillNavigationBar = activity.getResources().getBoolean(R.bool.fill_navigation_bar);
                if (fillNavigationBar) {
                    window.setNavigationBarColor(navigationBarColor);
                }
            }
        }
    }

    public static void setOverflowMenuAlwaysOn(Context context) {
        try {
            ViewConfiguration config = ViewConfiguration.get(context);
            // Clearing this private field makes the framework report no hardware menu key, so the
            // action bar shows its overflow button; any reflection failure is ignored.
            Field f = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (f != null) {
                f.setAccessible(true);
                f.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // swallow silently
        }
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY keeps the older parsing behaviour on Nougat and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            : Html.fromHtml(html);
    }
}
