/*
 * Plays the watch tab against the replacement server and follows playback through what the app
 * logs. Fragments and views are found by scanning the fragment managers of the activity and the
 * watch fragment, and playEvents reads the logged ad and video events in order. advanceUntil moves
 * the main looper's clock 100 ms at a time, so ad and video lengths pass in simulated time while
 * the test checks events between steps. The first test drives a tap and onContentEnded by hand.
 * The second lets the preroll, the video and autoplay run on their own.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.PlaceholderAdView;
import com.zaltevio.android.video.VideoPlayerFragment;

import net.telvanor.news.HostSupport;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.api.model.WatchTeaser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class WatchFragment2Test {

    @Test
    public void playsTheTappedTeaserAndThenTheOneAfterIt() throws Exception {
        ServerSupport.start();
        Intent main = HostSupport.launchToMain(10000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        ServerSupport.idleUntil(() -> watch(activity) != null && teasers(watch(activity)) != null
                && teasers(watch(activity)).size() > 2);
        WatchFragment2 watch = watch(activity);
        HostSupport.idleFor(500);
        PagedList<WatchTeaser> teasers = teasers(watch);
        TextView title = watch.requireView().findViewById(R.id.watch_current_title);
        // The first teaser is put in the player.
        assertEquals(teasers.get(0).getTitle(), title.getText().toString());
        assertNotNull(player(watch));

        RecyclerView list = watch.requireView().findViewById(R.id.watch_section_teasers);
        list.measure(0, 0);
        // A tall layout gives the RecyclerView room to bind the rows near the top, so the holder
        // for position 1 exists to be clicked.
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        HostSupport.idleFor(200);
        assertEquals(teasers.get(1).getTitle(), title.getText().toString());

        // The end of that video brings the next teaser.
        watch.onContentEnded();
        HostSupport.idleFor(200);
        assertEquals(teasers.get(2).getTitle(), title.getText().toString());
        assertTrue(player(watch).isAdded());
    }

    @Test
    public void playsThePrerollThenTheVideoToItsEndAndThenTheNextTeaserByItself() throws Exception {
        ServerSupport.start();
        Intent main = HostSupport.launchToMain(10000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The watch tab is opened; the first teaser goes in the player and plays.
        activity.findViewById(R.id.tab_watch).performClick();
        ServerSupport.idleUntil(() -> watch(activity) != null && teasers(watch(activity)) != null
                && teasers(watch(activity)).size() > 2 && player(watch(activity)) != null
                && player(watch(activity)).getView() != null);
        WatchFragment2 watch = watch(activity);
        PagedList<WatchTeaser> teasers = teasers(watch);
        TextView title = watch.requireView().findViewById(R.id.watch_current_title);
        PlayerView playerView = player(watch).requireView().findViewById(R.id.player_view);
        assertEquals(teasers.get(0).getTitle(), title.getText().toString());

        // The first teaser plays its preroll: the placeholder ad is over the player.
        advanceUntil(2000, () -> playEvents().contains("Ad Start"));
        assertEquals(Arrays.asList("Ad Start"), playEvents());
        assertTrue(showsAd(playerView));
        // asked for under the watch section's ad unit, below the app's ad path
        String request = ShadowLog.getLogsForTag("ImaAdsLoader").get(0).msg;
        assertTrue(request, request.contains("iu=/1000/ktvl/News_App/watch&vpos=preroll&"));

        // The ad ends after its five seconds and the video plays.
        long adMillis = advanceUntil(6000, () -> playEvents().contains("Play"));
        // The clock moves in 100 ms steps and Ad Start was seen somewhere within a step, so a
        // five-second ad can end after as little as 4900 ms of counted time.
        assertTrue("the ad lasted " + adMillis + " ms", adMillis >= 4900);
        assertEquals(Arrays.asList("Ad Start", "Ad Complete", "Play"), playEvents());
        assertFalse(showsAd(playerView));

        // The video ends after its length, and the next teaser is put in the player.
        advanceUntil(40000, () -> playEvents().contains("Complete"));
        assertEquals(Arrays.asList("Ad Start", "Ad Complete", "Play", "Complete"), playEvents());
        assertEquals(teasers.get(1).getTitle(), title.getText().toString());

        // With autoplay next on, it starts by itself after the prompt: its preroll, then the video.
        advanceUntil(12000, () -> playEvents().size() == 7);
        assertEquals(Arrays.asList("Ad Start", "Ad Complete", "Play", "Complete", "Ad Start", "Ad Complete", "Play"),
                playEvents());
    }

    /**
     * Takes the value after &ea= up to a comma or closing brace, which is the event action of a
     * logged hit.
     */
    private static final Pattern ACTION = Pattern.compile("&ea=([^,}]*)");
    /**
     * Only these actions count, so other events the tracker logs do not disturb the ordered
     * comparisons.
     */
    private static final List<String> PLAY_ACTIONS = Arrays.asList("Ad Start", "Ad Complete", "Play", "Complete");

    /** The video tracker's hits, in order: the events of the ad and the video as the app saw them. */
    private static List<String> playEvents() {
        List<String> events = new ArrayList<>();
        // Each call rereads the whole log, so the list grows over the test and the asserts compare
        // full histories.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            Matcher action = ACTION.matcher(item.msg);
            if (action.find() && PLAY_ACTIONS.contains(action.group(1))) {
                events.add(action.group(1));
            }
        }
        return events;
    }

    /** Moves the main looper's clock on in steps until the condition holds; returns the time moved. */
    private static long advanceUntil(long maxMillis, BooleanSupplier condition) {
        long waited = 0;
        for (; !condition.getAsBoolean(); waited += 100) {
            // The limit is checked before each step with >, so up to maxMillis plus 100 ms can
            // pass. With 2000, the check fails only once 2100 ms have been idled without the
            // condition.
            if (waited > maxMillis) {
                throw new AssertionError("not reached within " + maxMillis + " ms; events so far " + playEvents());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The returned time counts only whole steps idled before the condition held; it is 0 if
        // the condition held at once.
        return waited;
    }

    private static boolean showsAd(ViewGroup playerView) {
        for (int i = 0; i < playerView.getChildCount(); i++) {
            // Only the player view's direct children are checked for the placeholder ad.
            if (playerView.getChildAt(i) instanceof PlaceholderAdView) {
                return true;
            }
        }
        return false;
    }

    private static WatchFragment2 watch(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WatchFragment2) {
                return (WatchFragment2) fragment;
            }
        }
        return null;
    }

    private static PagedList<WatchTeaser> teasers(WatchFragment2 watch) {
        // Returns null until the fragment has a view and its list has an adapter, which the idle
        // conditions depend on.
        if (watch.getView() == null) {
            return null;
        }
        RecyclerView list = watch.requireView().findViewById(R.id.watch_section_teasers);
        return list.getAdapter() == null ? null : ((WatchTeaserAdapter2) list.getAdapter()).getCurrentList();
    }

    private static VideoPlayerFragment player(WatchFragment2 watch) {
        // The player is looked up among the watch fragment's child fragments under
        // WatchFragment2.TAG.
        return (VideoPlayerFragment) watch.getChildFragmentManager().findFragmentByTag(WatchFragment2.TAG);
    }
}
