/*
 * Fetches the weathercast response for a location and emits only the video it holds.
 */
package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.Locale;

import net.telvanor.news.api.WatchWeathercastApi;
import net.telvanor.news.api.model.Video;
import net.telvanor.news.api.model.VideoResponse;

import retrofit2.Retrofit;

public class WeatherVideoSyncTask extends SyncTask<Video> {
    private String location;

    public WeatherVideoSyncTask(String location) {
        super(String.format(Locale.US, "WeatherVideoSyncTask:%1$s", location), 0);
        this.location = location;
    }

    @Override
    protected Observable<Video> fetch(Retrofit retrofit) {
        // RxJava's map does not accept a null result, so a response without a video makes the task
        // fail instead of emitting.
        return retrofit.create(WatchWeathercastApi.class).getVideoResponse(location)
                .map(VideoResponse::getVideo);
    }
}
