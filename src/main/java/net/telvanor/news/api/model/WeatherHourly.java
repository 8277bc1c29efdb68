/*
 * Holds one hour of weather data: temperature, hour number and sky description are read from JSON
 * under the names given by @Json, and iconCode under its own field name. Instances can travel
 * through Android Parcels, where writeToParcel and readFromParcel must use the same field order,
 * and CREATOR rebuilds objects through the private Parcel constructor.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class WeatherHourly implements Parcelable
{
    @Json(name = "temp") private int temperature;
    @Json(name = "hourNum") private int hourNumber;
    @Json(name = "skyLongText") private String description;

    private int iconCode;

    public void writeToParcel(Parcel dest, int flags)
    {
        // A Parcel stores values by position, not by name, so this order must match readFromParcel
        // exactly; swapping two int writes would silently swap temperature and hour.
        dest.writeInt(iconCode);
        dest.writeInt(temperature);
        dest.writeInt(hourNumber);
        dest.writeString(description);
    }

    private void readFromParcel(Parcel in)
    {
        // Reads in the same order writeToParcel wrote: icon, temperature, hour, description.
        iconCode = in.readInt();
        temperature = in.readInt();
        hourNumber = in.readInt();
        description = in.readString();
    }

    private WeatherHourly(Parcel in)
    {
        readFromParcel(in);
    }

    public static final Parcelable.Creator<WeatherHourly> CREATOR = new Parcelable.Creator<WeatherHourly>()
    {
        public WeatherHourly createFromParcel(Parcel in)
        {
            return new WeatherHourly(in);
        }

        public WeatherHourly[] newArray(int size)
        {
            return new WeatherHourly[size];
        }
    };

    /**
     * Leaves ints at 0 and description null until Moshi fills the fields.
     */
    public WeatherHourly()
    {

    }

    public int getIconCode()
    {
        return iconCode;
    }

    public int getTemperature()
    {
        return temperature;
    }

    public int getHourNumber()
    {
        return hourNumber;
    }

    public String getDescription()
    {
        return description;
    }

    public int describeContents()
    {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }
}
