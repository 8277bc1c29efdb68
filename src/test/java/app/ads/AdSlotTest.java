/*
 * Tests the app-wide ad manager from AdsSdk under Robolectric. Each test fires its requests and
 * then idles the main looper before asserting, so listener callbacks posted there have run by the
 * time the collected results are checked. The slot-unit test drives the real screens against the
 * local test server. It reads the requested ad-unit paths back from the manager's log lines, not
 * from the ad views. The video test calls the tag URL builder directly and needs no looper work.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;

import app.model.teaser.NewsfeedFragment;
import net.telvanor.news.HostSupport;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.traffic.TrafficActivity;
import net.telvanor.news.weather.WeatherRadarActivity;
import net.telvanor.news.weather.WeatherRadarActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import server.ServerSupport;

/** A banner slot asks the app's ad manager (set up by the Application) and shows what it loads. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {

    @Test
    public void bannerSlotLoadsThePlaceholderAd() {
        // Collects every banner delivered to the listener. The later size check of exactly one
        // catches a duplicate delivery as well as a missing one.
        final List<TrackedView> loaded = new ArrayList<>();
        DfpBannerOptions options = new DfpBannerOptions.DfpBannerOptionsBuilder(AdSize.MEDIUM_RECTANGLE,
                new AdRequestManager.DfpAdListener() {
                    @Override
                    public void onBannerLoaded(TrackedView trackedAd) {
                        loaded.add(trackedAd);
                    }

                    @Override
                    public void onBannerFailed(String errorMessage) {
                        // A failure fails the test at once with the ad error message, rather than
                        // leaving the list empty and failing later on a bare size mismatch.
                        throw new AssertionError(errorMessage);
                    }
                })
                .withAdUnitSuffix("news")
                .withRectUuid("slot-uuid")
                .withPageName("story")
                .withPosition(1)
                .build();

        AdsSdk.getAdManager().loadBannerAd(options);
        // Asserting before the main looper is drained would see an empty list.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        // The placeholder banner is expected to be a container whose first child is a text view
        // showing "Ad". The cast throws ClassCastException if the delivered view is not a
        // ViewGroup.
        ViewGroup banner = (ViewGroup) loaded.get(0).getView();
        assertTrue(banner.getChildAt(0) instanceof TextView);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void overlappingGeminiRequestsEachGetTheirOwnResult() {
        final List<String> results = new ArrayList<>();
        // Both requests are fired back to back before any idling, so they are in flight together.
        // Each listener captures its own slot name.
        for (final String slot : Arrays.asList("first", "second")) {
            AdsSdk.getAdManager().loadGeminiAd(new GeminiAdRequest("gemini-news", new AdRequestManager.GeminiAdListener() {
                @Override
                public void onGeminiLoaded(GeminiAd ad) {
                    results.add(slot);
                }

                @Override
                public void onGeminiFailed() {
                    // Success and failure both record the slot, so the test checks that every
                    // request gets one answer, not that an ad was found.
                    results.add(slot);
                }
            }));
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly first then second means each request was answered once, in the order sent. A
        // repeated or missing name fails here.
        assertEquals(Arrays.asList("first", "second"), results);
    }

    /** From the app's start: the splash, feed, weather, story, radar and traffic slots each ask for one unit below the app's ad path. */
    @Test
    @Config(shadows = WeatherRadarActivityTest.PlayServicesInstalled.class, instrumentedPackages = "com.google.android.gms.common")
    public void eachSlotAsksForOneUnitBelowTheAppsAdPath() throws Exception {
        // Starts the local test server that the screens fetch property and story data from.
        ServerSupport.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, HostSupport.launchToMain(10000)).setup().get();
        HostSupport.idleFor(3000);
        // Clicking feed row 1 starts the story screen. awaitNextActivity then picks up the intent
        // that the click started, so the story screen is built from it.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsfeedFragment) {
                // the feed's second row is its first story
                ((NewsfeedFragment) fragment).onItemClick(1);
            }
        }
        Robolectric.buildActivity(StoryDetailsActivity.class, HostSupport.awaitNextActivity(2000)).setup();
        // The radar and traffic screens are built directly, each adding its own slot request to
        // the log.
        Robolectric.buildActivity(WeatherRadarActivity.class).setup();
        Robolectric.buildActivity(TrafficActivity.class).setup();
        HostSupport.idleFor(3000);

        // A TreeSet drops units requested more than once and sorts the rest, so the failure
        // message lists them in a stable order. Comparison is case-sensitive, so the lowercase and
        // capitalized weather units stay separate entries, and both are required below.
        Set<String> units = new TreeSet<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdRequestManager")) {
            // Only log lines with this exact prefix carry a unit, and the unit is whatever follows
            // the prefix.
            if (item.msg.startsWith("DFP Ad Unit: ")) {
                units.add(item.msg.substring("DFP Ad Unit: ".length()));
            }
        }
        for (String unit : units) {
            // Each unit must be the app path itself, or that path followed by segments of letters
            // and hyphens. For example, adding /weather matches, while adding /Weather2 does not,
            // because digits are not allowed.
            assertTrue(units.toString(), unit.matches("/1000/ktvl/News_App(/[A-Za-z-]+)*"));
        }
        // the traffic screen's section has no unit of its own, so it takes the app's
        assertTrue(units.toString(), units.containsAll(Arrays.asList("/1000/ktvl/News_App", "/1000/ktvl/News_App/Splash",
                "/1000/ktvl/News_App/news", "/1000/ktvl/News_App/weather", "/1000/ktvl/News_App/Weather")));
    }

    @Test
    public void videoTagUrlCarriesTheSectionUnitAndEncodedTargeting() {
        // A LinkedHashMap keeps insertion order, so the targeting reads w before h, which the
        // endsWith check relies on.
        java.util.Map<String, Object> params = new java.util.LinkedHashMap<>();
        params.put("w", 640);
        params.put("h", 480);

        // The section "radar" is expected directly under the network root as iu, and the position
        // "preroll" as vpos.
        String url = AdsSdk.getAdManager().buildVideoTagUrl("radar", "preroll", params);

        assertTrue(url, url.contains("iu=/1000/ktvl/radar&vpos=preroll&"));
        // The pairs are joined as w=640&h=480 and then percent-encoded as a whole, with = becoming
        // %3D and & becoming %26, so they stay one cust_params value.
        assertTrue(url, url.endsWith("&cust_params=w%3D640%26h%3D480"));
    }
}
