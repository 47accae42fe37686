/*
 * Tests ShareActivity as MainActivity's Share action opens it, with the name "#FF8800". setUp only
 * captures that intent. Each test then opens the screen through openShareScreen, so a test can
 * first prepare the cache directory. The tests cover the size list over the color, sharing a PNG
 * through ColorImageShareService and a chooser, and the custom size dialog. That size must outlive
 * a destroyed activity, and a bad size must be refused. The tests also check that opening the
 * screen removes earlier shared images.
 */
package com.jalnodor.colormyname.features.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnodor.colormyname.MainActivity;
import com.jalnodor.colormyname.MainActivityTest;
import com.jalnodor.colormyname.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    private Intent mShareIntent;
    private ShareActivity mActivity;

    @Before
    public void setUp() {
        // The share screen is opened as MainActivity's Share opens it.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) mainActivity.findViewById(R.id.name_edit_text)).setText("#FF8800");
        // This reuses MainActivityTest's menu helper, so the share intent carries exactly the
        // extras MainActivity puts on it.
        MainActivityTest.clickMenuItem(mainActivity, R.string.action_share);
        mShareIntent = shadowOf(mainActivity).getNextStartedActivity();
    }

    private ActivityController<ShareActivity> openShareScreen() {
        // The controller is returned so a test can take this instance through destroy before
        // opening another one.
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, mShareIntent).setup();
        mActivity = controller.get();
        return controller;
    }

    @Test
    public void listsSizesUnderHeaderOverTheColor() {
        openShareScreen();
        ListView listView = mActivity.getListView();
        assertEquals(0xFFFF8800, ((ColorDrawable) listView.getBackground()).getColor());
        assertEquals(1, listView.getHeaderViewsCount());
        // The count includes the header: header at position 0, then 16 size rows at positions 1 to
        // 16.
        assertEquals(17, listView.getAdapter().getCount());

        View header = listView.getAdapter().getView(0, null, listView);
        assertEquals(mActivity.getString(R.string.image_size_list_header), ((TextView) header).getText().toString());
        // Row 1 is the custom size, which starts at 300 × 300 with an empty icon text.
        assertRow(1, "", "300 × 300", "Custom");
        assertRow(2, "f", "1200 × 630", "Facebook shared image");
        assertRow(16, "", "1920 × 1080", "Full HD 1080p");
        TextView size = listView.getAdapter().getView(2, null, listView).findViewById(R.id.size_text_view);
        // Size text on the orange background is white.
        assertEquals(Color.WHITE, size.getCurrentTextColor());
    }

    @Test
    public void pickingSizeSharesPngOfThatSizeAndColor() throws Exception {
        openShareScreen();
        // Picking a size starts a service, not an activity. Position 2 is the 1200 × 630 row.
        shadowOf(mActivity.getListView()).performItemClick(2);
        Intent serviceIntent = shadowOf(mActivity).getNextStartedService();
        assertEquals(ColorImageShareService.class.getName(), serviceIntent.getComponent().getClassName());

        // Robolectric does not run started services, so the service is built from the captured
        // intent and its work is run here synchronously.
        Robolectric.buildIntentService(ColorImageShareService.class, serviceIntent).create().handleIntent();

        // The chooser is read from the application's shadow, not the activity's, because the
        // service starts it.
        Intent chooser = shadowOf(mActivity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share the 1200 × 630 image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals("The color of #FF8800", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.jalnodor.colormyname.fileprovider", stream.getAuthority());

        // The shared URI's last segment is the file name inside the cache directory. The PNG is
        // decoded with ImageIO on the test JVM, and one inner pixel is checked for the full ARGB
        // color.
        BufferedImage image = ImageIO.read(new File(mActivity.getCacheDir(), stream.getLastPathSegment()));
        assertEquals(1200, image.getWidth());
        assertEquals(630, image.getHeight());
        assertEquals(0xFFFF8800, image.getRGB(600, 300));
    }

    @Test
    public void customSizeChangesRowAndIsKept() {
        ActivityController<ShareActivity> controller = openShareScreen();
        assertEquals("300 × 300", rowSize(1));
        AlertDialog dialog = openCustomSizeDialog();
        EditText width = dialog.findViewById(R.id.width_edit_text);
        EditText height = dialog.findViewById(R.id.height_edit_text);
        assertEquals("300", width.getText().toString());
        assertEquals("300", height.getText().toString());
        width.setText("640");
        height.setText("480");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work after the click, so the dialog closes and
        // the list updates before the row is read.
        ShadowLooper.idleMainLooper();
        assertEquals("640 × 480", rowSize(1));

        // The next screen is built with no saved state, so a kept 640 × 480 shows that the custom
        // size is stored outside the activity instance.
        controller.pause().stop().destroy();
        openShareScreen();
        assertEquals("640 × 480", rowSize(1));
        assertEquals("640", ((EditText) openCustomSizeDialog().findViewById(R.id.width_edit_text)).getText().toString());
    }

    @Test
    public void invalidCustomSizeToastsAndKeepsOldSize() {
        openShareScreen();
        AlertDialog dialog = openCustomSizeDialog();
        ((EditText) dialog.findViewById(R.id.width_edit_text)).setText("0");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(mActivity.getString(R.string.toast_invalid_size), ShadowToast.getTextOfLatestToast());
        assertEquals("300 × 300", rowSize(1));
    }

    @Test
    public void openingDeletesEarlierSharedImagesOnly() throws Exception {
        // The activity is only built, not set up, so the cache files exist before the cleanup that
        // opening runs.
        File cacheDir = Robolectric.buildActivity(ShareActivity.class, mShareIntent).get().getCacheDir();
        File oldImage = new File(cacheDir, "color_image_FF8800_300x300.png");
        File otherFile = new File(cacheDir, "other.png");
        assertTrue(oldImage.createNewFile());
        assertTrue(otherFile.createNewFile());
        openShareScreen();
        assertFalse(oldImage.exists());
        // Only the file following the color_image_… naming is deleted; another PNG in the same
        // directory survives.
        assertTrue(otherFile.exists());
    }

    private AlertDialog openCustomSizeDialog() {
        MainActivityTest.clickMenuItem(mActivity, R.string.action_set_custom_size);
        // The dialog is shown through posted work, so the looper must idle before ShadowDialog can
        // return it.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void assertRow(int position, String icon, String size, String title) {
        // With a null convertView, the adapter inflates and fills a new row straight from its
        // current data.
        View row = mActivity.getListView().getAdapter().getView(position, null, mActivity.getListView());
        assertEquals(icon, ((TextView) row.findViewById(R.id.icon_text_view)).getText().toString());
        assertEquals(size, ((TextView) row.findViewById(R.id.size_text_view)).getText().toString());
        assertEquals(title, ((TextView) row.findViewById(R.id.title_text_view)).getText().toString());
    }

    private String rowSize(int position) {
        // Reads the row that the list shows, as laid out after the data changed.
        ListView listView = mActivity.getListView();
        // Measuring and laying out makes the ListView create its child rows. Position minus the
        // first visible position turns an adapter position into a child index.
        listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 1080, 1920);
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        return ((TextView) row.findViewById(R.id.size_text_view)).getText().toString();
    }
}
