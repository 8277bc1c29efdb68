/*
 * Posts a sign-up request body as JSON to a URL supplied by the caller, authenticated by API key
 * and organization id headers.
 */
package net.telvanor.news.api;

import net.telvanor.news.api.model.NewsBriefSignUpRequestBody;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NewsBriefApi {

    /**
     * The raw ResponseBody comes back unparsed and must be closed by whoever reads it.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST
    Call<ResponseBody> registerUser(@Url String newsBriefUrl, @Body NewsBriefSignUpRequestBody requestBody,
                                    @Header("X-Api-Key") String apiKey,
                                    @Header("X-Organization-Id") String organizationId);
}
