/*
 * Fetches weather data for a location string and emits the first element of the response.
 */
package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.Locale;

import net.telvanor.news.api.WeatherApi;
import net.telvanor.news.api.model.DataResponse;
import net.telvanor.news.api.model.WeatherData;

import retrofit2.Retrofit;

public class WeatherSyncTask extends SyncTask<WeatherData> {

    private final String location;

    WeatherSyncTask(String url) {
        super(String.format(Locale.US, "WeatherSyncTask:%s", url), 0);
        this.location = url;
    }

    @Override
    protected Observable<WeatherData> fetch(Retrofit retrofit) {
        return retrofit.create(WeatherApi.class).getWeatherData(location)
                .flatMap(WeatherSyncTask::extractWeather);
    }

    private static Observable extractWeather(DataResponse response) throws Exception {
        // With no data the task completes without an item. Otherwise extra elements are ignored,
        // and the first is emitted without a cast.
        if(response.data.isEmpty()) {
            return Observable.empty();
        } else {
            return Observable.just(response.data.get(0));
        }
    }
}
