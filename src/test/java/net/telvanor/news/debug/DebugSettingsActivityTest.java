/*
 * Opens the debug settings with the server running. It turns on the debug switch and opens the
 * news brief editor through their preferences. It then fills the editor's fields by child position
 * and saves. The asserts read the screen's view model to show that the typed headline and the
 * settings button text came through.
 */
package net.telvanor.news.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.HostSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerSupport;

/** The debug settings: with no property stored yet, the debug switch and an edited news brief reach the app. */
@RunWith(RobolectricTestRunner.class)
public class DebugSettingsActivityTest {

    @Test
    public void debugSwitchAndEditedNewsBriefAreReadByTheApp() throws Exception {
        ServerSupport.start();
        DebugSettingsActivity activity = Robolectric.buildActivity(DebugSettingsActivity.class).setup().get();
        // Half a second of looper slices lets the fragment attach and load before its preferences
        // are looked up.
        HostSupport.idleFor(500);
        DebugSettingsFragment screen = (DebugSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.debug_settings_frame);

        screen.findPreference(activity.getString(R.string.settings_debug_enabled)).performClick();
        screen.findPreference(activity.getString(R.string.settings_debug_news_brief_sign_up)).performClick();
        // The preference clicks post work; this idle lets the editor dialog commit before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        NewsBriefDebugFragment editor = (NewsBriefDebugFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_newsbrief");
        // The editor's root holds one ViewGroup whose direct children include the fields.
        // Positions 0, 6, 8, 9, 15 and 16 depend on that layout order.
        ViewGroup fields = (ViewGroup) ((ViewGroup) editor.getView()).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText("Morning brief");
        // with the sign-up model off, the number fields start empty and are saved as they are
        for (int numeric : new int[]{6, 8, 9, 16}) {
            assertEquals("", ((EditText) fields.getChildAt(numeric)).getText().toString());
        }
        // a number typed and cleared again, and the settings button's own text
        ((EditText) fields.getChildAt(6)).setText("150");
        ((EditText) fields.getChildAt(6)).setText("");
        ((EditText) fields.getChildAt(15)).setText("Manage");
        // The action button saves what the fields hold at this moment, empty number fields
        // included.
        editor.getView().findViewById(R.id.action_button).performClick();

        assertEquals("Morning brief", screen.getViewModel().getNewsBrief().getSignUp().getHeadline());
        assertEquals("Manage", screen.getViewModel().getNewsBrief().getSettings().getButtonText());
    }
}
