/*
 * Covers what happens after the splash screen launches. Each test seeds shared preferences and
 * remote config, launches a new SplashActivity, and then polls the main looper. The polling looks
 * either for a start-up dialog in the splash fragment's child fragment manager or for the next
 * started activity, in which case the test follows the recorded intent. The scenarios are: the
 * landing tab, the first-launch spotlight, the deprecation block, the location-based privacy
 * dialog, the news brief prompt counted over launches, deep links to their screens, and the
 * no-connection retry. The remote config keys the tests touch are cleared after every test.
 */
package net.telvanor.news.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cellit.cellitnews.ktvl.R;
import com.roughike.bottombar.BottomBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.databinding.FeatureSpotlightBinding;
import app.databinding.StartupPolicyBlockingBinding;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.traffic.TrafficActivity;
import net.telvanor.news.weather.WeatherRadarActivity;
import server.NewsServer;
import server.ServerSupport;

/** The launch from the launcher or a link: splash, its start-up dialogs, and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class StartupFlowTest {

    /**
     * The app's default preferences. Tests write the flags the splash screen reads before
     * launching it, and afterwards read back the flags it records.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Starts the server before every test, since every launch fetches configuration from it.
        ServerSupport.start();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreRemoteConfig() {
        // Covers every key any test here sets. If one is added to a test but not to this list, it
        // leaks into the tests that run after it.
        for (String key : new String[]{"app_is_deprecated", "startup_privacy_information_enabled",
                "startup_privacy_information_model", "news_brief_sign_up_enabled", "landing_page_selected_index"}) {
            NewsServer.setRemoteConfig(key, null);
        }
    }

    @Test
    public void launchGoesFromSplashToMainOnTheRemoteConfigTab() throws Exception {
        // Marking the spotlight as seen keeps its dialog from appearing, so the splash screen goes
        // straight on. Most tests here begin this way.
        prefs.edit().putBoolean("has_seen_widget_V1_spotlight_key", true).commit();
        // Index 2 must show up as the current page of the main screen's view pager.
        NewsServer.setRemoteConfig("landing_page_selected_index", 2);
        launch(new Intent(Intent.ACTION_MAIN));
        Intent next = nextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The recorded intent is used to build MainActivity, so the extras the splash screen put
        // in it are read exactly as the app would read them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(5, ((BottomBar) main.findViewById(R.id.bottom_bar)).getTabCount());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void firstLaunchShowsTheSpotlightOnce() throws Exception {
        // Preferences start without the spotlight flag, so this launch counts as the first and
        // shows the spotlight.
        FragmentActivity splash = launch(new Intent(Intent.ACTION_MAIN));
        Fragment dialog = awaitDialog(splash, "dialog_spotlight");
        // The flag is already true while the dialog is still open, so the spotlight is marked seen
        // as soon as it is shown, before any button is pressed.
        assertTrue(prefs.getBoolean("has_seen_widget_V1_spotlight_key", false));

        // findBinding reads the binding attached to the dialog's root view, so the real button is
        // clicked.
        DataBindingUtil.<FeatureSpotlightBinding>findBinding(dialog.getView()).button.performClick();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        // Pressing the button both starts the main screen and finishes the splash screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deprecatedAppIsBlockedAndDismissalEndsIt() throws Exception {
        prefs.edit().putBoolean("has_seen_widget_V1_spotlight_key", true).commit();
        NewsServer.setRemoteConfig("app_is_deprecated", true);
        FragmentActivity splash = launch(new Intent(Intent.ACTION_MAIN));
        // The dialog's title comes from the server's configuration for a deprecated app, which is
        // why it is read from the view model.
        RemoteConfigDialogFragment dialog = (RemoteConfigDialogFragment) awaitDialog(splash, "dialog_remote_config");
        assertEquals("This version is retired", dialog.getViewModel().getTitle());

        dialog.dismiss();
        // Dismissal is handled on the main looper, so it is run before checking that the splash
        // screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // No activity was started at all, so a deprecated app never reaches the main screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void startupPolicyShowsForAMatchingLocation() throws Exception {
        prefs.edit().putBoolean("has_seen_widget_V1_spotlight_key", true).commit();
        // The privacy model is built as nested maps so it serialises to the JSON shape the app
        // reads: a policy url, a list of locations, and the dialog texts. This location is the US
        // limited to the states CA and OR, since isCountryWide is false. The test expects the
        // environment's location to match it.
        Map<String, Object> country = new LinkedHashMap<>();
        country.put("country", "US");
        country.put("isCountryWide", false);
        country.put("states", Arrays.asList("CA", "OR"));
        Map<String, Object> dialogConfig = new LinkedHashMap<>();
        dialogConfig.put("headline", "Your privacy choices");
        dialogConfig.put("description", "Opt out of the sale of your personal information.");
        dialogConfig.put("negativeButtonText", "Continue");
        dialogConfig.put("positiveButtonText", "Privacy policy");
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("url", "https://ktvl.example/privacy-policy");
        model.put("locations", Collections.singletonList(country));
        model.put("dialogConfig", dialogConfig);
        NewsServer.setRemoteConfig("startup_privacy_information_enabled", true);
        NewsServer.setRemoteConfig("startup_privacy_information_model", model);

        FragmentActivity splash = launch(new Intent(Intent.ACTION_MAIN));
        Fragment dialog = awaitDialog(splash, "dialog_startup_policy");
        // The splash screen records that the dialog was shown as soon as it displays it.
        assertTrue(prefs.getBoolean("has_seen_startup_dialog", false));

        // Accepting the dialog lets the start-up continue to the main screen.
        DataBindingUtil.<StartupPolicyBlockingBinding>findBinding(dialog.getView()).acceptButton.performClick();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void newsBriefSignUpShowsAfterEnoughLaunches() throws Exception {
        // The count is seeded at 2. The launch raises it to 3, and the prompt appears on that
        // launch.
        prefs.edit().putBoolean("has_seen_widget_V1_spotlight_key", true)
                .putInt("news_brief_sign_up_launch_count", 2).commit();
        NewsServer.setRemoteConfig("news_brief_sign_up_enabled", true);

        FragmentActivity splash = launch(new Intent(Intent.ACTION_MAIN));
        assertNotNull(awaitDialog(splash, "dialog_newsbrief"));
        assertEquals(3, prefs.getInt("news_brief_sign_up_launch_count", 0));
    }

    @Test
    public void deepLinksLeadToTheirScreens() throws Exception {
        prefs.edit().putBoolean("has_seen_widget_V1_spotlight_key", true).commit();
        // A url extra on an intent with no action is treated as a link and leads directly to the
        // radar screen.
        launch(new Intent().putExtra("url", "https://news.example/weather/radar"));
        assertEquals(WeatherRadarActivity.class.getName(), nextActivity().getComponent().getClassName());
        // Started intents queue up and getNextStartedActivity returns them in order, so the queue
        // is emptied to keep the next launch from reading this one's result.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // A VIEW intent with a data URI is the second form of link the splash screen handles.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/traffic")));
        assertEquals(TrafficActivity.class.getName(), nextActivity().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // This link leads to the main screen instead, with the weather tab's id in the
        // deep_link_nav_model extra. The default of 0 makes a missing extra fail the check.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/weather")));
        Intent main = nextActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(R.id.tab_weather, main.getIntExtra("deep_link_nav_model", 0));
    }

    @Test
    public void withoutAConnectionTheSplashOffersARetryThatGoesOnOnceConnected() throws Exception {
        prefs.edit().putBoolean("has_seen_widget_V1_spotlight_key", true).commit();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the splash screen sees no connection and shows its retry view
        // instead of going on.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FragmentActivity splash = launch(new Intent(Intent.ACTION_MAIN));
        // Runs the connection check and the resulting UI change before the retry view is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        View retry = splash.findViewById(R.id.refresh_layout);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The retry button must have its image, not just be laid out.
        assertNotNull(((ImageView) splash.findViewById(R.id.splash_refresh_button)).getDrawable());

        // The network is restored before the click, so the retry finds a connection and continues.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        retry.performClick();
        // The retry view is hidden during the click itself, before any idling.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    /**
     * setup() runs the activity through create, start and resume, so the splash screen's start-up
     * logic begins inside this call.
     */
    private static FragmentActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The start-up dialog under that tag, once the splash has shown it. */
    private static Fragment awaitDialog(FragmentActivity splash, String tag) throws InterruptedException {
        // The first fragment of the splash activity hosts the start-up dialogs in its child
        // fragment manager. get(0) throws if the activity has no fragment.
        Fragment splashFragment = splash.getSupportFragmentManager().getFragments().get(0);
        // At most 400 rounds, each advancing the looper clock 25 ms and sleeping 25 ms of real
        // time. That gives about 10 s of both before failing, and the sleep lets background work
        // such as server calls finish. A dialog only counts once its view is created, so callers
        // can read its binding.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Fragment dialog = splashFragment.getChildFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getView() != null) {
                return dialog;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no " + tag);
    }

    /** Runs the main looper, its clock moving with real time, until the app starts an activity. */
    static Intent nextActivity() throws InterruptedException {
        // Uses the same 400 × 25 ms polling as awaitDialog. Each non-null result is removed from
        // the recorded queue, so two calls return two successive starts.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no activity started");
    }
}
