/*
 * Fetches the OldProperty model for a property name as an RxJava Observable, without an explicit
 * Accept header.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import net.telvanor.news.api.model.OldProperty;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OldPropertyApi {

    /**
     * This path value is escaped, so a slash in it becomes %2F.
     */
    @GET("/property/{propertyName}")
    Observable<OldProperty> getProperty(
            @Path(value = "propertyName") String propertyName);
}
