package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.video.VideoPlayerFragment;

import net.telvanor.news.HostSupport;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.api.model.WatchTeaser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    private static WatchFragment2 watch(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WatchFragment2) {
                return (WatchFragment2) fragment;
            }
        }
        return null;
    }

    private static PagedList<WatchTeaser> teasers(WatchFragment2 watch) {
        if (watch.getView() == null) {
            return null;
        }
        RecyclerView list = watch.requireView().findViewById(R.id.watch_section_teasers);
        return list.getAdapter() == null ? null : ((WatchTeaserAdapter2) list.getAdapter()).getCurrentList();
    }

    private static VideoPlayerFragment player(WatchFragment2 watch) {
        return (VideoPlayerFragment) watch.getChildFragmentManager().findFragmentByTag(WatchFragment2.TAG);
    }
}
