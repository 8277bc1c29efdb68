/*
 * Fetches a property as LiveData wrapping a Resource, so observers receive the result on the main
 * thread.
 */
package net.telvanor.news.api;

import androidx.lifecycle.LiveData;

import resource.Resource;

import net.telvanor.news.api.model.Property;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PropertyApi {

    @GET("/property/{propertyName}")
    LiveData<Resource<Property>> getProperty(@Path("propertyName") String propertyName);
}
