/*
 * One day's forecast: the original high and low temperatures and icon code, an optional override
 * for each, a sky description, and day and night phrases. The fields are mapped from JSON by their
 * @Json names and carried in a Parcel. A Parcel int cannot be null, so each missing override is
 * written as -999 and turned back into null when read. For this reason writeToParcel and
 * readFromParcel must keep the same field order and the same marker value.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class WeatherForecast implements Parcelable {

    private String dayOfWeek;
    @Json(name = "origHiTempF")
    private int highTemperature;
    @Json(name = "origLoTempF")
    private int lowTemperature;
    /**
     * Boxed, so a missing or null JSON value leaves this field null.
     */
    @Json(name = "modifiedHiTempF")
    private Integer highTemperatureOverride;
    @Json(name = "modifiedLoTempF")
    private Integer lowTemperatureOverride;
    @Json(name = "origIconCode")
    private int iconCode;
    @Json(name = "modifiedIconCode")
    private Integer iconCodeOverride;
    @Json(name = "origSkyText")
    private String description;
    @Json(name = "phraseDay")
    private String dayForecast;
    @Json(name = "phraseNight")
    private String nightForecast;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(dayOfWeek);
        out.writeInt(highTemperature);
        out.writeInt(lowTemperature);
        // For example, an override of 72 is written as 72, and a null override is written as -999.
        if (highTemperatureOverride != null) {
            out.writeInt(highTemperatureOverride);
        } else {
            out.writeInt(-999);
        }
        if (lowTemperatureOverride != null) {
            out.writeInt(lowTemperatureOverride);
        } else {
            out.writeInt(-999);
        }
        out.writeInt(iconCode);
        if (iconCodeOverride != null) {
            out.writeInt(iconCodeOverride);
        } else {
            out.writeInt(-999);
        }
        out.writeString(description);
        out.writeString(dayForecast);
        out.writeString(nightForecast);
    }

    private void readFromParcel(Parcel in) {
        dayOfWeek = in.readString();
        highTemperature = in.readInt();
        lowTemperature = in.readInt();
        // Both override ints are read before either is converted, which matches the write order of
        // high then low.
        int highTemperatureOverride = in.readInt();
        int lowTemperatureOverride = in.readInt();
        // -999 is reserved as the null marker, so an override stored as -999 reads back as null.
        if (highTemperatureOverride == -999) {
            this.highTemperatureOverride = null;
        } else {
            this.highTemperatureOverride = highTemperatureOverride;
        }
        if (lowTemperatureOverride == -999) {
            this.lowTemperatureOverride = null;
        } else {
            this.lowTemperatureOverride = lowTemperatureOverride;
        }
        // The icon code and its override follow the two temperature overrides, as in
        // writeToParcel.
        iconCode = in.readInt();
        int iconCodeOverride = in.readInt();
        if (iconCodeOverride == -999) {
            this.iconCodeOverride = null;
        } else {
            this.iconCodeOverride = iconCodeOverride;
        }
        // The remaining three strings are read in the order they were written.
        description = in.readString();
        dayForecast = in.readString();
        nightForecast = in.readString();
    }

    public static final Parcelable.Creator<WeatherForecast> CREATOR = new Parcelable.Creator<WeatherForecast>() {
        public WeatherForecast createFromParcel(Parcel in) {
            return new WeatherForecast(in);
        }

        public WeatherForecast[] newArray(int size) {
            return new WeatherForecast[size];
        }
    };

    private WeatherForecast(Parcel in) {
        readFromParcel(in);
    }

    public WeatherForecast() {
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public int getHighTemperature() {
        return highTemperature;
    }

    public int getLowTemperature() {
        return lowTemperature;
    }

    public Integer getHighTemperatureOverride() {
        return highTemperatureOverride;
    }

    public Integer getLowTemperatureOverride() {
        return lowTemperatureOverride;
    }

    public int getIconCode() {
        return iconCode;
    }

    public Integer getIconCodeOverride() {
        return iconCodeOverride;
    }

    public String getDescription() {
        return description;
    }

    public String getDayForecast() {
        return dayForecast;
    }

    public String getNightForecast() {
        return nightForecast;
    }
}
