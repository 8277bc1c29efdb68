/*
 * Wraps a list of OldWatchTeaser items that callers grow with appendTeasers and empty with
 * clearTeasers, and moves that list through a Parcel as one written list. getTeasers hands back
 * the live list, so changes made through it show up in the response.
 */
package net.telvanor.news.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OldWatchResponse implements Parcelable {

    public static final Creator<OldWatchResponse> CREATOR = new Creator<OldWatchResponse>() {
        @Override
        public OldWatchResponse createFromParcel(Parcel in) {
            return new OldWatchResponse(in);
        }

        @Override
        public OldWatchResponse[] newArray(int size) {
            return new OldWatchResponse[size];
        }
    };

    /**
     * Initialized at declaration, so the list exists before readFromParcel runs and readList can
     * fill it in place.
     */
    private List<OldWatchTeaser> teasers = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(teasers);
    }

    private void readFromParcel(Parcel in) {
        in.readList(teasers, OldWatchTeaser.class.getClassLoader());
    }

    private OldWatchResponse(Parcel in) {
        readFromParcel(in);
    }

    public OldWatchResponse() {

    }

    public List<OldWatchTeaser> getTeasers() {
        return teasers;
    }

    /**
     * Adds after the existing items and keeps duplicates.
     */
    public void appendTeasers(List<OldWatchTeaser> teasers) {
        this.teasers.addAll(teasers);
    }

    public void clearTeasers() {
        this.teasers.clear();
    }

    @Override
    public String toString() {
        return "OldWatchResponse{" +
                "teasers=" + teasers +
                '}';
    }
}
