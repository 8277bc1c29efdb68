/*
 * Checks the settings tab from the main screen. The exact version summary of its version
 * preference is verified. Clicking the licences preference must start the licences activity. That
 * activity is then built from the captured intent, and its web view must load the bundled licences
 * HTML from the assets. The asset itself is opened and read to confirm it contains the expected
 * heading.
 */
package net.telvanor.news.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.HostSupport;
import net.telvanor.news.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerSupport;

/** The settings tab: the app's version, and the licences entry opening the bundled licences page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void showsTheVersionAndOpensTheLicencesPage() throws Exception {
        ServerSupport.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostSupport.idleFor(1000);
        // If several SettingsFragment instances are present the last one is kept. If none is,
        // settings stays null and the next line throws.
        SettingsFragment settings = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) {
                settings = (SettingsFragment) fragment;
            }
        }
        // Compares the whole summary string, so any change to the format or to the build's version
        // values fails here.
        assertEquals("Version 1.0 (Build 1)", settings.findPreference(main.getString(R.string.settings_version)).getSummary().toString());

        // Clicks the preference in code rather than through the list, then waits for the activity
        // start that the click triggers.
        settings.findPreference(main.getString(R.string.settings_licenses)).performClick();
        Intent opened = HostSupport.awaitNextActivity(1000);
        assertEquals(LicensesActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric only records started activities, so the licences screen is built here from
        // the captured intent to check what it loads.
        LicensesActivity licences = Robolectric.buildActivity(LicensesActivity.class, opened).setup().get();
        WebView page = licences.findViewById(R.id.web_view);
        // The shadow records the last URL passed to the web view. The next lines then check
        // separately that the asset it points to exists and has the expected heading.
        assertEquals("file:///android_asset/html/licenses.html", shadowOf(page).getLastLoadedUrl());
        try (java.io.InputStream asset = licences.getAssets().open("html/licenses.html")) {
            assertTrue(new String(asset.readAllBytes(), "UTF-8").contains("Open source licenses"));
        }
    }
}
