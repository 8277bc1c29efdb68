/*
 * Fetches a property's weather video as an RxJava Observable; propertyName is escaped into the
 * path.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import net.telvanor.news.api.model.VideoResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface WatchWeathercastApi {

    @GET("/weathervideo/{propertyName}")
    @Headers({
            "Accept: application/json"
    })
    Observable<VideoResponse> getVideoResponse(@Path("propertyName") String propertyName);
}
