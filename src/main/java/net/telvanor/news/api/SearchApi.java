/*
 * Runs a paged text search over a property's teasers and emits the results in the DataResponse
 * envelope.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import net.telvanor.news.api.model.DataResponse;
import net.telvanor.news.api.model.Teaser;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchApi {

    /**
     * Here propertyName is escaped into the path. The search text goes in the find parameter,
     * which Retrofit URL-encodes.
     */
    @GET("/search/{propertyName}")
    @Headers({
            "Accept: application/json"
    })
    Observable<DataResponse<Teaser>> getSearchResults(
            @Path("propertyName") String propertyName,
            @Query("find") String query,
            @Query("limit") int limit,
            @Query("offset") int offset);
}
