/*
 * Runs a watch sync task against the replacement server and pages it by hand. The task's
 * observable emits one list per page: runTask fetches the first page and loadNextPage the next.
 * isLoaded and getValue then report the paging state.
 */
package net.telvanor.news.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.observers.TestObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.telvanor.news.api.model.OldWatchTeaser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ServerSupport;

/** Paging through the sync framework, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PagedSyncTaskTest {

    @Test
    public void onlyAShortPageAfterTheFirstEndsPaging() throws Exception {
        SyncTaskManager manager = new SyncTaskManager(ServerSupport.retrofit());
        WatchSyncTask task = new SyncTaskFactory().createWatchTask(0, "ktvl", "/live", 5, 0, 0);
        TestObserver<List<OldWatchTeaser>> pages = task.getObservable().test();

        manager.runTask(task);
        pages.awaitCount(1);
        // The first page is short too, but only later pages are checked.
        assertEquals(5, pages.values().get(0).size());
        assertFalse(task.isLoaded());

        task.loadNextPage();
        // await returns true only if the observable terminated within ten seconds, so this checks
        // that the short second page also completes the stream.
        assertTrue(pages.await(10, TimeUnit.SECONDS));
        assertEquals("Live clip 7", pages.values().get(1).get(0).getTitle());
        assertTrue(task.isLoaded());
        assertEquals(pages.values().get(1), task.getValue());
    }
}
