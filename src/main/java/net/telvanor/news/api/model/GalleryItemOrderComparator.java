/*
 * Sorts gallery items by height, smallest first. Heights 100 and 200 give -1, so the 100 item
 * comes first; equal heights give 0 and keep no particular order.
 */
package net.telvanor.news.api.model;

import com.zaltevio.android.ui.gallery.GalleryItem;

import java.util.Comparator;

public class GalleryItemOrderComparator implements Comparator<GalleryItem> {
    @Override
    public int compare(GalleryItem item1, GalleryItem item2) {
        if (item1.getHeight() == item2.getHeight()) {
            return 0;
        }
        else {
            return item1.getHeight() > item2.getHeight() ? +1 : -1;
        }
    }
}
