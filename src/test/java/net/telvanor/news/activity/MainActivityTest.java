/*
 * Exercises MainActivity three ways. It opens straight on a tab from the deep-link extra and then
 * switches tabs with the bottom bar. It taps the headline of an alert row once one has loaded. It
 * starts with a story web link that must be forwarded to StoryDetailsActivity. The alert test goes
 * through the splash with HostSupport.launchToMain, so the screen gets the intent a real launch
 * would hand over.
 */
package net.telvanor.news.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.cellit.cellitnews.ktvl.R;
import com.roughike.bottombar.BottomBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.telvanor.news.HostSupport;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryTeaserViewModel;
import server.ServerSupport;

/** The main screen: its tabs on the bottom bar, the links it opens and its alerts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        ServerSupport.start();
    }

    @Test
    public void opensOnTheLinkedTabAndFollowsTheBottomBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("deep_link_nav_model", R.id.tab_settings);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        BottomBar bottomBar = main.findViewById(R.id.bottom_bar);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(4, bottomBar.getCurrentTabPosition());

        // Weather is position 1. The idle lets the tab-selection callback move the pager and the
        // view model before they are read.
        bottomBar.findViewById(R.id.tab_weather).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, main.getViewModel().getSelectedTab());
    }

    @Test
    public void aTapOnTheAlertsHeadlineOpensItsStory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, HostSupport.launchToMain(10000)).setup().get();
        // The alert row appears only after asynchronous loading, so the test polls until the view
        // exists.
        ServerSupport.idleUntil(() -> main.findViewById(R.id.alert_item_wrapper) != null);
        ViewGroup row = main.findViewById(R.id.alert_item_wrapper);
        View headline = row.getChildAt(0);
        // getLeft and getTop are relative to the headline's parent, the row, so this centre point
        // is in the coordinates that row.dispatchTouchEvent expects.
        float x = headline.getLeft() + headline.getWidth() / 2f;
        float y = headline.getTop() + headline.getHeight() / 2f;
        // a finger on the headline, where the row (not its close button) takes the tap
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP 10 ms after the DOWN at the same point makes a click rather than a drag.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent story = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoryDetailsActivity.class.getName(), story.getComponent().getClassName());
    }

    @Test
    public void storyLinkOpensTheStory() {
        // The ACTION_VIEW link is given an explicit class, so Robolectric builds MainActivity
        // while the URI carries the story path.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/news/story/s001"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        Intent story = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoryDetailsActivity.class.getName(), story.getComponent().getClassName());
        // The link path news/story/s001 yields the id s001, passed on inside a
        // StoryTeaserViewModel.
        assertEquals("s001", story.<StoryTeaserViewModel>getParcelableExtra("view_model").getStoryUuid());
    }
}
