/*
 * Represents one alert: a headline, a type string, scheduled start and expiry dates, an optional
 * primary AlertLink and the uuid from BaseModel. It is filled from JSON by AlertModelJsonAdapter
 * and is Parcelable, so it can be passed between Android components. writeToParcel and
 * readFromParcel share a fixed field order: dates travel as millisecond longs and the link is
 * nested as its own Parcelable.
 */
package net.telvanor.news.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;

import net.telvanor.news.api.model.BaseModel;

@JsonClass(generateAdapter = true)
public final class AlertModel extends BaseModel implements Parcelable {
    public static final AlertModelCreator CREATOR = new AlertModelCreator();
    private Date expirationDate;
    private String headline;
    private AlertLink primaryLink;
    private Date startDate;
    private String type;

    /**
     * These empty static methods only carry the JSON key names for the two date fields. The same
     * keys, expiresDateTime and scheduledDateTime, are hard-coded in AlertModelJsonAdapter, so
     * renaming one means changing both places.
     */
    @Json(name = "expiresDateTime")
    public static void expirationDate$annotations() {
    }

    @Json(name = "scheduledDateTime")
    public static void startDate$annotations() {
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    public final void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public final Date getExpirationDate() {
        return this.expirationDate;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public final void setPrimaryLink(AlertLink primaryLink) {
        this.primaryLink = primaryLink;
    }

    public final AlertLink getPrimaryLink() {
        return this.primaryLink;
    }

    public AlertModel() {
    }

    public AlertModel(Parcel parcel) {
        this();
        readFromParcel(parcel);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeString(getUuid());
        }
        if (parcel != null) {
            parcel.writeString(this.headline);
        }
        // -1 marks a missing date
        long expirationTime = -1;
        // Dates are written as epoch milliseconds from getTime, start before expiration, and
        // readFromParcel must read them in that same order.
        if (parcel != null) {
            Date start = this.startDate;
            parcel.writeLong(start != null ? start.getTime() : -1L);
        }
        if (parcel != null) {
            Date expiration = this.expirationDate;
            if (expiration != null) {
                expirationTime = expiration.getTime();
            }
            parcel.writeLong(expirationTime);
        }
        if (parcel != null) {
            parcel.writeString(this.type);
        }
        if (parcel != null) {
            // writeParcelable records the link's class name so the reading side can find
            // AlertLink's CREATOR; a null link is written as null and reads back as null.
            parcel.writeParcelable(this.primaryLink, flags);
        }
    }

    public final void readFromParcel(Parcel parcel) {
        setUuid(parcel.readString());
        this.headline = parcel.readString();
        // Both longs are read before type and link because that is the order they were written in.
        // Turning them back into dates waits until the end, where -1 becomes null.
        long startTime = parcel.readLong();
        long expirationTime = parcel.readLong();
        this.type = parcel.readString();
        // AlertLink's class loader is passed so the nested link's class can be resolved while
        // unmarshalling.
        this.primaryLink = (AlertLink) parcel.readParcelable(AlertLink.class.getClassLoader());
        this.startDate = startTime != -1 ? new Date(startTime) : null;
        this.expirationDate = expirationTime != -1 ? new Date(expirationTime) : null;
    }

    public static final class AlertModelCreator implements Parcelable.Creator<AlertModel> {
        @Override // android.os.Parcelable.Creator
        public AlertModel[] newArray(int size) {
            return new AlertModel[size];
        }

        private AlertModelCreator() {
        }

        @Override // android.os.Parcelable.Creator
        public AlertModel createFromParcel(Parcel parcel) {
            return new AlertModel(parcel);
        }
    }
}
