/*
 * Fetches the teaser lists for one landing page of a property as an RxJava Observable.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import java.util.List;

import net.telvanor.news.api.model.TeaserList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LandingPageApi {

    /**
     * path is appended straight after propertyName with no separator and is not escaped, so
     * propertyName "abc" with path "/news" requests /teaserdata/abc/news; size is always sent.
     */
    @GET("/teaserdata/{propertyName}{path}")
    @Headers({
            "Accept: application/json"
    })
    Observable<List<TeaserList>> getLandingPage(
            @Path(value = "propertyName", encoded = true) String propertyName,
            @Path(value = "path", encoded = true) String path,
            @Query("size") int size);
}
