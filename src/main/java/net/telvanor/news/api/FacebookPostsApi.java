/*
 * Reads posts from the Facebook Graph API, which answers with a map keyed by each requested id.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import java.util.Map;

import net.telvanor.news.api.model.FacebookPost;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FacebookPostsApi {

    /**
     * The absolute URL ignores the base URL. The access token is appended without escaping, so it
     * must already be URL-safe.
     */
    @GET("https://graph.facebook.com/v3.2")
    Observable<Map<String, FacebookPost>> getFacebookPosts(
            @Query("ids") String ids,
            @Query(value = "access_token", encoded = true) String accessToken,
            @Query("fields") String fields);
}
