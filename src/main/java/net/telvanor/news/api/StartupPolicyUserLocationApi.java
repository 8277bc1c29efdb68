/*
 * Requests the user's location parameters from a fixed absolute URL that bypasses the base URL,
 * delivered as LiveData wrapping a Resource.
 */
package net.telvanor.news.api;

import androidx.lifecycle.LiveData;

import resource.Resource;

import net.telvanor.news.api.model.StartupPolicyUserLocationModel;

import retrofit2.http.GET;

public interface StartupPolicyUserLocationApi {

    @GET("https://gateway.example/custparams")
    LiveData<Resource<StartupPolicyUserLocationModel>> getUserLocation();
}
