/*
 * Posts a JSON request body to a URL supplied by the caller, with an API key header. The Void
 * response type means the caller only learns the status.
 */
package net.telvanor.news.api;

import net.telvanor.news.api.model.LiveRampRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LiveRampApi {

    @Headers({
            "Content-Type: application/json"
    })
    @POST
    Call<Void> sendDataToLiveRamp(@Url String liveRampUrl, @Header("x-api-key") String apiKey,
                                  @Body LiveRampRequest requestBody);

}
