/*
 * Bundles current conditions with lists of daily and hourly forecasts and moves them through
 * Android Parcels. The Parcel constructor creates empty lists before readFromParcel runs, because
 * Parcel.readList adds into an existing list. The no-arg constructor creates no lists, so on such
 * an instance both list getters return null.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Forecast implements Parcelable {
    private WeatherCurrent current;
    private List<WeatherForecast> weatherForecasts;
    private List<WeatherHourly> hourlyForecasts;

    private Forecast(Parcel in) {
        super();
        weatherForecasts = new ArrayList<>();
        hourlyForecasts = new ArrayList<>();
        readFromParcel(in);
    }

    public Forecast() {
        super();
    }

    public static final Creator<Forecast> CREATOR = new Creator<Forecast>() {
        public Forecast createFromParcel(Parcel source) {
            return new Forecast(source);
        }

        public Forecast[] newArray(int size) {
            return new Forecast[size];
        }
    };

    /**
     * writeList records each element's type along with its data, so each element must be a value a
     * Parcel can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(current, flags);
        dest.writeList(weatherForecasts);
        dest.writeList(hourlyForecasts);
    }

    /**
     * Reads in write order; the class loaders let readParcelable and readList rebuild the weather
     * classes.
     */
    private void readFromParcel(Parcel in) {
        current = in.readParcelable(WeatherCurrent.class.getClassLoader());
        in.readList(weatherForecasts, WeatherForecast.class.getClassLoader());
        in.readList(hourlyForecasts, WeatherHourly.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WeatherCurrent getCurrent() {
        return current;
    }

    public List<WeatherForecast> getWeatherForecasts() {
        return weatherForecasts;
    }

    public List<WeatherHourly> getHourlyForecasts() {
        return hourlyForecasts;
    }
}
