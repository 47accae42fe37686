/*
 * Shows a color made from the text the user types and offers actions on that color. Each text
 * change runs updateColor: a typed hex code is used as is, or else the text's CRC24 hash is used.
 * It then recolors the background, the color and closest-named-color labels, the contrasting text
 * and the system bars. The name is saved to default shared preferences in onPause and reloaded in
 * onResume, while the full-screen flag lives only in the saved instance state. Most menu actions
 * first call checkForEmptyName and do nothing but toast while the name is empty.
 */
package com.jalnodor.colormyname;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnodor.colormyname.Utils.CRC24;
import com.jalnodor.colormyname.Utils.ClosestColor;
import com.jalnodor.colormyname.Utils.ColorUtils;
import com.jalnodor.colormyname.Utils.SystemUtils;
import com.jalnodor.colormyname.Utils.UIUtils;
import com.jalnodor.colormyname.features.share.ShareActivity;

import java.util.Map;

public class MainActivity extends Activity {

    /**
     * Carries the ARGB int in mColor, both to ShareActivity and to the wallpaper app's launch
     * intent.
     */
    public static final String EXTRA_COLOR = "com.jalnodor.extra.COLOR";
    public static final String EXTRA_NAME = "com.jalnodor.colormyname.extra.NAME";

    private static final String STATE_FULL_SCREEN = "full_screen";

    private ViewGroup mColorContainer;
    private EditText mNameEditText;

    private TextView mColorTextView;
    private TextView mClosestColorTextView;

    private int mColor;
    private int mClosestColor;
    /**
     * Holds the hex text from colorToHex, or the closest color's name when that color matches
     * exactly; full-screen mode shows it as the action bar title.
     */
    private String mColorString; // Stores either a color code or name

    private String mName;
    /**
     * Saved in the instance state only, so it survives recreation but not a fresh launch.
     */
    private boolean mFullScreen = false;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why updateFullScreenMenuItem checks it.
     */
    private MenuItem mToggleFullScreenMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mColorContainer = findViewById(R.id.root_layout);
        mColorTextView = findViewById(R.id.color_text_view);
        mClosestColorTextView = findViewById(R.id.closest_color_text_view);
        mNameEditText = findViewById(R.id.name_edit_text);
        // Must come after the findViewById calls, because it runs updateColor("") on those views
        // and so sets mColor and mColorString before any menu action can read them.
        initNameEditText();

        UIUtils.setOverflowMenuAlwaysOn(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        mToggleFullScreenMenuItem = menu.findItem(R.id.action_toggle_full_screen);
        updateFullScreenMenuItem();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the saved text fires the TextWatcher, so the color is recomputed from the
        // restored name.
        loadPreferences();
    }

    @Override
    protected void onPause() {
        super.onPause();
        savePreferences();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_FULL_SCREEN, mFullScreen);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after onCreate, so the views that setFullScreen hides already exist.
            setFullScreen(savedInstanceState.getBoolean(STATE_FULL_SCREEN));
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back only leaves full screen, and a second press reaches the default
        // handling.
        if (mFullScreen) {
            setFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    // Menu actions

    public void actionFullScreen(MenuItem item) {
        // Toggles only when a name is typed, so the empty hint screen can never go full screen.
        if (!checkForEmptyName()) {
            setFullScreen(!mFullScreen);
        }
    }

    public void actionShare(MenuItem item) {
        if (!checkForEmptyName()) {
            Intent intent = new Intent(MainActivity.this, ShareActivity.class);
            intent.putExtra(EXTRA_COLOR, mColor).putExtra(EXTRA_NAME, mName);
            startActivity(intent);
        }
    }

    public void actionSetWallpaper(MenuItem item) {
        if (!checkForEmptyName()) {
            // A null intent means no launchable app for that package, so the store page URL is
            // opened instead.
            Intent intent = SystemUtils.getAppLaunchIntent(this, getString(R.string.rgbcolorwallpaper_package));
            if (intent != null) {
                intent.putExtra(EXTRA_COLOR, mColor);
                startActivity(intent);
            } else {
                SystemUtils.viewUrl(this, getString(R.string.rgbcolorwallpaper_play_url));
            }
        }
    }

    public void actionCopyColorCode(MenuItem item) {
        if (!checkForEmptyName()) {
            String colorCode = ColorUtils.colorToHex(mColor);
            SystemUtils.copyToClipboard(this, getString(R.string.copy_label), colorCode);
            Toast.makeText(this, getString(R.string.toast_copied, colorCode), Toast.LENGTH_SHORT).show();
        }
    }

    public void actionSearchColorCode(MenuItem item) {
        if (!checkForEmptyName()) {
            String colorCode = ColorUtils.colorToHex(mColor);
            SystemUtils.webSearch(this, colorCode);
        }
    }

    public void actionCOLOURlovers(MenuItem item) {
        if (!checkForEmptyName()) {
            // Get the hex color code without the leading #
            String colorCodeWithoutHash = ColorUtils.colorToHex(mColor).substring(1);
            // The hex digits are URL-encoded and formatted into the URL string resource.
            SystemUtils.viewUrl(this, getString(R.string.action_colourlovers_url, Uri.encode(colorCodeWithoutHash)));
        }
    }

    public void actionRateApp(MenuItem item) {
        SystemUtils.viewUrl(this, getString(R.string.action_rate_url));
    }

    public void actionHelp(MenuItem item) {
        SystemUtils.viewUrl(this, getString(R.string.action_help_url));
    }

    // General methods

    private void loadPreferences() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "" when no name has been saved, which leaves the color labels hidden.
        mName = sharedPref.getString(getString(R.string.pref_name_key), "");
        mNameEditText.setText(mName);
        // Puts the cursor after the restored text so typing continues at the end.
        mNameEditText.setSelection(mNameEditText.length());
    }

