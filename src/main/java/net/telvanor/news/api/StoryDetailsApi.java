/*
 * Fetches one story by id, with or without extra query options, as an RxJava Observable in the
 * DataResponse envelope.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import java.util.Map;

import net.telvanor.news.api.model.DataResponse;
import net.telvanor.news.api.model.Story;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface StoryDetailsApi {

    /**
     * Interface fields are implicitly public static final, so this exposes the one Companion
     * instance.
     */
    Companion COMPANION = Companion.INSTANCE;

    @GET("/story/{id}")
    Observable<DataResponse<Story>> getStoryDetails(
            @Path(value = "id", encoded = true) String storyId);

    /**
     * Keys and values in options are added to the query without escaping, so they must already be
     * encoded.
     */
    @GET("/story/{id}")
    Observable<DataResponse<Story>> getStoryDetails(
            @Path(value = "id", encoded = true) String storyId,
            @QueryMap(encoded = true) Map<String, String> options);

    // Empty companion holder with a single shared instance.
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
