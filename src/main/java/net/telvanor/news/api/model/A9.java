/*
 * Carries a single string through Parcels: writeToParcel writes it, and CREATOR rebuilds the
 * object through the private constructor that reads it back.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for an A9 placement's Android UUID ("a9": {"androidUUID": ...} in a
 * placement's partners).
 */
public class A9 implements Parcelable {

    public static final Creator<A9> CREATOR = new Creator<A9>() {
        @Override
        public A9 createFromParcel(Parcel in) {
            return new A9(in);
        }

        @Override
        public A9[] newArray(int size) {
            return new A9[size];
        }
    };

    /**
     * Only the parcel constructor assigns it, so an object made with the public constructor holds
     * null.
     */
    private String androidUUID;

    private A9(Parcel in) {
        androidUUID = in.readString();
    }

    /**
     * Leaves androidUUID null.
     */
    public A9() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(androidUUID);
    }

    public String getAndroidUUID() {
        return androidUUID;
    }
}
