/*
 * Holds an alert link's text and URL plus the uuid from BaseModel, and can travel through an
 * Android Parcel or be built from JSON by its generated Moshi adapter. writeToParcel and
 * readFromParcel must use one field order, uuid then url then text, because Parcel values are read
 * back by position, not by name.
 */
package net.telvanor.news.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import net.telvanor.news.api.model.BaseModel;

@JsonClass(generateAdapter = true)
public final class AlertLink extends BaseModel implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances, for example when
     * AlertModel.readFromParcel restores its primary link.
     */
    public static final AlertLinkCreator CREATOR = new AlertLinkCreator();
    private String text;
    private String url;

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public AlertLink() {
    }

    /**
     * Starts from the no-argument state, then fills all three fields from the parcel in write
     * order.
     */
    public AlertLink(Parcel parcel) {
        this();
        readFromParcel(parcel);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // With a null parcel, nothing is written at all.
        if (parcel != null) {
            parcel.writeString(getUuid());
        }
        if (parcel != null) {
            parcel.writeString(this.url);
        }
        if (parcel != null) {
            parcel.writeString(this.text);
        }
    }

    public final void readFromParcel(Parcel parcel) {
        setUuid(parcel.readString());
        this.url = parcel.readString();
        this.text = parcel.readString();
    }

    public static final class AlertLinkCreator implements Parcelable.Creator<AlertLink> {
        @Override // android.os.Parcelable.Creator
        public AlertLink[] newArray(int size) {
            return new AlertLink[size];
        }

        private AlertLinkCreator() {
        }

        @Override // android.os.Parcelable.Creator
        public AlertLink createFromParcel(Parcel parcel) {
            return new AlertLink(parcel);
        }
    }
}
