/*
 * Video metadata (thumbnail, stream and MP4 URLs, title and order number) that can be passed
 * between Android components as a Parcelable. writeToParcel and readFromParcel must keep the same
 * field order, starting with the uuid from BaseModel.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Video extends BaseModel implements Parcelable {

    private String thumbUrl;
    private String url;
    private String mp4Url;
    private String title;
    private int orderNumber;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public String getTitle() { return title; }

    public int getOrderNumber() {
        return orderNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The uuid goes first so that readFromParcel can restore it through setUuid before the
        // other fields.
        dest.writeString(getUuid());
        dest.writeString(thumbUrl);
        dest.writeString(url);
        dest.writeString(mp4Url);
        dest.writeString(title);
        dest.writeInt(orderNumber);
    }

    private void readFromParcel(Parcel in) {
        setUuid(in.readString());
        thumbUrl = in.readString();
        url = in.readString();
        mp4Url = in.readString();
        title = in.readString();
        orderNumber = in.readInt();
    }

    /**
     * Used only by CREATOR to rebuild a Video from a parcel.
     */
    private Video(Parcel in) {
        readFromParcel(in);
    }

    public Video() {}

    /**
     * Android looks up this static field to unparcel Video objects, and newArray just allocates an
     * empty array.
     */
    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

}
