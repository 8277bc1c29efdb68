package com.zaltevio.android.ui.gallery;

import android.os.Parcelable;

/**
 * Contract for parcelable gallery entries; width and caption have setters here, while height and
 * URL can only be read through this interface.
 */
public interface GalleryItem extends Parcelable {

    int getKind();
    int getType();
    int getPosition();
    void setPosition(int position);
    int getWidth();
    void setWidth(int width);
    int getHeight();
    String getUrl();
    String getCaption();
    void setCaption(String caption);
}
