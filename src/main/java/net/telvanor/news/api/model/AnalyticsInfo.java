/*
 * Carries ad and content category and label strings for analytics. The values can be changed
 * through setters and passed through an Android Parcel. The public constructor sets all four
 * values, and the CREATOR rebuilds an instance by reading the same four strings in the order
 * writeToParcel wrote them.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AnalyticsInfo implements Parcelable {

    private String adCategory;
    private String adLabel;
    private String contentCategory;
    private String contentLabel;

    /* ---------------------------------------- */
    // Methods for Parcelable
    /* ---------------------------------------- */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(adCategory);
        parcel.writeString(adLabel);
        parcel.writeString(contentCategory);
        parcel.writeString(contentLabel);

    }

    /**
     * The order must mirror writeToParcel exactly: adCategory, adLabel, contentCategory,
     * contentLabel. Parcel strings carry no field names, so a mismatch would put values in the
     * wrong fields without any error.
     */
    private void readFromParcel(Parcel parcel) {
        adCategory = parcel.readString();
        adLabel = parcel.readString();
        contentCategory = parcel.readString();
        contentLabel = parcel.readString();
    }

    public static final Parcelable.Creator<AnalyticsInfo> CREATOR
            = new Parcelable.Creator<AnalyticsInfo>() {
        public AnalyticsInfo createFromParcel(Parcel parcel) {
            return new AnalyticsInfo(parcel);
        }

        public AnalyticsInfo[] newArray(int size) {
            return new AnalyticsInfo[size];
        }
    };

    /* ---------------------------------------- */
    // Constructors
    /* ---------------------------------------- */
    private AnalyticsInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Any argument may be null, because Parcel writeString and readString carry null through as
     * null.
     */
    public AnalyticsInfo(String adCategory, String adLabel, String contentCategory, String contentLabel) {
        this.adCategory = adCategory;
        this.adLabel = adLabel;
        this.contentCategory = contentCategory;
        this.contentLabel = contentLabel;
    }

    /* ---------------------------------------- */
    // Methods
    /* ---------------------------------------- */
    public String getAdCategory() {
        return adCategory;
    }

    /**
     * Setters change the live object only. A Parcel written earlier keeps the values it had when
     * it was written.
     */
    public void setAdCategory(String adCategory) {
        this.adCategory = adCategory;
    }

    public String getAdLabel() {
        return adLabel;
    }

    public void setAdLabel(String adLabel) {
        this.adLabel = adLabel;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(String contentCategory) {
        this.contentCategory = contentCategory;
    }

    public String getContentLabel() {
        return contentLabel;
    }

    public void setContentLabel(String contentLabel) {
        this.contentLabel = contentLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
