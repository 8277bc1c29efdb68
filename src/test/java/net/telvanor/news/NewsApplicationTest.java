/*
 * Checks two things. The application Robolectric creates is a NewsApplication whose analytics
 * sender exists after start-up. A teaser fetched through the Retrofit LandingPageApi from the
 * replacement server has its image URL rebuilt with the default rendition string taken from
 * resources.
 */
package net.telvanor.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.api.LandingPageApi;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.Teaser;
import net.telvanor.news.widget.WidgetTeaser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class NewsApplicationTest {

    @Test
    public void manifestApplicationStartsWithAnalytics() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NewsApplication);
        assertNotNull(((NewsApplication) app).getAnalyticsSender());
    }

    @Test
    public void aTeaserImageUrlFromTheServerIsRebuiltWithTheRendition() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Teaser teaser = ServerSupport.retrofit().create(LandingPageApi.class)
                .getLandingPage("ktvl", "/", 2).blockingFirst().get(0).getTeasers().get(1);
        // Only the teaser and the rendition are supplied; the other constructor arguments are
        // null, and the image URL is built from these two alone.
        WidgetTeaser widgetTeaser = new WidgetTeaser(new FacadeTeaser(teaser), null, null,
                app.getString(R.string.image_rendition_default), null);
        assertEquals("https://img.example/teasers/t002/640x360.jpg", widgetTeaser.getImageUrl());
    }
}
