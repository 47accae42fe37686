/*
 * Runs the app once inside Robolectric's simulated Android, from a JUnit entry point. The steps
 * are: resolve the app's own launcher intent, build and resume MainActivity with it, optionally
 * fill the name field, then read the resulting views. Reporting is the only output; nothing is
 * asserted, so the run passes whatever the screen shows.
 */
package com.jalnodor.colormyname;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnodor.colormyname.Utils.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in Robolectric, not a test: launches MainActivity as the launcher does, types
 * the name given as -Dname=... and prints what the screen shows.
 * Run with: mvn -q test -Dtest=StartApp -Dname="Ada"
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The launch intent comes from the app's own package name, so it is the intent the
        // manifest's launcher entry resolves to.
        Intent launchIntent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launchIntent).setup().get();
        EditText nameEditText = activity.findViewById(R.id.name_edit_text);
        // Without -Dname the field is left as the activity created it, and the report shows that
        // initial state.
        String name = System.getProperty("name");
        if (name != null) {
            nameEditText.setText(name);
        }
        TextView colorTextView = activity.findViewById(R.id.color_text_view);
        TextView closestColorTextView = activity.findViewById(R.id.closest_color_text_view);
        // The background is read as a ColorDrawable, the same way MainActivityTest reads it.
        int background = ((ColorDrawable) activity.findViewById(R.id.root_layout).getBackground()).getColor();
        System.out.println("Title: " + activity.getActionBar().getTitle());
        System.out.println("Name: " + nameEditText.getText());
        System.out.println("Color text: " + visibleText(colorTextView));
        System.out.println("Closest color text: " + visibleText(closestColorTextView));
        // The background is printed through ColorUtils.colorToHex, so the output uses whatever
        // format that helper produces.
        System.out.println("Background: " + ColorUtils.colorToHex(background));
    }

    private static String visibleText(TextView textView) {
        // Any visibility other than VISIBLE, whether INVISIBLE or GONE, prints "(hidden)" instead
        // of stale text.
        return textView.getVisibility() == TextView.VISIBLE ? textView.getText().toString() : "(hidden)";
    }
}
