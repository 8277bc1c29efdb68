package net.telvanor.news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsApplicationTest {

    @Test
    public void manifestApplicationStartsWithAnalytics() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NewsApplication);
        assertNotNull(((NewsApplication) app).getAnalyticsSender());
    }
}
