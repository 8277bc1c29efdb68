/*
 * Bundles two ad unit identifier strings and a list of AdPlacement entries so they can be passed
 * through an Android Parcel. Writing and reading follow the same order: the two strings, then the
 * list, whose items are themselves written and read as Parcelables.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Ads implements Parcelable {

    private String geminiAdUnitAndroid;
    private String dfpAdUnit;
    /**
     * Starts as an empty list, so a default-constructed instance returns a non-null list and
     * readFromParcel has a list to fill.
     */
    private List<AdPlacement> adPlacements = new ArrayList<>();

    public Ads() {
    }

    private Ads(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(geminiAdUnitAndroid);
        parcel.writeString(dfpAdUnit);
        parcel.writeList(adPlacements);
    }

    private void readFromParcel(Parcel parcel) {

        geminiAdUnitAndroid = parcel.readString();
        dfpAdUnit = parcel.readString();
        // readList adds the parcelled items into the existing list rather than replacing it. The
        // AdPlacement class loader lets each element be recreated.
        parcel.readList(adPlacements, AdPlacement.class.getClassLoader());
    }

    public static final Parcelable.Creator<Ads> CREATOR
            = new Parcelable.Creator<Ads>() {
        public Ads createFromParcel(Parcel parcel) {
            return new Ads(parcel);
        }

        public Ads[] newArray(int size) {
            return new Ads[size];
        }
    };

    public String getGeminiAdUnitAndroid() {
        return geminiAdUnitAndroid;
    }

    public String getDfpAdUnit() {
        return dfpAdUnit;
    }

    public List<AdPlacement> getAdPlacements() {
        return adPlacements;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
