/*
 * Starts the main activity and waits until its watch fragment has a player fragment attached under
 * WatchFragment.TAG before reading the title. The end-of-content hook is then called directly to
 * advance to the next clip. The list is scrolled past its end to make the fragment request another
 * page. The fragment is found by scanning the activity's top-level fragments.
 */
package watch;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.video.VideoPlayerFragment;

import net.telvanor.news.HostSupport;
import net.telvanor.news.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class WatchFragmentTest {

    @Test
    public void playsTheFirstVideoThenTheNextAndAsksForMoreAtTheEnd() throws Exception {
        ServerSupport.start();
        // Before any property is stored, the watch tab is the old one.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The title is read only once the fragment and its player child both exist.
        ServerSupport.idleUntil(() -> watch(activity) != null
                && watch(activity).getChildFragmentManager().findFragmentByTag(WatchFragment.TAG) instanceof VideoPlayerFragment);
        WatchFragment watch = watch(activity);
        TextView nowPlaying = watch.requireView().findViewById(R.id.watch_title);
        assertEquals("Live clip 2", nowPlaying.getText().toString());

        // Signals the end of the current video without the player. After a short idle, the title
        // moves to the next clip.
        watch.onContentEnded();
        HostSupport.idleFor(200);
        assertEquals("Live clip 3", nowPlaying.getText().toString());

        RecyclerView list = watch.requireView().findViewById(R.id.watch_list_recycler);
        // Row count before scrolling, compared with the count once the empty next page has been
        // handled.
        int rows = list.getAdapter().getItemCount();
        // The list is measured and laid out at 480 by 800 by hand. A scroll of 10000 then reaches
        // past its last row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 10000);
        // Scrolling to the end asks for the next page: it is empty, which ends the list without
        // adding a row.
        ServerSupport.idleUntil(() -> ((WatchTeaserAdapter) list.getAdapter()).isLoadComplete());
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /**
     * Returns the first WatchFragment among the activity's fragments, or null before one is added.
     */
    private static WatchFragment watch(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WatchFragment) {
                return (WatchFragment) fragment;
            }
        }
        return null;
    }
}
