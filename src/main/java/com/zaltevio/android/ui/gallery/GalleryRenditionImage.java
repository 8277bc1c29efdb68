/*
 * Gallery item of kind 0 and type 1 that carries an image URL and a rendition URL. Both are
 * written after the base fields in that order and read back in the same order by CREATOR.
 */
package com.zaltevio.android.ui.gallery;

import android.os.Parcel;

/**
 * Item representing a gallery rendition image
 *
 */
public class GalleryRenditionImage extends BaseGalleryItem {

    public static final Creator<GalleryRenditionImage> CREATOR = new Creator<GalleryRenditionImage>() {
        @Override
        public GalleryRenditionImage createFromParcel(Parcel parcel) {
            return createItem(parcel);
        }

        @Override
        public GalleryRenditionImage[] newArray(int i) {
            return createItemArray(i);
        }

        public GalleryRenditionImage createItem(Parcel parcel) {
            return new GalleryRenditionImage(parcel);
        }

        public GalleryRenditionImage[] createItemArray(int size) {
            return new GalleryRenditionImage[size];
        }

    };

    /**
     * Parcelled as imageUrl then renditionUrl; swapping either the writes or the reads would
     * exchange the two values on restore.
     */
    private String imageUrl, renditionUrl;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(imageUrl);
        parcel.writeString(renditionUrl);
    }

    /**
     * Called only after super(in) has consumed the base fields.
     */
    private void readFromParcel(Parcel in){
        imageUrl=in.readString();
        renditionUrl = in.readString();
    }
    public GalleryRenditionImage(){
        super();
    }

    /**
     * Reached through CREATOR.createFromParcel; the base fields are read first, then the two URLs.
     */
    private GalleryRenditionImage(Parcel in){
        super(in);
        readFromParcel(in);
    }

    @Override
    public int getType() {
        return 1;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRenditionUrl() {
        return renditionUrl;
    }

    public void setRenditionUrl(String renditionUrl) {
        this.renditionUrl = renditionUrl;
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
