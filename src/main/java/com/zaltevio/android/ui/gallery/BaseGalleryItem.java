/*
 * Holds the fields shared by the gallery item subclasses and writes them to a Parcel as five ints
 * then two strings, in the order readFromParcel reads them back. Each subclass here calls
 * super.writeToParcel before writing its own fields, and the Parcel constructor before its own
 * reads, so the base fields always come first.
 */
package com.zaltevio.android.ui.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base implementation for gallery items
 */

public abstract class BaseGalleryItem implements Parcelable, GalleryItem {

    /**
     * Each subclass here overrides getKind and getType with constants, so kind and type only
     * round-trip through the parcel.
     */
    private int kind, type, position, width, height;
    private String url, caption;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(kind);
        parcel.writeInt(type);
        parcel.writeInt(position);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeString(url);
        parcel.writeString(caption);
    }

    /**
     * Must read in exactly the order writeToParcel writes; a mismatch would shift every later
     * value.
     */
    private void readFromParcel(Parcel in){
        kind = in.readInt();
        type = in.readInt();
        position = in.readInt();
        width = in.readInt();
        height = in.readInt();
        url = in.readString();
        caption = in.readString();
    }
    /**
     * Used by subclasses that build items in code; fields start at 0 and null.
     */
    protected BaseGalleryItem(){}

    /**
     * Used by subclass Parcel constructors to restore the base fields before their own.
     */
    protected BaseGalleryItem(Parcel in){
        readFromParcel(in);
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
    }




}
