/*
 * Retrofit endpoint that fetches a property's alerts, wrapped in the shared DataResponse envelope,
 * as an RxJava Observable.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import net.telvanor.news.alerts.AlertModel;
import net.telvanor.news.api.model.DataResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface AlertsAPI {

    /**
     * propertyName is inserted into the path unescaped, so any reserved characters in it must
     * already be encoded.
     */
    @GET("/alert/{propertyName}")
    @Headers({
            "Accept: application/json"
    })
    Observable<DataResponse<AlertModel>> getAlerts(
            @Path(value = "propertyName", encoded = true) String propertyName);
}
