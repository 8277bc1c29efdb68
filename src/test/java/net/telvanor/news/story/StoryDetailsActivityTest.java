/*
 * Opens the story screen with an intent that names a story by id, lets it load from the test
 * server, and reads what the user sees. It does this by walking the view tree and collecting the
 * text of every visible text view. Sharing is checked through the chooser intent that Robolectric
 * records as the next started activity. The load-while-stopped case swaps the RxJava io scheduler
 * for a TestScheduler, so background work runs only when the test triggers it. Two recursive
 * helpers walk the tree: one finds the first view of a type, the other gathers texts while
 * skipping hidden subtrees.
 */
package net.telvanor.news.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.telvanor.news.HostSupport;
import net.telvanor.news.api.model.FacadeStory;
import net.telvanor.news.view.LivestreamEmbedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ServerSupport;

/** A story opened by its id (as a deep link or an alert opens it), loaded from /story/{id}, and shared. */
@RunWith(RobolectricTestRunner.class)
public class StoryDetailsActivityTest {

    @Test
    public void aStoryOpenedByIdShowsItsTextAndTheNextStory() throws Exception {
        ServerSupport.start();
        // The view model carries only the id, with null as its second argument, so the title,
        // author and body shown must come from the server's story.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                .putExtra("view_model", new StoryTeaserViewModel("s001", null));
        StoryDetailsActivity activity = Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup().get();
        // Gives loading and layout time to finish before the tree is read.
        HostSupport.idleFor(3000);

        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("City council approves new park budget"));
        assertTrue(texts.toString(), texts.contains("Newsroom Staff"));
        assertTrue(texts.toString(), texts.contains("More details will follow as the story develops."));
        // the footer offers the next story of the section the story belongs to
        assertTrue(texts.toString(), texts.contains("Road work closes Main Street bridge"));

        // the share button sends the story's title and its link on the site
        find(activity.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the actual send intent in EXTRA_INTENT. Its text is the title, a
        // newline, then the story's address on the site.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("City council approves new park budget\nhttps://ktvl.example/news/local/city-council-approves-new-park-budget",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bodyEmbedsShowTheFacebookPostAndTheChimeInFeed() throws Exception {
        ServerSupport.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                .putExtra("view_model", new StoryTeaserViewModel("s100", null));
        StoryDetailsActivity activity = Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup().get();
        HostSupport.idleFor(3000);

        List<String> texts = new ArrayList<>();
        // Each embed's text counts only if it reached a text view whose whole path up the tree is
        // visible, since collectTexts skips hidden subtrees.
        collectTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Tonight at six: the new park budget."));
        assertTrue(texts.toString(), texts.contains("Should the park get a dog area?"));
        assertTrue(texts.toString(), texts.contains("The council votes next week."));
    }

    @Test
    public void aHiddenLivestreamEmbedLeavesTheScreensOtherPostedWorkAlone() throws Exception {
        ServerSupport.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                .putExtra("view_model", new StoryTeaserViewModel("s001", null));
        StoryDetailsActivity activity = Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup().get();
        // The embed is added straight into the content view, outside the story's own layout.
        LivestreamEmbedView embed = new LivestreamEmbedView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(embed);
        AtomicBoolean ran = new AtomicBoolean();
        // An unrelated task delayed by 500 on the same view hierarchy; it must still run after the
        // embed is hidden.
        activity.getWindow().getDecorView().postDelayed(() -> ran.set(true), 500);

        embed.setVisibility(View.GONE);
        // Idling 1000 passes the 500 delay, so the task has run unless hiding the embed dropped
        // it.
        HostSupport.idleFor(1000);
        assertTrue(ran.get());
    }

    @Test
    public void aStoryStillLoadingWhenTheUserLeavesIsShownOnReturn() throws Exception {
        ServerSupport.start();
        // the story's background work waits until the test lets it run
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                    .putExtra("view_model", new StoryTeaserViewModel("s001", null));
            ActivityController<StoryDetailsActivity> controller = Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup();
            // The screen is paused and stopped before any io work has run, so the load completes
            // while the activity is in the background.
            controller.pause().stop();
            io.triggerActions();
            // Back in the foreground, the story loaded while stopped must still be shown.
            controller.start().resume();
            List<String> texts = new ArrayList<>();
            // Up to 30 rounds of running io work and idling 100 each, stopping early once the
            // author line appears. Texts are gathered afresh every round, so stale views do not
            // count.
            for (int i = 0; i < 30 && !texts.contains("Newsroom Staff"); i++) {
                io.triggerActions();
                HostSupport.idleFor(100);
                texts.clear();
                collectTexts(controller.get().getWindow().getDecorView(), texts);
            }

            assertTrue(texts.toString(), texts.contains("City council approves new park budget"));
            assertTrue(texts.toString(), texts.contains("Newsroom Staff"));
        } finally {
            // Restores the default schedulers even when an assertion fails, so later tests do not
            // run on the TestScheduler.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aStoryWithoutAPublishDateIsParcelled() {
        Parcel parcel = Parcel.obtain();
        // A FacadeStory from the no-argument constructor has no publish date when written to the
        // parcel.
        new FacadeStory().writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the first byte written.
        parcel.setDataPosition(0);
        assertNull(FacadeStory.CREATOR.createFromParcel(parcel).getEffectivePublishDate());
    }

    /**
     * Depth-first search that checks the parent before its children, in index order. It returns
     * the first view that is an instance of the type, subclasses included, or null when there is
     * none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Any view not VISIBLE, whether INVISIBLE or GONE, ends the walk for its whole subtree. Texts
     * are added in depth-first order.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
