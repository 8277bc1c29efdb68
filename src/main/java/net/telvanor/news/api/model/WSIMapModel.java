/*
 * Immutable map settings (a latitude, a longitude and a legend visibility flag) with value
 * equality and Android parcelling. The @JsonClass annotation lets Moshi bind it through
 * WSIMapModelJsonAdapter, and the nested Creator rebuilds instances from a parcel in the order
 * writeToParcel writes them.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class WSIMapModel implements Parcelable {
    private final double lat;
    private final double lng;
    private final boolean legendVisible;

    public static final Parcelable.Creator CREATOR = new Creator();

    public WSIMapModel(double lat, double lng, boolean legendVisible) {
        this.lat = lat;
        this.lng = lng;
        this.legendVisible = legendVisible;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final boolean getLegendVisible() {
        return this.legendVisible;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.lng);
        // The flag is written as an int, and Creator reads any non-zero value as true.
        parcel.writeInt(this.legendVisible ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WSIMapModel)) return false;
        WSIMapModel that = (WSIMapModel) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hashCode below.
        return Double.compare(lat, that.lat) == 0 &&
                Double.compare(lng, that.lng) == 0 &&
                legendVisible == that.legendVisible;
    }

    @Override
    public int hashCode() {
        long temp = Double.doubleToLongBits(lat);
        // Each double's 64 bits are folded to 32 by XORing the high half onto the low half, then
        // combined with the factor 31, so a true legendVisible adds 1 to the final value.
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lng);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (legendVisible ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WSIMapModel(lat=" + lat + ", lng=" + lng + ", legendVisible=" + legendVisible + ")";
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads run lat, lng, then the flag,
            // matching writeToParcel.
            return new WSIMapModel(in.readDouble(), in.readDouble(), in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new WSIMapModel[size];
        }
    }
}
