/*
 * Fetches the teaser lists for one news feed section of a property from the same teaserdata
 * endpoint that LandingPageApi uses.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import java.util.List;

import net.telvanor.news.api.model.TeaserList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsFeedApi {

    /**
     * propertyName and path are joined with no separator and left unescaped, so path needs a
     * leading slash.
     */
    @GET("/teaserdata/{propertyName}{path}")
    @Headers({
            "Accept: application/json"
    })
    Observable<List<TeaserList>> getNewsFeedSection(
            @Path(value = "propertyName", encoded = true) String propertyName,
            @Path(value = "path", encoded = true) String path,
            @Query("size") int size);
}
