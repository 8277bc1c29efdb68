/*
 * Describes one video teaser with a title, video and thumbnail URLs, an analytics label and an
 * integer video type, all read-only after construction or Parcel restore. Only these five fields
 * go into the Parcel, in the same order in both directions.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OldWatchTeaser extends BaseModel implements Parcelable {

    public static final Creator<OldWatchTeaser> CREATOR = new Creator<OldWatchTeaser>() {
        @Override
        public OldWatchTeaser createFromParcel(Parcel in) {
            return new OldWatchTeaser(in);
        }

        @Override
        public OldWatchTeaser[] newArray(int size) {
            return new OldWatchTeaser[size];
        }
    };

    private String title;
    private String videoUrl;
    private String thumbUrl;
    private String analyticsLabel;
    private int videoType;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reading back depends on this exact order of four strings followed by the int; a new field
     * must be added at the same position in readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(videoUrl);
        dest.writeString(thumbUrl);
        dest.writeString(analyticsLabel);
        dest.writeInt(videoType);
    }

    private void readFromParcel(Parcel in) {
        this.title = in.readString();
        this.videoUrl = in.readString();
        this.thumbUrl = in.readString();
        this.analyticsLabel = in.readString();
        this.videoType = in.readInt();
    }

    private OldWatchTeaser(Parcel in) {
        readFromParcel(in);
    }

    public OldWatchTeaser() {

    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getAnalyticsLabel() {
        return analyticsLabel;
    }

    /**
     * True only when videoType is exactly 1; any other value gives false, including the default 0
     * of a teaser that was never filled.
     */
    public boolean getIsLive() {
        return videoType == 1;
    }

    @Override
    public String toString() {
        return "OldWatchTeaser{" +
                "title='" + title + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", videoType=" + videoType +
                ", analyticsLabel=" + analyticsLabel +
                '}';
    }
}
