/*
 * Retrofit endpoint that posts sign-in credentials as a JSON body and returns a Call that the
 * caller must execute or enqueue.
 */
package net.telvanor.news.api;

import net.telvanor.news.authentication.AuthSignInRequestBody;
import net.telvanor.news.authentication.AuthSignInResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AuthApi {

    /**
     * The full sign-in URL is passed on each call and replaces the base URL; the property name
     * travels as a header.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST
    Call<AuthSignInResponse> signIn(@Url String signInUrl, @Body AuthSignInRequestBody requestBody,
                                    @Header("property") String property);
}
