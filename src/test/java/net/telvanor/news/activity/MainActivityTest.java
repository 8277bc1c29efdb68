package net.telvanor.news.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.cellit.cellitnews.ktvl.R;
import com.roughike.bottombar.BottomBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryTeaserViewModel;
import server.ServerSupport;

/** The main screen: its tabs on the bottom bar and the links it opens. */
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

        bottomBar.findViewById(R.id.tab_weather).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, main.getViewModel().getSelectedTab());
    }

    @Test
    public void storyLinkOpensTheStory() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/news/story/s001"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        Intent story = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoryDetailsActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("s001", story.<StoryTeaserViewModel>getParcelableExtra("view_model").getStoryUuid());
    }
}
