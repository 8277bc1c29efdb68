/*
 * Gallery item of kind 0 and type 4 that adds a video URL, a poster URL, a duration and a file
 * size, all parcelled after the base fields. Duration is written before fileSize, and
 * readFromParcel reads them in the same order.
 */
package com.zaltevio.android.ui.gallery;

import android.os.Parcel;

/**
 * "Data object" representing a video in the gallery
 *
 */
public class GalleryVideo extends BaseGalleryItem {

    public static final Creator<GalleryVideo> CREATOR = new Creator<GalleryVideo>() {
        @Override
        public GalleryVideo createFromParcel(Parcel parcel) {
            return createItem(parcel);
        }

        @Override
        public GalleryVideo[] newArray(int i) {
            return createItemArray(i);
        }

        public GalleryVideo createItem(Parcel parcel) {
            return new GalleryVideo(parcel);
        }

        public GalleryVideo[] createItemArray(int size) {
            return new GalleryVideo[size];
        }

    };

    private String videoUrl, posterUrl;
    /**
     * fileSize has neither setter nor getter here, so it only travels through the Parcel; duration
     * can be set but has no getter here.
     */
    private int fileSize, duration;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(videoUrl);
        parcel.writeString(posterUrl);
        parcel.writeInt(duration);
        parcel.writeInt(fileSize);
    }

    /**
     * Reads videoUrl, posterUrl, duration, then fileSize, the same order writeToParcel uses;
     * reordering one side only would swap the two ints.
     */
    private void readFromParcel(Parcel in){
        videoUrl = in.readString();
        posterUrl = in.readString();
        duration = in.readInt();
        fileSize = in.readInt();
    }
    public GalleryVideo(){
        super();
    }

    private GalleryVideo(Parcel in){
        super(in);
        readFromParcel(in);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int getType() {
        return 4;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setDuration(int duration){
        this.duration = duration;
    }

    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
