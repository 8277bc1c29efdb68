/*
 * Wraps a list of WeatherForecast so the whole list can be put in a Parcel. writeList writes each
 * element. When reading back, the private constructor creates an empty list first, because
 * readList adds into an existing list and does not create one.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WeatherForecasts implements Parcelable {

    private List<WeatherForecast> forecasts;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeList(forecasts);
    }

    private void readFromParcel(Parcel in) {
        // Elements are rebuilt with WeatherForecast's class loader. Items are appended, so any
        // earlier content would remain.
        in.readList(forecasts, WeatherForecast.class.getClassLoader());
    }

    public static final Parcelable.Creator<WeatherForecasts> CREATOR = new Parcelable.Creator<WeatherForecasts>() {
        public WeatherForecasts createFromParcel(Parcel in) {
            return new WeatherForecasts(in);
        }

        public WeatherForecasts[] newArray(int size) {
            return new WeatherForecasts[size];
        }
    };

    private WeatherForecasts(Parcel in) {
        forecasts = new ArrayList<>();
        readFromParcel(in);
    }

    public WeatherForecasts() {
        forecasts = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, not a copy, so later changes by the caller show through
     * getForecasts.
     */
    public WeatherForecasts(List<WeatherForecast> forcasts) {
        this.forecasts = forcasts;
    }

    public List<WeatherForecast> getForecasts() {
        return forecasts;
    }

}
