/*
 * Runs MainActivity against the replacement server and finds the NewsfeedFragment among its
 * fragments. The first test scans the adapter for a teaser by title, taps it, and follows the
 * intent HostSupport captured into StoryDetailsActivity. The second swaps RxJava's io scheduler
 * for a TestScheduler, so the first load can be held across pause and stop and released later. The
 * third writes debug preferences before launch so the feed leads with the live stream player.
 */
package app.model.teaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.FragmentStoryDetailsBinding;
import app.teaser.TeaserListAdapter;
import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.video.VideoPlayerFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import net.telvanor.news.HostSupport;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryTeaserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ServerSupport;

/** The news feed tab: the landing page's teasers from /teaserdata; a tapped teaser opens its story; a live stream leads it. */
@RunWith(RobolectricTestRunner.class)
public class NewsfeedFragmentTest {

    @Test
    public void theFeedListsTheTeasersAndATappedTeaserOpensItsStory() throws Exception {
        ServerSupport.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostSupport.idleFor(3000);
        // If several fragments match, the last one in the list is kept.
        NewsfeedFragment feed = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsfeedFragment) {
                feed = (NewsfeedFragment) fragment;
            }
        }
        RecyclerView list = feed.getView().findViewById(com.cellit.cellitnews.ktvl.R.id.recycler_view);
        TeaserListAdapter adapter = (TeaserListAdapter) list.getAdapter();

        // -1 means not found yet; the loop condition stops at the first matching row.
        int position = -1;
        for (int i = 0; i < adapter.getItemCount() && position < 0; i++) {
            // getTeaser throws a RuntimeException for some rows, and the scan skips them and moves
            // on to the next.
            try {
                FacadeTeaser teaser = adapter.getTeaser(i);
                if (teaser != null && "Road work closes Main Street bridge".equals(teaser.getTitle())) {
                    position = i;
                }
            } catch (RuntimeException headerOrAdRow) {
                // rows without a teaser
            }
        }
        assertTrue("teaser not in the feed", position >= 0);

        // The tap does not start the activity under Robolectric; awaitNextActivity waits up to
        // 2000 ms and returns the intent the tap sent.
        feed.onItemClick(position);
        Intent opened = HostSupport.awaitNextActivity(2000);
        assertEquals(StoryDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The story uuid comes from the replacement server's data for this teaser.
        assertEquals("s002", ((StoryTeaserViewModel) opened.getParcelableExtra("view_model")).getStoryUuid());

        // the teaser has an image, so the story opens with its hero image and headline
        assertTrue(((StoryTeaserViewModel) opened.getParcelableExtra("view_model")).hasHeroImage());
        // Built from the captured intent, so the story screen receives the same view_model extra
        // checked above.
        StoryDetailsActivity story = Robolectric.buildActivity(StoryDetailsActivity.class, opened).setup().get();
        HostSupport.idleFor(3000);
        TextView headline = story.findViewById(R.id.story_details_headline);
        assertEquals("Road work closes Main Street bridge", headline.getText().toString());

        // its image caption starts folded away; the info button in the toolbar opens it
        FragmentStoryDetailsBinding details = DataBindingUtil.getBinding(
                story.getSupportFragmentManager().getFragments().get(0).requireView());
        ImageView captionButton = story.findViewById(R.id.story_details_caption_button);
        // The caption is folded away as GONE, not INVISIBLE, before the button is tapped.
        assertEquals(View.GONE, details.subtitleText.getVisibility());
        assertNotNull(captionButton.getDrawable());
        captionButton.performClick();
        assertEquals(View.VISIBLE, details.subtitleText.getVisibility());
        assertEquals("The Main Street bridge", details.subtitleText.getText().toString());
    }

    @Test
    public void aFirstLoadStoppedByLeavingTheAppIsMadeAgainOnReturn() throws Exception {
        ServerSupport.start();
        // the feed's background work waits until the test lets it run
        TestScheduler io = new TestScheduler();
        // Every request for Schedulers.io() now gets the test scheduler, so background work runs
        // only when triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            NewsfeedFragment feed = feed(controller.get());
            SwipeRefreshLayout spinner = feed.getView().findViewById(R.id.swipe_refresh);
            // The spinner is still showing because the held io work has not run.
            assertTrue(spinner.isRefreshing());
            // the user leaves while the feed is loading, and comes back later
            controller.pause().stop();
            // The held work is released while the activity is stopped, so its results arrive while
            // the fragment is not started.
            io.triggerActions();
            // The return to the foreground must make the load again for the spinner to stop.
            controller.start().resume();
            // Up to 30 rounds of releasing io work and idling 100 ms, about 3 seconds in all,
            // ending early once the spinner stops.
            for (int i = 0; i < 30 && spinner.isRefreshing(); i++) {
                io.triggerActions();
                HostSupport.idleFor(100);
            }

            assertNotNull(((RecyclerView) feed.getView().findViewById(R.id.recycler_view)).getAdapter());
            assertFalse(spinner.isRefreshing());
        } finally {
            // Reset in finally, so later tests get the real schedulers even if an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    /**
     * Returns the first NewsfeedFragment, or null when the activity has none.
     */
    private static NewsfeedFragment feed(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsfeedFragment) {
                return (NewsfeedFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void aLiveStreamLeadsTheFeedInItsPlayer() throws Exception {
        ServerSupport.start();
        // the debug settings force the live stream on, as a tester would
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("settings_debug_enabled", true)
                .putString("settings_debug_property_file_site_slug", "ktvl")
                .putBoolean("settings_debug_livestream_newsfeed_feature_flag", true)
                .putBoolean("settings_debug_livestream_newsfeed_force_endpoint_on", true).commit();
        // The preferences above are written with commit(), which is synchronous, so they are in
        // place before the launch reads them.
        Intent start = HostSupport.launchToMain(8000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        HostSupport.idleFor(3000);

        // Looked up by container id in the activity's fragment manager.
        Fragment player = main.getSupportFragmentManager().findFragmentById(R.id.large_teaser_livestream_player_fragment);
        // The message shows what was found there, or null.
        assertTrue(String.valueOf(player), player instanceof VideoPlayerFragment);
        assertNotNull(main.findViewById(R.id.livestream_close_button));
    }
}
