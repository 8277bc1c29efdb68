package net.telvanor.news.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/** A task run through the manager can be run again by the background service under its name. */
@RunWith(RobolectricTestRunner.class)
public class SyncTaskServiceTest {

    private final AtomicInteger fetches = new AtomicInteger();

    private final SyncTask<String> task = new SyncTask<String>("CountingSyncTask", 0) {
        @Override
        protected Observable<String> fetch(Retrofit retrofit) {
            fetches.incrementAndGet();
            return Observable.just("loaded");
        }
    };

    @Test
    public void scheduledServiceStartRunsTheTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SyncTaskService service = Robolectric.setupService(SyncTaskService.class);
        service.syncTaskManagerProvider.get().runTask(task);
        assertEquals(1, fetches.get());

        SyncTaskService.schedule(app, task, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SyncTaskService.class.getName(), started.getComponent().getClassName());
        service.onStartCommand(started, 0, 1);

        long end = System.currentTimeMillis() + 5000;
        while (fetches.get() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(2, fetches.get());
    }

    @Test
    public void unknownTagFails() {
        SyncTaskService service = Robolectric.setupService(SyncTaskService.class);

        assertEquals(GcmNetworkManager.RESULT_FAILURE, service.onRunTask(new TaskParams("NoSuchTask")));
    }
}
