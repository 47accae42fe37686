/*
 * Screen that lists image sizes on a background of the colour being shared and starts
 * ColorImageShareService when one is tapped. onCreate reads the colour and name from the launching
 * intent, builds the size list with a contrasting text colour and clears earlier cached images.
 * The first list entry holds a custom size that the options-menu dialog changes through
 * onCustomSizeChanged; mCustomWidth and mCustomHeight mirror it, are loaded from default shared
 * preferences in onResume and written back in onPause.
 */
package com.jalnodor.colormyname.features.share;

import android.app.DialogFragment;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnodor.colormyname.MainActivity;
import com.jalnodor.colormyname.R;
import com.jalnodor.colormyname.Utils.ColorUtils;
import com.jalnodor.colormyname.Utils.FileUtils;
import com.jalnodor.colormyname.Utils.UIUtils;

import java.util.ArrayList;

public class ShareActivity extends ListActivity implements CustomSizeDialogFragment.OnSizeChangedListener {

    /**
     * Colour from the intent, 0 if absent; that gives white text since its luminance is 0.
     */
    private int mColor;
    private String mName;
    private ArrayList<ImageSize> mImageSizes;
    private int mCustomWidth;
    private int mCustomHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);

        // Get the color to share, the color name and setup images sizes.
        Intent intent = getIntent();
        mColor = intent.getIntExtra(MainActivity.EXTRA_COLOR, 0);
        mName = intent.getStringExtra(MainActivity.EXTRA_NAME);
        // Computed once and passed to both the header and the adapter so all text matches.
        int textColor = ColorUtils.getContrastColor(mColor);

        // Setup the colored background and header of the list view.
        initListView(findViewById(android.R.id.list), textColor);

        // Show a list of available image sizes.
        mImageSizes = ImageSize.getBuiltinImageSizes(this);
        ImageSizesAdapter adapter = new ImageSizesAdapter(this, R.layout.image_size_list_item, mImageSizes, textColor);
        setListAdapter(adapter);

        // Color.TRANSPARENT leaves the navigation bar untouched; only the status bar takes the
        // colour.
        UIUtils.setSystemBarsColor(this, mColor, Color.TRANSPARENT);

        // Removing some previously cached files to free up some space.
        try {
            // Deletes images left by earlier shares; a failure is only printed and does not stop
            // the screen.
            FileUtils.clearCacheFiles(this, getString(R.string.color_image_file_name_prefix));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so mImageSizes already exists when entry 0 is resized.
        loadPreferences();
    }

    @Override
    protected void onPause() {
        super.onPause();
        savePreferences();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Asks the ListView, not the adapter, because position counts the header row; the header
        // is not selectable, so taps on it are not delivered here.
        ImageSize imageSize = (ImageSize)getListView().getItemAtPosition(position);
        String shareMessage = getString(R.string.share_message, mName);
        ColorImageShareService.shareColorImage(
            this,
            imageSize.getWidth(),
            imageSize.getHeight(),
            mColor,
            shareMessage);
    }

    @Override
    public void onCustomSizeChanged(int width, int height) {
        mCustomWidth = width;
        mCustomHeight = height;
        // Updates the custom entry and redraws the list; the new size is persisted on the next
        // onPause.
        mImageSizes.get(0).setSize(mCustomWidth, mCustomHeight);
        ((ImageSizesAdapter) getListAdapter()).notifyDataSetChanged();
    }

    public void actionSetCustomSize(MenuItem menuItem) {
        // Pre-fills the dialog with the current custom size, which onResume has already loaded.
        DialogFragment newFragment = CustomSizeDialogFragment.newInstance(mCustomWidth, mCustomHeight);
        newFragment.show(getFragmentManager(), "dialog");
    }

    private void loadPreferences() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        mCustomWidth = sharedPref.getInt(
            getString(R.string.pref_custom_size_width),
            ColorImageShareService.DEFAULT_WIDTH);

        mCustomHeight = sharedPref.getInt(
            getString(R.string.pref_custom_size_height),
            ColorImageShareService.DEFAULT_HEIGHT);

        // Keeps the custom list entry in step with the stored values, defaulting to 300 by 300.
        mImageSizes.get(0).setSize(mCustomWidth, mCustomHeight);
    }

    private void savePreferences() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putInt(getString(R.string.pref_custom_size_width), mCustomWidth);
        editor.putInt(getString(R.string.pref_custom_size_height), mCustomHeight);
        editor.apply();
    }

    private void initListView(ListView listView, int textColor) {
        if (listView != null) {

            // Setting up the background of the list view.
            listView.setBackgroundColor(mColor);

            // Setting up the header of the list view.
            TextView textView = (TextView)getLayoutInflater().inflate(R.layout.image_size_list_header, listView, false);
            textView.setTextColor(textColor);
            // No data and not selectable, so the header never maps to an ImageSize.
            listView.addHeaderView(textView, /* data = */ null, /* isSelectable = */ false);

            // Setting up the divider.
            final ColorDrawable divider = (ColorDrawable)listView.getDivider();
            // Reuses the contrasting text colour with the alpha byte from a resource; for white
            // text and alpha 64 the divider becomes 0x40FFFFFF.
            if (divider != null) {
                // Setting alpha to make the divider a bit more transparent.
                divider.setColor(ColorUtils.setAlphaComponent(
                    textColor, getResources().getInteger(R.integer.list_divider_alpha)));
            }
        }
    }
}
