/*
 * Checks the explore tab end to end: it launches the main screen and digs through the fragment
 * tree to the explore fragment's navigation list of categories. It picks the "Local" category,
 * then digs again for the section fragment that the selection adds as a child of the explore
 * fragment. It finds the road-work teaser in that fragment's list and checks that clicking it
 * starts the story screen. The two private helpers do the lookups; both walk in order and take the
 * first match.
 */
package net.telvanor.news.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.teaser.TeaserAdapter;
import net.telvanor.news.HostSupport;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.story.StoryDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerSupport;

/** The explore tab: the property's categories; a section category opens its page of teasers. */
@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    @Test
    public void aSectionCategoryShowsItsTeasersWhichOpenTheirStory() throws Exception {
        // Started before the activity is built, so the loads that setup sets off get answered.
        ServerSupport.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the category load time to finish before the navigation list's adapter is read.
        HostSupport.idleFor(3000);
        ExploreFragment explore = (ExploreFragment) child(main.getSupportFragmentManager().getFragments(), ExploreFragment.class);
        ExploreNavFragment nav = (ExploreNavFragment) child(explore.getChildFragmentManager().getFragments(), ExploreNavFragment.class);
        ExploreCategoryAdapter categories = (ExploreCategoryAdapter) recyclerView(nav.getView()).getAdapter();
        ExploreCategoryViewModel local = null;
        // Null entries are skipped. If several categories are named "Local" the last one wins. If
        // none is, local stays null and onCategorySelected receives null.
        for (ExploreCategoryViewModel category : categories.getCategories()) {
            if (category != null && "Local".equals(category.getName())) {
                local = category;
            }
        }

        // Calls the selection callback directly instead of tapping a row, so the list's click
        // wiring is not part of this test.
        explore.onCategorySelected(local);
        HostSupport.idleFor(2000);
        ExploreSectionFragment section = (ExploreSectionFragment) child(explore.getChildFragmentManager().getFragments(), ExploreSectionFragment.class);
        TeaserAdapter teasers = (TeaserAdapter) recyclerView(section.getView()).getAdapter();
        int position = -1;
        // The bound getItemCount() - 1 means the last adapter position is never examined. The
        // position < 0 condition stops the loop at the first matching title.
        for (int i = 0; i < teasers.getItemCount() - 1 && position < 0; i++) {
            Object item = teasers.getItem(i);
            // The adapter can hold items that are not FacadeTeaser, so each item is type-checked
            // before its title is read.
            if (item instanceof FacadeTeaser && "Road work closes Main Street bridge".equals(((FacadeTeaser) item).getTitle())) {
                position = i;
            }
        }
        assertTrue("teaser not in the section", position >= 0);

        // Takes the adapter position found above, so it has to match what the fragment's own
        // adapter would report for that row.
        section.onItemClick(position);
        Intent opened = HostSupport.awaitNextActivity(2000);
        assertEquals(StoryDetailsActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * Returns the first fragment in list order that is an instance of type, subclasses included.
     * Throws an AssertionError naming the type when there is none.
     */
    private static Fragment child(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Depth-first, pre-order search that includes the root view and returns the first RecyclerView
     * met. It returns null when none exists, and callers that chain getAdapter() then fail with a
     * NullPointerException.
     */
    private static RecyclerView recyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recyclerView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
