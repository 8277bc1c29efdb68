package com.zaltevio.android.ui.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that represents the data object for the gallery viewer.
 *
 */

public class GalleryViewerModel implements Parcelable {

    public static final Creator<GalleryViewerModel> CREATOR = new Creator<GalleryViewerModel>() {
        @Override
        public GalleryViewerModel createFromParcel(Parcel parcel) {
            return createItem(parcel);
        }

        @Override
        public GalleryViewerModel[] newArray(int i) {
            return createItemArray(i);
        }

        public GalleryViewerModel createItem(Parcel parcel) {
            return new GalleryViewerModel(parcel);
        }

        public GalleryViewerModel[] createItemArray(int size) {
            return new GalleryViewerModel[size];
        }

    };


    /**
     * writeList stores each item with its class name, so every concrete GalleryItem needs a public
     * CREATOR.
     */
    private List<GalleryItem> items;

    /**
     * offset, limit and total have no builder methods; they are 0 unless read from a parcel.
     */
    private int selectedIndex, offset, limit, total;
    private String adUnit, contentUrl;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match readFromParcel.
        parcel.writeList(items);
        parcel.writeInt(selectedIndex);
        parcel.writeInt(offset);
        parcel.writeInt(limit);
        parcel.writeInt(total);
        parcel.writeString(adUnit);
        parcel.writeString(contentUrl);
    }

    private void readFromParcel(Parcel in){
        // GalleryItem's class loader is used to resolve each item's class.
        in.readList(items, GalleryItem.class.getClassLoader());
        selectedIndex = in.readInt();
        offset = in.readInt();
        limit = in.readInt();
        total = in.readInt();
        adUnit = in.readString();
        contentUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private GalleryViewerModel(Parcel in){
       // Created before reading because readList appends into an existing list and would fail on
       // null.
       items = new ArrayList<>();
       readFromParcel(in);
    }

    /**
     * Returns the list of items that can be displayed in the gallery
     *
     * @return list of Gallery Items
     */
    public List<GalleryItem> getItems() {
        // Returns the internal list itself, so changes to it are seen by the model.
        return items;
    }

    /**
     * getter for the selected offset index into the list
     *
     * @return item index
     */
    int getSelectedIndex() {
        return selectedIndex;
    }

    void setSelectedIndex(int index){
        this.selectedIndex = index;
    }

    /**
     * Returns the offset into the list of items
     *
     * @return offset into whole list of items
     */
    int getOffset() {
        return offset;
    }

    /**
     * Returns the number of items per page
     *
     * @return integer representation of how many items to allow per "page" of gallery
     */
    int getLimit() {
        return limit;
    }

    /**
     * Get the total size of the gallery item dataset
     *
     * @return number of items in the complete gallery item list
     */
    int getTotal() {
        return total;
    }

    public String getAdUnit(){
        return this.adUnit;
    }

    public String getContentUrl(){
        return this.contentUrl;
    }


    /**
     * Stores the given list without copying it.
     */
    private GalleryViewerModel(List<GalleryItem> items) {
        this.items = items;
    }

    /**
     * build returns the same instance every time; with* calls made after build still change that
     * model.
     */
    public static final class GalleryViewerModelBuilder {

        private GalleryViewerModel model;

        /**
         * Wraps a single item in a new mutable list.
         */
        public GalleryViewerModelBuilder(GalleryItem item) {
            List<GalleryItem> items = new ArrayList<GalleryItem>();
            items.add(item);
            model = new GalleryViewerModel(items);
        }

        /**
         * The caller's list becomes the model's list, so later changes to it show up in the model.
         */
        public GalleryViewerModelBuilder(List<GalleryItem> items) {
            model = new GalleryViewerModel(items);
        }

        /**
         * Not checked against the number of items.
         */
        public GalleryViewerModelBuilder withSelectedIndex(int selectedIndex) {
            model.selectedIndex = selectedIndex;
            return this;
        }

        public GalleryViewerModelBuilder withAdUnit(String adUnit){
            model.adUnit=adUnit;
            return this;
        }

        public GalleryViewerModelBuilder withContentUrl(String contentUrl){
            model.contentUrl=contentUrl;
            return this;
        }


        public GalleryViewerModel build() {
            return model;
        }
    }

}
