package net.telvanor.news.debug;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.telvanor.news.HostSupport;
import server.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class DebugSettingsActivityTest {

    @Test
    public void probe() throws Exception {
        ServerSupport.start();
        DebugSettingsActivity activity = Robolectric.buildActivity(DebugSettingsActivity.class).setup().get();
        HostSupport.idleFor(2000);
        DebugSettingsFragment f = (DebugSettingsFragment) activity.getSupportFragmentManager().findFragmentById(com.cellit.cellitnews.ktvl.R.id.debug_settings_frame);
        PreferenceScreen s = f.getPreferenceScreen();
        for (int i = 0; i < s.getPreferenceCount(); i++) {
            Preference p = s.getPreference(i);
            System.out.println("PREF " + p.getKey() + " | " + p.getTitle() + " | " + p.getSummary() + " | listener=" + (p.getOnPreferenceClickListener() != null));
        }
        for (int i = 0; i < s.getPreferenceCount(); i++) {
            Preference p = s.getPreference(i);
            if (p.getOnPreferenceClickListener() == null) continue;
            try {
                p.performClick();
                HostSupport.idleFor(300);
                for (Fragment fr : activity.getSupportFragmentManager().getFragments()) System.out.println("  FRAG after " + p.getKey() + ": " + fr + " tag=" + fr.getTag());
                for (Fragment fr : activity.getSupportFragmentManager().getFragments()) if (fr instanceof androidx.fragment.app.DialogFragment) ((androidx.fragment.app.DialogFragment) fr).dismiss();
            } catch (Throwable t) { System.out.println("  CLICK FAIL " + p.getKey()); t.printStackTrace(System.out); }
        }
    }
}
