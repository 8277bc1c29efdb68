/*
 * Marks an ad slot in the gallery: kind is fixed at 1, type at 0 and the URL at null. The reported
 * position is the slot number rather than the base position. The slot is parcelled after the base
 * fields and read back in the same order through CREATOR.
 */
package com.zaltevio.android.ui.gallery;

import android.os.Parcel;

/**
 * Placeholder object that stands for an ad slot in the gallery
 *
 */
public class GalleryAdItem extends BaseGalleryItem {

    public static final Creator<GalleryAdItem> CREATOR = new Creator<GalleryAdItem>() {
        @Override
        public GalleryAdItem createFromParcel(Parcel parcel) {
            return createItem(parcel);
        }

        @Override
        public GalleryAdItem[] newArray(int i) {
            return createItemArray(i);
        }

        public GalleryAdItem createItem(Parcel parcel) {
            return new GalleryAdItem(parcel);
        }

        public GalleryAdItem[] createItemArray(int size) {
            return new GalleryAdItem[size];
        }

    };

    /**
     * Returned by getPosition, so setPosition on the base class does not change the reported
     * position.
     */
    private int slot;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(slot);
    }

    /**
     * Runs after the base constructor has consumed the base fields, so the slot is the next int.
     */
    private void readFromParcel(Parcel in){
        slot=in.readInt();
    }
    public GalleryAdItem(int slot) {
        super();
        this.slot = slot;
    }

    private GalleryAdItem(Parcel in){
        super(in);
        readFromParcel(in);
    }

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public int getPosition() {
        return this.slot;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
