/*
 * Wraps a list of WeatherHourly so it can be passed in a Parcel. writeList writes the elements,
 * and readList refills a list that the Parcel constructor creates empty beforehand, since readList
 * only appends.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WeatherHourlies implements Parcelable {

    private List<WeatherHourly> hourlies;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeList(hourlies);
    }

    private void readFromParcel(Parcel in) {
        // Uses WeatherHourly's class loader to rebuild each element, appending to the current
        // list.
        in.readList(hourlies, WeatherHourly.class.getClassLoader());
    }

    public static final Parcelable.Creator<WeatherHourlies> CREATOR = new Parcelable.Creator<WeatherHourlies>() {
        public WeatherHourlies createFromParcel(Parcel in) {
            return new WeatherHourlies(in);
        }

        public WeatherHourlies[] newArray(int size) {
            return new WeatherHourlies[size];
        }
    };

    private WeatherHourlies(Parcel in) {
        hourlies = new ArrayList<>();
        readFromParcel(in);
    }

    public WeatherHourlies() {
        hourlies = new ArrayList<>();
    }

    /**
     * Stores the caller's list reference directly, so the caller and this object share one list.
     */
    public WeatherHourlies(List<WeatherHourly> hourlies) {
        this.hourlies = hourlies;
    }

    public List<WeatherHourly> getHourlies() {
        return hourlies;
    }

}
