/*
 * Drives Robolectric's paused main looper from test code so that asynchronous app work can deliver
 * its results, and catches the activity intents the app fires. idleFor and awaitNextActivity both
 * loop in 20 ms slices. Each slice advances the looper clock and then sleeps the real thread, so
 * work on other threads has wall time to finish and post back. launchToMain builds on
 * awaitNextActivity: it stores the spotlight flag, boots the splash and returns the first intent
 * started. activityClass turns such an intent back into a class for Robolectric.buildActivity.
 */
package net.telvanor.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import net.telvanor.news.splash.SplashActivity;

/** What the start command and the tests share: the replacement server and following started activities. */
public final class HostSupport {

    private HostSupport() {
    }

    /** Runs the main looper (and its clock) for the given time, letting background work post its results. */
    public static void idleFor(long millis) throws InterruptedException {
        // The deadline is wall-clock, not looper time. For idleFor(500) there are at most about 25
        // slices, so the looper clock moves no further than roughly 500 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A final idle runs whatever background threads posted during the last sleep, without
        // moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app starts, waiting up to the given time while the main looper runs. */
    public static Intent awaitNextActivity(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        // Null means nothing was started in time; launchToMain turns that into an assertion
        // failure.
        return null;
    }

    /**
     * Starts the app from the launcher, as someone who has seen the start-up spotlight, and returns
     * the main screen's intent once the splash hands over (the property is stored by then).
     */
    public static Intent launchToMain(long millis) throws InterruptedException {
        // commit writes synchronously, so the flag is stored before the splash is created below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("has_seen_widget_V1_spotlight_key", true).commit();
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent main = awaitNextActivity(millis);
        if (main == null) {
            throw new AssertionError("the splash did not open the main screen");
        }
        return main;
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Only explicit intents work here. The component's class name is loaded by name, and a
            // class that cannot be found surfaces as IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
