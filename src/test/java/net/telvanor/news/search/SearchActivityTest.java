/*
 * Exercises the search screen by building it straight from an ACTION_SEARCH intent that carries
 * the query under SearchManager.QUERY. This is the same shape of intent the search menu produces.
 * The shared helper starts the server, builds the activity and idles while the results load. One
 * test opens the first result and checks that the story screen starts. The other uses a query that
 * matches nothing and checks that the empty-state view and its message are shown.
 */
package net.telvanor.news.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

import app.teaser.TeaserAdapter;
import net.telvanor.news.HostSupport;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.story.StoryDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerSupport;

/** The search screen, opened by the feed's search menu with a query; results come from /search. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Each call starts the server and creates a new activity, then idles for 2000 ms so the result
     * list is populated before the caller reads it.
     */
    private static SearchActivity search(String query) throws Exception {
        ServerSupport.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, query);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        HostSupport.idleFor(2000);
        return activity;
    }

    @Test
    public void aResultOpensItsStory() throws Exception {
        SearchActivity activity = search("bridge");
        RecyclerView results = activity.findViewById(R.id.search_recycler_view);
        TeaserAdapter adapter = (TeaserAdapter) results.getAdapter();
        // Relies on the bridge teaser being the first result, so this depends on the order in
        // which the server returns matches for "bridge".
        assertEquals("Road work closes Main Street bridge", ((FacadeTeaser) adapter.getItem(0)).getTitle());

        // Uses the activity's item-click callback with position 0, not a tap on the list row.
        activity.onItemClick(0);
        Intent opened = HostSupport.awaitNextActivity(2000);
        assertEquals(StoryDetailsActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aQueryWithoutResultsShowsTheEmptyState() throws Exception {
        // This query is expected to match no story at all, so the list stays empty.
        SearchActivity activity = search("zebra crossing marathon");
        View emptyState = activity.findViewById(R.id.empty_state);
        assertEquals(View.VISIBLE, emptyState.getVisibility());
        // Only checks that the message contains this phrase, so any further wording, such as an
        // echo of the query, does not break the test.
        assertTrue(((android.widget.TextView) emptyState.findViewById(R.id.empty_state_text)).getText().toString()
                .contains("No stories match"));
    }
}
