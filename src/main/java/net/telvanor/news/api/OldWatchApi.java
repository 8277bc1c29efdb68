/*
 * Fetches a page of watch teasers for a site, addressed by a slug plus a sub-path, as an RxJava
 * Observable.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import net.telvanor.news.api.model.OldWatchResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OldWatchApi {

    /**
     * The limit is sent as teaserCount. siteSlug and path are joined directly and left unescaped.
     */
    @GET("/watch/{siteSlug}{path}")
    Observable<OldWatchResponse> getWatchTeasers(
            @Path(value = "siteSlug", encoded = true) String siteSlug,
            @Path(value = "path", encoded = true) String path,
            @Query("teaserCount") int limit,
            @Query("offset") int offset);
}
