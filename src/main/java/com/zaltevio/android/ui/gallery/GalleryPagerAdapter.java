/*
 * Builds the pager's display list by placing GalleryAdItem pages among the gallery items, and
 * creates a GalleryItemFragment for each page. setItems gives every content item two numbers.
 * setPosition receives its 1-based content number, used by the page counter. setWidth receives its
 * display index, which getSourceIndex reads back to map a content index to a pager index. adCount
 * counts the ads added, so getContentCount can subtract them.
 */
package com.zaltevio.android.ui.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = GalleryPagerAdapter.class.getSimpleName();

    private List<GalleryItem> displayItems;
    private List<GalleryItem> sourceItems;

    private final int adStartPosition;
    private final int adInterval;

    private String adUnitId;
    private String contentUrl;

    private int adCount = 0;

    public GalleryPagerAdapter(FragmentManager fragmentManager,
                               int adStart,
                               int interval,
                               List<GalleryItem> items,
                               String dfpAdUnit,
                               String contentUrl) {
        super(fragmentManager);

        adStartPosition = adStart;
        adInterval = interval;
        adUnitId = dfpAdUnit;
        this.contentUrl = contentUrl;

        sourceItems = new ArrayList<>();

        setItems(items);
    }

    /**
     * With start 4 and interval 4, ads land at display indexes 4 and 9. The fifth item goes to
     * index 5 with content number 5, and the ninth item to index 10 with content number 9. If no
     * ad was placed, including when ads are off or the list is empty, one ad is appended at the
     * end.
     */
    public void setItems(List<GalleryItem> items){
        adCount = 0;
        sourceItems.clear();
        List<GalleryItem> newList = new ArrayList<>();

        int itemIndex = 0;
        for(GalleryItem item : items){
            // An ad takes the current display slot and pushes the item one slot further, so
            // itemIndex advances twice.
            if(hasAds() && isAdPosition(itemIndex)){
                adCount++;
                newList.add(new GalleryAdItem(adCount));
                itemIndex++;
            }

            itemIndex++;

            item.setPosition(itemIndex - adCount);
            item.setWidth(itemIndex - 1);

            newList.add(item);
            sourceItems.add(item);
        }

        if(newList.size() == items.size()){
            adCount++;
            newList.add(new GalleryAdItem(adCount));
        }

        displayItems = newList;
    }

    private boolean hasAds(){
        return adStartPosition > 0 && adInterval > 0;
    }

    /**
     * Beyond the start, a position counts as an ad slot when its distance from adStartPosition
     * plus the ads placed so far is a multiple of the interval. For example, after one ad,
     * position 9 gives 9 - 5 = 4, a multiple of 4.
     */
    private boolean isAdPosition(int position){
        boolean result;

        if(position < adStartPosition) {
            result = false;
        }
        else if(position == adStartPosition){
            result = true;
        }
        else {
            int offsetIntervalPos = position - (adStartPosition + adCount);
            result = offsetIntervalPos % adInterval == 0;
        }

        return result;
    }

    @Override
    public int getCount() {
        return displayItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        GalleryItem item = displayItems.get(position);

        Fragment fragment = GalleryItemFragment.newInstance(item, adUnitId, contentUrl);

        return fragment;
    }

    /**
     * The argument indexes the ad-free source list, and the result is that item's pager index. For
     * example, source index 4 returns 5 when the first ad sits at index 4.
     */
    public int getSourceIndex(int displayPostion){
        Logger.debug(TAG, "No Ads Image Position: " + displayPostion);
        GalleryItem item = sourceItems.get(displayPostion);

        return item.getWidth();
    }

    public GalleryItem getGalleryItem(int position){
        return displayItems.get(position);
    }

    public int getContentCount(){
        return getCount() - adCount;
    }

    public String getItemTitle(int position){
        return displayItems.get(position).getUrl();
    }

    public String getPageCounterText(int position){
        return String.format("%1$s of %2$s", getItemNumber(position), getContentCount());
    }

    public int getItemNumber(int position){
        return displayItems.get(position).getPosition();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return displayItems.get(position).getUrl();
    }

    public interface OnVideoClickListener {
        void onVideoClick(GalleryVideo model);
    }
}
