/*
 * Live flag and thumbnail URL for a video status, parcelable so it can cross Android component
 * boundaries. isLive can be changed through its setter, but thumbURL can only be set by
 * unparcelling.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoStatus implements Parcelable {

    private boolean isLive;
    private String thumbURL;
    public boolean getIsLive() {
        return isLive;
    }
    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }
    public String getThumbURL() {
        return thumbURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as 1 or 0, and readFromParcel treats only 1 as true, so writes and
        // reads must stay in this order.
        dest.writeInt(isLive ? 1 : 0);
        dest.writeString(thumbURL);
    }

    private void readFromParcel(Parcel in) {
        isLive = in.readInt() == 1;
        thumbURL = in.readString();
    }

    private VideoStatus(Parcel in) {
        readFromParcel(in);
    }

    public VideoStatus () {}

    /**
     * Rebuilds instances through the private parcel constructor.
     */
    public static final Parcelable.Creator<VideoStatus> CREATOR = new Parcelable.Creator<VideoStatus>() {
        @Override
        public VideoStatus createFromParcel(Parcel source) {
            return new VideoStatus(source);
        }

        @Override
        public VideoStatus[] newArray(int size) {
            return new VideoStatus[size];
        }
    };

}
