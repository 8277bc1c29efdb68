/*
 * Drives the AlertsManager singleton against the replacement server. requestAlerts pushes each
 * fetched alert list into an observer, and the test idles the server until a list arrives.
 * Dismissing the one alert by its uuid and requesting again must then yield an empty list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.alerts.AlertModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerSupport;

/** The site's current alerts are fetched for the ticker, and a dismissed one is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class AlertsManagerTest {

    /**
     * Collects every emitted list in order; an error becomes an AssertionError, and completion is
     * ignored.
     */
    private static DisposableObserver<List<AlertModel>> into(List<List<AlertModel>> received) {
        return new DisposableObserver<List<AlertModel>>() {
            @Override
            public void onNext(List<AlertModel> alerts) {
                received.add(alerts);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    @Test
    public void fetchedAlertIsShownUntilDismissed() throws Exception {
        ServerSupport.start();
        Context context = RuntimeEnvironment.getApplication();
        AlertsManager manager = AlertsManager.getInstance(context);
        List<List<AlertModel>> received = new ArrayList<>();

        manager.requestAlerts(into(received), context);
        // Idles until the observer has received a first list.
        ServerSupport.idleUntil(() -> !received.isEmpty());
        assertEquals(1, received.get(0).size());
        String uuid = received.get(0).get(0).getUuid();

        manager.dismissAlert(uuid);
        // Cleared so that the second wait is satisfied only by the emission that follows the
        // dismissal.
        received.clear();
        manager.requestAlerts(into(received), context);
        ServerSupport.idleUntil(() -> !received.isEmpty());
        // The server's single alert was dismissed, so the refetched list is empty rather than
        // missing.
        assertTrue(received.get(0).isEmpty());
    }
}
