/*
 * Describes one GET returning a WatchResponse; section is spliced directly after siteSlug without
 * encoding, so siteSlug "abc" with section "/sports" requests /v2/watch/abc/sports.
 */
package net.telvanor.news.api

import net.telvanor.news.api.model.WatchResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WatchApi {
    @GET("/v2/watch/{siteSlug}{section}")
    fun getWatchTeasers(
        @Path(value = "siteSlug", encoded = true) siteSlug: String,
        @Path(value = "section", encoded = true) section: String,
        @Query("size") size: Int,
        @Query("offset") offset: Int = 0,
        @Query("featuredType") featuredType: Int = 0,
    ): Call<WatchResponse>
}
