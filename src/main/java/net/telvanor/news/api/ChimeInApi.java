/*
 * Fetches a list of feed items from a URL supplied by the caller, which overrides the Retrofit
 * base URL.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import java.util.List;

import net.telvanor.news.api.model.ChimeInFeed;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ChimeInApi {

    @GET
    Observable<List<ChimeInFeed>> getChimeInFeed(@Url String chimeInUrl);
}
