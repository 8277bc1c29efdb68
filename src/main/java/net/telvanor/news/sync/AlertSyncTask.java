package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.Locale;

import net.telvanor.news.alerts.AlertModel;
import net.telvanor.news.api.AlertsAPI;
import net.telvanor.news.api.model.DataResponse;

import retrofit2.Retrofit;

/**
 * The AlertSyncTask uses the Alerts API to retrieve alerts for a requested alert source/region
 */
public class AlertSyncTask extends SyncTask<DataResponse<AlertModel>> {
    private final String alertSource;

    public AlertSyncTask(String alertSource) {
        // One cache id per alert source: "weather" gives "AlertSyncTask:weather". ttl is 0.
        super(String.format(Locale.US, "AlertSyncTask:%s", alertSource), 0);
        this.alertSource = alertSource;
    }

    /**
     * Builds an Observable to get the requested alert data.
     *
     * @param retrofit
     * @return observable from the Retrofit endpoint
     */
    @Override
    protected Observable<DataResponse<AlertModel>> fetch(Retrofit retrofit) {
        return retrofit.create(AlertsAPI.class).getAlerts(alertSource);
    }
}
