/*
 * Fetches weather data for a ZIP code, wrapped in the DataResponse envelope, as an RxJava
 * Observable.
 */
package net.telvanor.news.api;

import io.reactivex.Observable;

import net.telvanor.news.api.model.DataResponse;
import net.telvanor.news.api.model.WeatherData;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface WeatherApi {

    /**
     * The ZIP code is escaped before it is placed in the path.
     */
    @GET("/weather/zipcode/{zipCode}")
    @Headers({
            "Accept: application/json"
    })
    Observable<DataResponse<WeatherData>> getWeatherData(
            @Path("zipCode") String zipCode);
}
