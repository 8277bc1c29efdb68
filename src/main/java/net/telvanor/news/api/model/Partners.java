/*
 * Carries a single A9 object and passes it through a Parcel by delegating to A9's own parcel code;
 * the no-arg constructor leaves it null.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Partners implements Parcelable {

    public static final Creator<Partners> CREATOR = new Creator<Partners>() {
        @Override
        public Partners createFromParcel(Parcel in) {
            return new Partners(in);
        }

        @Override
        public Partners[] newArray(int size) {
            return new Partners[size];
        }
    };

    private A9 a9;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a9, flags);
    }

    private void readFromParcel(Parcel in) {
        // Uses A9's class loader so the nested Parcelable can be recreated when it is read back.
        a9 = in.readParcelable(A9.class.getClassLoader());
    }

    private Partners(Parcel in) {
        readFromParcel(in);
    }

    public Partners() {

    }

    public A9 getA9() {
        return a9;
    }
}
