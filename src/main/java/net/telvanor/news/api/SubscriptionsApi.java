/*
 * Checks a subscriber's entitlement with a GET to a URL supplied by the caller, and returns the
 * raw body for the caller to parse.
 */
package net.telvanor.news.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface SubscriptionsApi {

    @GET
    @Headers({
            "Content-Type: application/json"
    })
    Call<ResponseBody> isUserEntitled(@Url String subscriptionsUrl,
                                      @Header("property") String property,
                                      @Header("Authorization") String powerStripSubscriberId);
}
