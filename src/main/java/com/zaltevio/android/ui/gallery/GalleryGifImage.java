/*
 * Gallery item of kind 0 and type 3 that adds a GIF URL, parcelled after the base fields and
 * restored in the same order by CREATOR.
 */
package com.zaltevio.android.ui.gallery;

import android.os.Parcel;

/**
 * Model object representing a GIF item in the gallery
 */
public class GalleryGifImage extends BaseGalleryItem {

    public static final Creator<GalleryGifImage> CREATOR = new Creator<GalleryGifImage>() {
        @Override
        public GalleryGifImage createFromParcel(Parcel parcel) {
            return createItem(parcel);
        }

        @Override
        public GalleryGifImage[] newArray(int i) {
            return createItemArray(i);
        }

        public GalleryGifImage createItem(Parcel parcel) {
            return new GalleryGifImage(parcel);
        }

        public GalleryGifImage[] createItemArray(int size) {
            return new GalleryGifImage[size];
        }

    };

    /**
     * Written last to the Parcel; null until setGifUrl is called or the item is read back from a
     * Parcel.
     */
    private String gifUrl;


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(gifUrl);
    }

    /**
     * Runs after super(in), so the GIF URL is the string that follows the base fields.
     */
    private void readFromParcel(Parcel in){
        gifUrl=in.readString();
    }
    public GalleryGifImage(){
        super();
    }

    /**
     * Private, so outside code rebuilds instances from a Parcel only through CREATOR.
     */
    private GalleryGifImage(Parcel in){
        super(in);
        readFromParcel(in);
    }

    @Override
    public int getType() {
        return 3;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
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
