package net.telvanor.news.splash;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import androidx.viewpager.widget.ViewPager;

import com.cellit.cellitnews.ktvl.R;
import com.roughike.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import net.telvanor.news.HostSupport;
import net.telvanor.news.activity.MainActivity;
import server.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class StartupFlowTest {

    @Test
    public void launchGoesFromSplashToMain() throws Exception {
        ShadowLog.stream = System.out;
        ServerSupport.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("has_seen_widget_V1_spotlight_key", true).commit();
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = nextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BottomBar bottomBar = main.findViewById(R.id.bottom_bar);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(5, bottomBar.getTabCount());
        assertEquals(0, pager.getCurrentItem());
    }

    /** Runs the main looper, its clock moving with real time, until the app starts an activity. */
    static Intent nextActivity() throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }
}
