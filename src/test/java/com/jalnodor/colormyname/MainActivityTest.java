/*
 * Robolectric tests drive MainActivity the way a user would: typing into the name field and
 * tapping options menu items. They check the result through the root background, the two text
 * views, the action bar title and icon, started intents, toasts and the clipboard. Each test
 * builds a fresh, resumed activity in setUp. The controller is kept so a test can pause, resume or
 * recreate the activity. After recreate, mActivity must be reassigned because the old instance is
 * gone. The public static clickMenuItem is also used by ShareActivityTest.
 */
package com.jalnodor.colormyname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.jalnodor.colormyname.features.share.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    @Before
    public void setUp() {
        // setup() runs create, start, postCreate, resume and visible. The options menu therefore
        // already exists for getOptionsMenu in every test.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
    }

    @Test
    public void typingNameColorsScreenAndNamesClosestColor() {
        // The OpenPGP CRC-24 of "123456789" is 0x21CF02, nearest to LimeGreen (0x32CD32).
        type("123456789");
        // The expected value has an alpha of FF, so the background is fully opaque while the text
        // uses only the RGB part.
        assertEquals(0xFF21CF02, backgroundColor());
        assertEquals("The color of this name is #21CF02", text(R.id.color_text_view));
        assertEquals("The closest named color is LimeGreen", text(R.id.closest_color_text_view));
        // The green background gets white text here. The yellow case below expects black, so text
        // color follows the background.
        assertEquals(Color.WHITE, textView(R.id.color_text_view).getCurrentTextColor());
        assertEquals(Color.WHITE, textView(R.id.closest_color_text_view).getCurrentTextColor());
        assertEquals(View.VISIBLE, textView(R.id.closest_color_text_view).getVisibility());

        // Clearing the field hides both texts instead of showing a color for the empty string.
        type("");
        assertEquals(View.INVISIBLE, textView(R.id.color_text_view).getVisibility());
        assertEquals(View.INVISIBLE, textView(R.id.closest_color_text_view).getVisibility());
    }

    @Test
    public void typingColorCodeUsesThatColorAndNamesExactColor() {
        // Text in the form #RRGGBB is taken as the color itself, and the label says "code" instead
        // of "name". DarkOrange is chosen because 0xFF8C00 is only 4 away in green.
        type("#FF8800");
        assertEquals(0xFFFF8800, backgroundColor());
        assertEquals("The color of this code is #FF8800", text(R.id.color_text_view));
        assertEquals("The closest named color is DarkOrange", text(R.id.closest_color_text_view));

        type("#FFFF00");
        // When the nearest named value equals the color, the wording switches to the exact-match
        // sentence.
        assertEquals("This is exactly the named color Yellow", text(R.id.closest_color_text_view));
        assertEquals(Color.BLACK, textView(R.id.color_text_view).getCurrentTextColor());
    }

    @Test
    public void nameIsKeptWhenPausedAndResumed() {
        type("Ada");
        // Pausing and resuming keeps the same instance, so this checks that onPause and onResume
        // leave the typed text and the visible color text in place.
        mController.pause().resume();
        assertEquals("Ada", nameEditText().getText().toString());
        assertEquals(View.VISIBLE, textView(R.id.color_text_view).getVisibility());
    }

    @Test
    public void fullScreenHidesTextsShowsColorAsTitleAndSurvivesRecreation() {
        type("#FF0000");
        // Full screen hides the name field and both texts and shows the closest color name as the
        // action bar title. The toggle icon changes to the exit variant.
        clickMenuItem(R.string.action_toggle_full_screen);
        assertFullScreen("Red", R.drawable.ic_fullscreen_exit_black_24dp);

        // recreate destroys the activity and builds a new one from saved state, so full screen,
        // the title and the icon must be restored from that state.
        mActivity = mController.recreate().get();
        assertFullScreen("Red", R.drawable.ic_fullscreen_exit_black_24dp);

        // The first Back only leaves full screen and restores the app name and the enter icon. The
        // second Back finishes the activity.
        mActivity.onBackPressed();
        assertEquals(View.VISIBLE, nameEditText().getVisibility());
        assertEquals(View.VISIBLE, textView(R.id.color_text_view).getVisibility());
        assertEquals(mActivity.getString(R.string.app_name), mActivity.getActionBar().getTitle());
        assertIcon(R.drawable.ic_fullscreen_black_24dp);
        assertFalse(mActivity.isFinishing());

        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void colorActionsOnlyToastWithNoName() {
        // These actions all need a color, so with an empty name each one must do nothing but toast
        // toast_start_typing. Rate and help are not in the list.
        int[] colorActions = {R.string.action_toggle_full_screen, R.string.action_share,
                R.string.action_set_wallpaper, R.string.action_copy_color_code,
                R.string.action_search_color_code, R.string.action_colourlovers};
        for (int action : colorActions) {
            // Resetting before each click makes the assertion see the toast from this click, not
            // one left from an earlier action.
            ShadowToast.reset();
            clickMenuItem(action);
            assertEquals(mActivity.getString(R.string.toast_start_typing), ShadowToast.getTextOfLatestToast());
        }
        // No intent was started, full screen was not entered and nothing reached the clipboard.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertEquals(View.VISIBLE, nameEditText().getVisibility());
        assertNull(clipboard().getPrimaryClip());
    }

    @Test
    public void shareOpensShareScreenWithColorAndName() {
        type("Ada");
        // The color is read before the click so the extra can be compared with what the screen
        // showed.
        int color = backgroundColor();
        clickMenuItem(R.string.action_share);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(color, intent.getIntExtra(MainActivity.EXTRA_COLOR, 0));
        assertEquals("Ada", intent.getStringExtra(MainActivity.EXTRA_NAME));
    }

    @Test
    public void setWallpaperStartsWallpaperAppOrOpensItsStorePage() {
        type("#FF8800");
        // No wallpaper app is installed yet, so the launch intent is null and the action falls
        // back to viewing the store page.
        clickMenuItem(R.string.action_set_wallpaper);
        assertViewed(mActivity.getString(R.string.rgbcolorwallpaper_play_url));

        String wallpaperPackage = mActivity.getString(R.string.rgbcolorwallpaper_package);
        ComponentName wallpaperActivity = new ComponentName(wallpaperPackage, wallpaperPackage + ".MainActivity");
        IntentFilter launcherFilter = new IntentFilter(Intent.ACTION_MAIN);
        launcherFilter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The shadow package manager now holds an activity with a MAIN/LAUNCHER filter, so
        // getLaunchIntentForPackage resolves to it on the second click.
        shadowOf(mActivity.getPackageManager()).addActivityIfNotPresent(wallpaperActivity);
        shadowOf(mActivity.getPackageManager()).addIntentFilterForActivity(wallpaperActivity, launcherFilter);

        clickMenuItem(R.string.action_set_wallpaper);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(wallpaperActivity, intent.getComponent());
        // The extra is the full ARGB color, alpha included.
        assertEquals(0xFFFF8800, intent.getIntExtra(MainActivity.EXTRA_COLOR, 0));
    }

    @Test
    public void copyColorCodePutsCodeOnClipboard() {
        type("#FF8800");
        clickMenuItem(R.string.action_copy_color_code);
        // The clipboard holds the code with its leading #, exactly as the screen shows it.
        assertEquals("#FF8800", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("#FF8800 copied to the clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchColorCodeStartsWebSearch() {
        type("#FF8800");
        clickMenuItem(R.string.action_search_color_code);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, intent.getAction());
        assertEquals("#FF8800", intent.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void linkActionsOpenTheirPages() {
        type("#FF8800");
        clickMenuItem(R.string.action_colourlovers);
        // The page URL carries the hex digits without the # sign.
        assertViewed("https://www.colourlovers.com/color/FF8800");
        clickMenuItem(R.string.action_rate_app);
        assertViewed(mActivity.getString(R.string.action_rate_url));
        clickMenuItem(R.string.action_help);
        assertViewed(mActivity.getString(R.string.action_help_url));
    }

    @Test
    public void actionsWithNoAppToTakeThemToastAnError() {
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. That exercises the error toasts in SystemUtils.
        shadowOf(mActivity.getApplication()).checkActivities(true);
        type("#FF8800");
        clickMenuItem(R.string.action_search_color_code);
        assertEquals(mActivity.getString(R.string.toast_error_web_search), ShadowToast.getTextOfLatestToast());
        clickMenuItem(R.string.action_help);
        assertEquals(mActivity.getString(R.string.toast_error_view_url), ShadowToast.getTextOfLatestToast());
    }

    private void assertFullScreen(String title, int iconResId) {
        assertEquals(View.INVISIBLE, nameEditText().getVisibility());
        assertEquals(View.INVISIBLE, textView(R.id.color_text_view).getVisibility());
        assertEquals(View.INVISIBLE, textView(R.id.closest_color_text_view).getVisibility());
        assertEquals(title, mActivity.getActionBar().getTitle());
        assertIcon(iconResId);
    }

    private void assertIcon(int iconResId) {
        // The toggle is found by id, not by title, because its icon, not its title, is what
        // changes.
        MenuItem item = shadowOf(mActivity).getOptionsMenu().findItem(R.id.action_toggle_full_screen);
        assertEquals(iconResId, shadowOf(item.getIcon()).getCreatedFromResId());
    }

    private void assertViewed(String url) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see started
        // activities in order.
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private void clickMenuItem(int titleResId) {
        clickMenuItem(mActivity, titleResId);
    }

    /**
     * Taps the options menu item with this title, as the overflow menu does.
     */
    public static void clickMenuItem(Activity activity, int titleResId) {
        // Titles are matched with contentEquals because getTitle returns a CharSequence. The first
        // item whose text equals the string resource is used.
        Menu menu = shadowOf(activity).getOptionsMenu();
        String title = activity.getString(titleResId);
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
                return;
            }
        }
        fail("No menu item " + title);
    }

    private void type(String text) {
        // The assertions that follow each call run at once, so the screen must update as soon as
        // the text is set.
        nameEditText().setText(text);
    }

    private EditText nameEditText() {
        return mActivity.findViewById(R.id.name_edit_text);
    }

    private TextView textView(int id) {
        return mActivity.findViewById(id);
    }

    private String text(int id) {
        return textView(id).getText().toString();
    }

    private int backgroundColor() {
        // This only works while the root layout's background is a ColorDrawable; any other
        // drawable makes the cast throw.
        return ((ColorDrawable) mActivity.findViewById(R.id.root_layout).getBackground()).getColor();
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
