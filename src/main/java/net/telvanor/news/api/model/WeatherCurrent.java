/*
 * Holds current weather read from JSON and carried between Android components in a Parcel. The
 * @Json names map server keys onto fields. writeToParcel and readFromParcel must handle the four
 * fields in the same order.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class WeatherCurrent implements Parcelable {

    /**
     * Moshi fills this field from the JSON key tempF. iconCode has no annotation, so its field
     * name is used as the key.
     */
    @Json(name = "tempF")
    private int currentTemperature;
    @Json(name = "precipChance")
    private String precipitationChance;
    private int iconCode;
    @Json(name = "skyText")
    private String description;

    public int describeContents() {
        return 0;
    }

    /**
     * Writes in this order: temperature, precipitation chance, icon code, description.
     * readFromParcel reads in the same order, and changing one without the other misaligns the
     * values.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(currentTemperature);
        out.writeString(precipitationChance);
        out.writeInt(iconCode);
        out.writeString(description);
    }

    private void readFromParcel(Parcel in) {
        currentTemperature = in.readInt();
        precipitationChance = in.readString();
        iconCode = in.readInt();
        description = in.readString();
    }

    public static final Parcelable.Creator<WeatherCurrent> CREATOR = new Parcelable.Creator<WeatherCurrent>() {
        public WeatherCurrent createFromParcel(Parcel in) {
            return new WeatherCurrent(in);
        }

        public WeatherCurrent[] newArray(int size) {
            return new WeatherCurrent[size];
        }
    };

    /**
     * Private, so only CREATOR calls it, to rebuild an instance from a Parcel.
     */
    private WeatherCurrent(Parcel in) {
        readFromParcel(in);
    }

    /**
     * The no-arg constructor leaves the ints at 0 and the strings null until the fields are
     * filled.
     */
    public WeatherCurrent() {
    }

    public int getCurrentTemperature() {
        return currentTemperature;
    }

    public String getPrecipitationChance() {
        return precipitationChance;
    }

    public int getIconCode() {
        return iconCode;
    }

    public String getDescription() {
        return description;
    }
}
