/*
 * Pages through more teasers for one section of a property. The same request is offered both as an
 * RxJava Observable and as a Call for blocking use.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import net.telvanor.news.api.model.DataResponse;
import net.telvanor.news.api.model.Teaser;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MoreApi {

    /**
     * limit and offset are ints and so are always sent: limit 10 with offset 20 appends
     * limit=10&offset=20 after the section parameter.
     */
    @GET("/moreteaserdata/{propertyName}")
    @Headers({
            "Accept: application/json"
    })
    Observable<DataResponse<Teaser>> getTeasers(
            @Path(value = "propertyName", encoded = true) String propertyName,
            @Query("section") String section,
            @Query("limit") int limit,
            @Query("offset") int offset);

    /**
     * Same request as getTeasers, but the returned Call can be run with execute() on a background
     * thread.
     */
    @GET("/moreteaserdata/{propertyName}")
    @Headers({
            "Accept: application/json"
    })
    Call<DataResponse<Teaser>> getSynchronousTeasers(
            @Path(value = "propertyName", encoded = true) String propertyName,
            @Query("section") String section,
            @Query("limit") int limit,
            @Query("offset") int offset);
}
