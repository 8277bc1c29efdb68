/*
 * Launches the splash screen with LiveRamp turned on through remote config and checks two start-up
 * reports. One is an analytics screen view for "Splash", found in the GAv4 log. The other is a
 * LiveRamp call that the server answers with 204. The flag is reset after each test so later tests
 * see the default configuration.
 */
package net.telvanor.news.splash;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.NewsServer;
import server.ServerSupport;

/** What the start reports: the splash screen view to analytics and the advertising id to LiveRamp. */
@RunWith(RobolectricTestRunner.class)
public class SplashTrackingTest {

    @After
    public void restoreRemoteConfig() {
        // Setting the key to null removes the override, so the next test gets the server's default
        // value.
        NewsServer.setRemoteConfig("liveramp_enabled", null);
    }

    @Test
    public void startTracksTheSplashScreenAndReportsTheAdvertisingId() throws Exception {
        ServerSupport.start();
        // Set before the splash screen is built, since the start-up code reads the flag when it
        // runs.
        NewsServer.setRemoteConfig("liveramp_enabled", true);

        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();

        // In the logged analytics hit, t=screenview marks a screen view and cd carries the screen
        // name, so this matches the splash screen's view in particular.
        assertTrue(ShadowLog.getLogsForTag("GAv4").stream().anyMatch(log ->
                log.msg.contains("&t=screenview") && log.msg.contains("&cd=Splash")));
        // the server answers 204 only to a well-formed event carrying the advertising id
        ServerSupport.idleUntil(() -> ShadowLog.getLogsForTag("LiveRampRepository").stream()
                .anyMatch(log -> log.msg.equals("LiveRamp answered 204")));
    }
}
