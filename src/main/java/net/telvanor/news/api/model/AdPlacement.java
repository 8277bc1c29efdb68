/*
 * Holds one ad placement's size, type, label and partners so they can be carried across an Android
 * Parcel. writeToParcel and readFromParcel must handle the four fields in the same order, because
 * a Parcel is read back by position. The CREATOR rebuilds instances through the private Parcel
 * constructor.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdPlacement implements Parcelable {

    private String size;
    private String type;
    private String label;
    private Partners partners;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(size);
        parcel.writeString(type);
        parcel.writeString(label);
        parcel.writeParcelable(partners, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two lines would
     * silently swap size, type or label, since the strings carry no field names.
     */
    private void readFromParcel(Parcel parcel) {
        size = parcel.readString();
        type = parcel.readString();
        label = parcel.readString();
        // Partners' own class loader is passed so the nested Parcelable can be recreated when it
        // is unmarshalled.
        partners = parcel.readParcelable(Partners.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdPlacement> CREATOR
            = new Parcelable.Creator<AdPlacement>() {
        public AdPlacement createFromParcel(Parcel parcel) {
            return new AdPlacement(parcel);
        }

        public AdPlacement[] newArray(int size) {
            return new AdPlacement[size];
        }
    };

    private AdPlacement(Parcel parcel) {
        readFromParcel(parcel);
    }

    public AdPlacement() {
    }

    public String getSize() {
        return size;
    }

    public Partners getPartners() {
        return partners;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
