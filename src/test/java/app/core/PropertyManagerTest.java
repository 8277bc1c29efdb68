/*
 * Subscribes to PropertyManager's slug/domain and station id streams and idles the replacement
 * server until both have delivered. It then checks their values and that a URI on the property's
 * domain resolves to a section page whose path is /news.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerSupport;

/** The property the app starts from (its saved copy, then the replacement server's) is published. */
@RunWith(RobolectricTestRunner.class)
public class PropertyManagerTest {

    @Test
    public void loadedPropertyPublishesSlugDomainAndStation() throws Exception {
        ServerSupport.start();
        PropertyManager manager = PropertyManager.getInstance(RuntimeEnvironment.getApplication());
        // AtomicReference holders let the subscription callbacks set values that the idle
        // condition and the assertions read.
        AtomicReference<PropertyManager.SlugDomainPair> pair = new AtomicReference<>();
        AtomicReference<String> station = new AtomicReference<>();
        manager.subscribeSlugDomain(pair::set);
        manager.subscribeStationId(station::set);
        // Waits for both values, because the two streams can deliver at different times.
        ServerSupport.idleUntil(() -> pair.get() != null && station.get() != null);
        assertEquals("ktvl", pair.get().getSiteSlug());
        assertEquals("ktvl.example", pair.get().getDomain());
        assertEquals("ktvl-live", station.get());
        assertEquals("/news", manager.getSectionPageModelForUri(android.net.Uri.parse("https://ktvl.example/news")).getPath());
    }
}