    private void savePreferences() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getString(R.string.pref_name_key), mName)
                .apply();
    }

    private void initNameEditText() {
        mNameEditText.setHorizontallyScrolling(false);
        // With horizontal scrolling off, long names wrap within these three lines instead of
        // scrolling sideways.
        mNameEditText.setLines(3);
        mNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateColor(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateColor("");
    }

    private void updateColor(CharSequence s) {
        mName = s.toString();
        // Color.TRANSPARENT (0) is taken to mean the text is not a hex code, so any input that
        // parses to 0 also goes to the hash branch.
        mColor = ColorUtils.tryParseHexColor(mName);
        boolean hexColorTyped = mColor != Color.TRANSPARENT;
        if (!hexColorTyped) {
            // The 24-bit CRC supplies only RGB; fullAlpha adds the alpha channel, so for example a
            // hash of 0x3A7F12 would become 0xFF3A7F12.
            mColor = ColorUtils.fullAlpha(CRC24.Get(s));
        }
        mColorContainer.setBackgroundColor(mColor);
        mColorString = ColorUtils.colorToHex(mColor);
        // Picks a different label text for a typed code than for a hashed name, with mColorString
        // filled in.
        int colorTextResourceId = hexColorTyped ? R.string.color_text_code : R.string.color_text;
        mColorTextView.setText(UIUtils.fromHtml(getString(colorTextResourceId, mColorString)));

        Map.Entry<Integer, String> closestColorEntry = ClosestColor.getClosestColor(mColor);
        mClosestColor = ColorUtils.fullAlpha(closestColorEntry.getKey()); // Enable the alpha component.
        mClosestColorTextView.setBackgroundColor(mClosestColor);
        // Compares full ARGB ints; both sides have full alpha, so equality means the RGB values
        // match exactly.
        int closestColorTextResourceId = mColor == mClosestColor ?
                R.string.closest_color_text_exact : R.string.closest_color_text;
        mClosestColorTextView.setText(UIUtils.fromHtml(getString(closestColorTextResourceId,
                closestColorEntry.getValue())));

        // Swaps the hex text for the color's name only after the label is set, so the label keeps
        // showing the code and full-screen mode shows the name.
        if (mColor == mClosestColor) {
            mColorString = closestColorEntry.getValue();
        }

        // Apply the most contrasting color to the EditText and TextViews
        final int contrastColor = ColorUtils.getContrastColor(mColor);
        mNameEditText.setTextColor(contrastColor);
        UIUtils.setBackgroundTintHelper(mNameEditText, contrastColor);
        mColorTextView.setTextColor(contrastColor);
        mClosestColorTextView.setTextColor(contrastColor);

        // Update the visibility by checking whether the name is empty.
        updateColorInfoVisibility();
    }

    /**
     * Updates the flag, the view visibility, the title and the menu icon together, so that all
     * four always match.
     */
    private void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;

        // Hide the EditText when we're in full screen
        mNameEditText.setVisibility(mFullScreen ? View.INVISIBLE : View.VISIBLE);
        updateColorInfoVisibility();

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mFullScreen ? mColorString : getString(R.string.app_name));
        }
        updateFullScreenMenuItem();
    }

    private void updateColorInfoVisibility() {
        // The labels show only outside full screen and only while a name is typed; an empty name
        // leaves just the edit box and background.
        boolean nameTyped = !mFullScreen && !TextUtils.isEmpty(mName);
        int visibility = nameTyped ? View.VISIBLE : View.INVISIBLE;

        mColorTextView.setVisibility(visibility);
        mClosestColorTextView.setVisibility(visibility);

        // Passes the closest color as the second bar color while the labels are showing, else
        // mColor for both bars.
        UIUtils.setSystemBarsColor(this, mColor, nameTyped ?
                mClosestColor : mColor);
    }

    @SuppressWarnings("deprecation")
    private void updateFullScreenMenuItem() {
        // Before the menu exists there is no item to update; onCreateOptionsMenu calls this again
        // to sync the icon.
        if (mToggleFullScreenMenuItem != null) {
            mToggleFullScreenMenuItem.setIcon(mFullScreen ?
                    R.drawable.ic_fullscreen_exit_black_24dp :
                    R.drawable.ic_fullscreen_black_24dp);
        }
    }

    /**
     * Returns true when the name is empty, after showing a hint toast, so callers act only on
     * false.
     */
    private boolean checkForEmptyName() {
        boolean isEmpty = TextUtils.isEmpty(mName);
        if (isEmpty) {
            UIUtils.toast(this, false, R.string.toast_start_typing);
        }
        return isEmpty;
    }
}
