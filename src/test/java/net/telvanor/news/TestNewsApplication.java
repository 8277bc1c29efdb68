/*
 * Sets listed static fields to null by reflection before the real start-up runs, so every test's
 * application builds those objects afresh.
 */
package net.telvanor.news;

import java.lang.reflect.Field;

/**
 * The application Robolectric creates for every test in place of NewsApplication (it looks for
 * "Test" + the manifest's application class in the same package). One JVM runs all the tests, so
 * the app's process-wide singletons would carry the previous test's application, preferences and
 * loaded property into the next; each test starts here from what a new process holds.
 */
public class TestNewsApplication extends NewsApplication {

    /**
     * Each entry is a fully qualified class name and a static field name. A wrong name makes
     * onCreate throw, so every test fails at start-up.
     */
    private static final String[][] PROCESS_STATE = {
            {"app.core.PropertyManager", "instance"},
            {"app.core.AlertsManager", "instance"},
            {"config.PrefStore", "instance"},
            {"app.context.AppContextHolder", "instance"},
            {"app.ads.DfpAdHelper", "instance"},
            {"net.telvanor.news.story.StoryDetailsActivity", "pendingTeaserSource"},
            {"net.telvanor.news.story.StoryDetailsActivity", "pendingTeaserListSource"},
    };

    @Override
    public void onCreate() {
        // The reset runs before super.onCreate(), so start-up finds every listed field null rather
        // than holding the previous test's objects.
        for (String[] state : PROCESS_STATE) {
            try {
                Field field = Class.forName(state[0]).getDeclaredField(state[1]);
                field.setAccessible(true);
                // The first null is the receiver, which works only for static fields; the second
                // is the value stored.
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot reset " + state[0] + "." + state[1], e);
            }
        }
        super.onCreate();
    }
}
