/*
 * Hosts the debug settings screen in a single frame. On first creation it puts a new
 * DebugSettingsFragment into that frame. On back press it runs the normal back handling first,
 * then restarts the app from its launch intent if the fragment reports a preference click.
 */
package net.telvanor.news.debug;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cellit.cellitnews.ktvl.R;

import kotlin.jvm.internal.Intrinsics;

import net.telvanor.news.activity.InjectableActivity;

public final class DebugSettingsActivity extends InjectableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_settings);

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment itself, and replacing it again would throw away that restored instance.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue((Object) supportFragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.debug_settings_frame, DebugSettingsFragment.Companion.newInstance());
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.debug_settings_frame);

        if (fragmentById instanceof DebugSettingsFragment) {
            // super.onBackPressed has already run, so this check happens after the normal back
            // navigation. The fragment is found by its container id and must be a
            // DebugSettingsFragment to count.
            if (((DebugSettingsFragment) fragmentById).getMPreferenceTreeClicked()) {
                // Relaunch the app from its launch intent in a fresh task
                Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                // The package manager can return no launch intent, and then no restart happens.
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        }
    }
}
