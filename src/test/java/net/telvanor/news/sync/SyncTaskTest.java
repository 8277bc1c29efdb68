/*
 * Runs a weather task to completion before anyone subscribes, then takes the first value from its
 * observable, so the test passes only if the task keeps its result for late subscribers.
 */
package net.telvanor.news.sync;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ServerSupport;

/** Callers run a task and then subscribe to it: the result reaches them even if the fetch ended first. */
@RunWith(RobolectricTestRunner.class)
public class SyncTaskTest {

    @Test
    public void aSubscriberAfterTheFetchEndedStillGetsTheResult() throws Exception {
        SyncTaskManager manager = new SyncTaskManager(ServerSupport.retrofit());
        WeatherSyncTask task = new SyncTaskFactory().createWeatherTask("97501");

        manager.runTask(task);
        ServerSupport.idleUntil(task::isLoaded);

        // 61 is the current temperature the server stores for zip 97501.
        assertEquals(61, task.getObservable().firstOrError().blockingGet().getForecast().getCurrent().getCurrentTemperature());
    }
}
