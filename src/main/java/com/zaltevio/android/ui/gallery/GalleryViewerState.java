/*
 * Wraps a GalleryViewerModel and supplies the viewer's settings, using defaults when a model value
 * is zero or negative. The model's offset serves as the first ad position, its limit as the ad
 * interval and its total as the panel animation duration. The selected index is read from and
 * written straight to the model.
 */
package com.zaltevio.android.ui.gallery;

import java.util.List;

public class GalleryViewerState {

    private final int defaultAdStart = 4;
    private final int defaultAdInterval = 4;

    private GalleryViewerModel model;

    public GalleryViewerState(GalleryViewerModel model){
        this.model = model;
    }

    int getAdStart(){
        int start;
        if(model.getOffset() <= 0){
            start = defaultAdStart;
        }
        else {
            start = model.getOffset();
        }

        return start;
    }

    int getAdInterval(){
        int interval;
        if(model.getLimit() <= 0){
            interval = defaultAdInterval;
        }
        else {
            interval = model.getLimit();
        }

        return interval;
    }

    public List<GalleryItem> getItems(){
        return model.getItems();
    }

    /**
     * The ad unit suffix and the content URL come from the model.
     */
    String getAdUnit(){
        return model.getAdUnit();
    }

    public GalleryViewerModel getModel() {
        return model;
    }

    int getSelectedPosition(){
        return model.getSelectedIndex();
    }

    void setSelectedPosition(int position){
        model.setSelectedIndex(position);
    }

    /**
     * Panel animation length in milliseconds for ViewPropertyAnimatorCompat: the model's total
     * when it is positive, otherwise 300.
     */
    int getAnimationDuration(){
        if(model.getTotal() <= 0){
            return 300;
        }

        return model.getTotal();
    }

    String getContentUrl(){
        return model.getContentUrl();
    }
}
