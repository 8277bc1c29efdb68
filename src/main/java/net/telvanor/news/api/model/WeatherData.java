/*
 * Pairs a rich-text string with a Forecast so the pair can travel in a Parcel. Only these two
 * fields are written and read, in the same order on both sides.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherData extends BaseModel implements Parcelable {

    private String richText;
    private Forecast forecast;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(richText);
        // The Forecast is written as a nested Parcelable and read back with Forecast's class
        // loader. A null forecast is written as null and reads back as null.
        out.writeParcelable(forecast, flags);
    }

    private void readFromParcel(Parcel in) {
        richText = in.readString();
        forecast = in.readParcelable(Forecast.class.getClassLoader());
    }

    public static final Parcelable.Creator<WeatherData> CREATOR = new Parcelable.Creator<WeatherData>() {
        public WeatherData createFromParcel(Parcel in) {
            return new WeatherData(in);
        }

        public WeatherData[] newArray(int size) {
            return new WeatherData[size];
        }
    };

    private WeatherData(Parcel in) {
        readFromParcel(in);
    }

    public WeatherData() {
    }

    public String getRichText() {
        return richText;
    }

    public Forecast getForecast() {
        return forecast;
    }

}
