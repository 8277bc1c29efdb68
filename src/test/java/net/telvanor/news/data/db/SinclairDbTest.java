/*
 * Opens a fresh in-memory SinclairDb before each test and closes it after, so no rows carry over
 * between tests. One test stores watch teasers and reads them back through the settings DAO. The
 * other subscribes push topics under two flavors and checks that unsubscribe removes only the
 * matching topic-and-flavor pair.
 */
package net.telvanor.news.data.db;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import java.util.Date;
import java.util.List;

import net.telvanor.news.api.model.Analytics;
import net.telvanor.news.api.model.PushTopic;
import net.telvanor.news.api.model.WatchTeaser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerSupport;

/** Room round trips through the app's database (in memory). */
@RunWith(RobolectricTestRunner.class)
public class SinclairDbTest {

    private SinclairDb db;

    @Before
    public void open() {
        // allowMainThreadQueries lets the DAO calls run directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SinclairDb.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Every teaser is in section /live. Its date is in epoch milliseconds, and its position is the
     * offset position stored with it.
     */
    private static WatchTeaser teaser(String uuid, long date, int position, boolean featured) {
        WatchTeaser teaser = new WatchTeaser(uuid, null, "Title " + uuid, "https://video.example/" + uuid, null,
                "https://video.example/" + uuid + ".jpg", null, 0, new Analytics("label " + uuid), 30.0, new Date(date));
        teaser.setSection("/live");
        teaser.setOffsetPosition(position);
        teaser.setFeatured(featured);
        return teaser;
    }

    @Test
    public void watchTeasersComeBackWithTheirLabelDateAndNextOffset() throws Exception {
        // w0 is featured with position -1, while w1 and w2 are not; their dates fall from 3000 to
        // 1000.
        db.getSettingsDao().insert(teaser("w0", 3000, -1, true), teaser("w1", 2000, 0, false), teaser("w2", 1000, 1, false));
        // Featured teasers do not count towards the next page offset.
        assertEquals(2, db.getSettingsDao().countWatchTeasers("/live"));
        // Given Date(2000), the query returns w2, dated 1000, not w1 at exactly 2000 or w0 at
        // 3000. The predicate accepts any value, and the label and the date both survive the round
        // trip.
        WatchTeaser older = ServerSupport.await(db.getSettingsDao().getWatchTeaser("/live", new Date(2000)), t -> true);
        assertEquals("w2", older.getUuid());
        assertEquals("label w2", older.getAnalytics().getLabel());
        assertEquals(new Date(1000), older.getUpdatedDate());
    }

    @Test
    public void unsubscribingRemovesOnlyThatTopicOfThatFlavor() throws Exception {
        // ktvl-news appears under two flavors: the demo row is removed and the other row stays.
        db.getChannelDao().insert(new PushTopic("ktvl-news", "demo"), new PushTopic("ktvl-weather", "demo"), new PushTopic("ktvl-news", "other"));
        db.getChannelDao().unsubscribe("ktvl-news", "demo");
        List<PushTopic> left = ServerSupport.await(db.getChannelDao().observeTopics("demo"), t -> true);
        assertEquals(1, left.size());
        assertEquals("ktvl-weather", left.get(0).getTopic());
        // The other flavor still holds its single ktvl-news topic.
        assertEquals(1, ServerSupport.await(db.getChannelDao().observeTopics("other"), t -> true).size());
    }
}
