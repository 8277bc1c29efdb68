/*
 * Checks the background service's side of sync tasks. A task first run through the service's own
 * manager becomes known under its name, so onRunTask can run it again by that name. Its expiry
 * later starts the service again for one more fetch, and a shared counter records every fetch.
 */
package net.telvanor.news.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;

import io.reactivex.Observable;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/** A task with a ttl, run by the background service under its name, is run again when it expires. */
@RunWith(RobolectricTestRunner.class)
public class SyncTaskServiceTest {

    private final AtomicInteger fetches = new AtomicInteger();

    /**
     * Each fetch bumps the counter and emits at once, so the count equals the number of runs.
     */
    private final SyncTask<String> task = new SyncTask<String>("CountingSyncTask", 1) {
        @Override
        protected Observable<String> fetch(Retrofit retrofit) {
            fetches.incrementAndGet();
            return Observable.just("loaded");
        }
    };

    @Test
    public void serviceRunsTheTaskAgainWhenItExpires() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SyncTaskService service = Robolectric.setupService(SyncTaskService.class);
        service.syncTaskManagerProvider.get().runTask(task);
        assertEquals(GcmNetworkManager.RESULT_SUCCESS, service.onRunTask(new TaskParams(task.name)));
        // One fetch comes from runTask and one from onRunTask.
        assertEquals(2, fetches.get());

        // Moving the main looper's clock a minute on lets the expiry fire; it shows up as a
        // started-service intent, which the test then delivers by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SyncTaskService.class.getName(), started.getComponent().getClassName());
        service.onStartCommand(started, 0, 1);

        // The third fetch is waited for by polling the wall clock for up to five seconds, not by
        // idling the looper.
        long end = System.currentTimeMillis() + 5000;
        while (fetches.get() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(3, fetches.get());
    }

    @Test
    public void unknownTagFails() {
        SyncTaskService service = Robolectric.setupService(SyncTaskService.class);

        assertEquals(GcmNetworkManager.RESULT_FAILURE, service.onRunTask(new TaskParams("NoSuchTask")));
    }
}
