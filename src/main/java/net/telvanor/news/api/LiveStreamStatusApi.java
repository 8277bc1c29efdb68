/*
 * Fetches the status of one live video feed by its identifier and emits the parsed VideoStatus.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import net.telvanor.news.api.model.VideoStatus;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface LiveStreamStatusApi {

    /**
     * The identifier is inserted into the path unescaped.
     */
    @GET("/videostatus/{liveFeedIdentifier}")
    @Headers({
            "Accept: application/json"
    })
    Observable<VideoStatus> getLiveStatus(
            @Path(value = "liveFeedIdentifier", encoded = true) String liveFeedIdentifier
    );
}
