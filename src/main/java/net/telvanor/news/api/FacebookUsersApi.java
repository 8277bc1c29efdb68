/*
 * Reads user profiles from the Facebook Graph API in one request, returned as a map from id to
 * user.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import java.util.Map;

import net.telvanor.news.api.model.FacebookUser;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FacebookUsersApi {

    /**
     * The access token is sent unescaped, so it must already be URL-safe.
     */
    @GET("https://graph.facebook.com/v3.2")
    Observable<Map<String, FacebookUser>> getFacebookUsers(
            @Query("ids") String id,
            @Query(value = "access_token", encoded = true) String accessToken,
            @Query("fields") String fields);
}
