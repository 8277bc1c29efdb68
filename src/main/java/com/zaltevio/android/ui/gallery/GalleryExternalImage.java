/*
 * Gallery item of kind 0 and type 2 that adds an external URL, written after the base fields and
 * read back in the same order by CREATOR.
 */
package com.zaltevio.android.ui.gallery;

import android.os.Parcel;

public class GalleryExternalImage extends BaseGalleryItem {

    public static final Creator<GalleryExternalImage> CREATOR = new Creator<GalleryExternalImage>() {
        @Override
        public GalleryExternalImage createFromParcel(Parcel parcel) {
            return createItem(parcel);
        }

        @Override
        public GalleryExternalImage[] newArray(int i) {
            return createItemArray(i);
        }

        public GalleryExternalImage createItem(Parcel parcel) {
            return new GalleryExternalImage(parcel);
        }

        public GalleryExternalImage[] createItemArray(int size) {
            return new GalleryExternalImage[size];
        }

    };

    /**
     * Has a getter but no setter here, so it is filled only when the item is rebuilt from a
     * Parcel; items made with the no-argument constructor keep it null.
     */
    private String externalUrl;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(externalUrl);
    }

    /**
     * Reads the string written last by writeToParcel, after the base constructor has read the
     * shared fields.
     */
    private void readFromParcel(Parcel in){
        externalUrl=in.readString();
    }
    public GalleryExternalImage(){
        super();
    }

    private GalleryExternalImage(Parcel in){
        super(in);
        readFromParcel(in);
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
