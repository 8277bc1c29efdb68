/*
 * Flattens teaser lists into one feed and interleaves ad entries into it, filling the inherited
 * items list that the RecyclerView shows. items2 holds every teaser shown so far: rebuildItems
 * regenerates items from it in full, while appendMoreTeasers adds only new teasers and keeps the
 * ad rhythm of the existing rows. setTeasers must run before setMoreTeasers, because the latter
 * copies the teasers field into items2.
 */
package net.telvanor.news.explore;

import com.cellit.cellitnews.ktvl.R;

import app.teaser.TeaserAdapter;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.api.model.Ad;
import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.FacadeTeaserList;
import net.telvanor.news.api.model.FacadeTeaserListItemType;

public class ExploreFeedAdapter extends TeaserAdapter {

    private List<FacadeTeaser> teasers;
    /**
     * Source for every full rebuild; it holds the flattened lists followed by the extra teasers.
     */
    private List<FacadeTeaser> items2 = new ArrayList<>();
    private final int adSlotType;

    public ExploreFeedAdapter(List<FacadeTeaserList> teasers, List<FacadeTeaser> moreTeasers, int footerViewId,
                              String adUnit, String domain, String sectionName, Ads ads, int adSlotType, final ItemClickListener clickListener) {
        super(new ArrayList<>(), footerViewId, adUnit, domain, sectionName, ads, clickListener);

        this.adSlotType = adSlotType;
        setTeasers(teasers);
        setMoreTeasers(moreTeasers);
    }

    @Override
    public FacadeTeaserListItemType getItem(int position) {
        return items.get(position);
    }

    /**
     * Lists are flattened in order and the first teaser overall is flagged large. items2 is
     * appended to here, not replaced, so the fragment calls clear first, and setMoreTeasers then
     * rebuilds items2 from scratch.
     */
    public void setTeasers(List<FacadeTeaserList> newTeasers) {
        List<FacadeTeaser> teaserList = new ArrayList<>();
        for (FacadeTeaserList list : newTeasers) {
            teaserList.addAll(list.getTeasers());
        }

        if (!teaserList.isEmpty()) {
            teaserList.get(0).setIsLargeTeaser(true);
        }

        teasers = teaserList;
        items2.addAll(teasers);
        rebuildItems();
    }

    /**
     * Reads teasers, so setTeasers must have run first; a null moreTeasers list would throw in
     * addAll.
     */
    public void setMoreTeasers(List<FacadeTeaser> moreTeasers) {
        items2.clear();
        items2.addAll(teasers);
        items2.addAll(moreTeasers);
        rebuildItems();
    }

    /**
     * Ads continue the spacing of the rows already shown. Example: 10 items with the last ad at
     * position 7 gives curIndex 9 - 7 = 2, so the next ad follows the second new teaser.
     */
    public void appendMoreTeasers(List<FacadeTeaser> teasers) {
        final int lastAdViewPosition = findLastAdPosition();
        final int lastPosition = items.size() - 1;
        final int curIndex = lastPosition - lastAdViewPosition;
        // The new ads begin with the rect kind unless the last ad uses the item_dfp_ad_view
        // layout, so the two kinds keep alternating across appends.
        boolean showRectAds = getItemViewType(lastAdViewPosition) != R.layout.item_dfp_ad_view;

        items2.addAll(teasers);
        // Only the new rows are added to items; earlier positions and their ads stay as they are.
        List<FacadeTeaserListItemType> itemsToAppend = interleaveAds(teasers, curIndex, showRectAds);
        addItems(itemsToAppend);
    }

    /**
     * Discards the current rows and redraws everything, so the list of rows always matches items2
     * after setTeasers or setMoreTeasers.
     */
    private void rebuildItems() {
        items = buildItems(items2);
        notifyDataSetChanged();
    }

    private List<FacadeTeaserListItemType> buildItems(List<FacadeTeaser> teasers) {
        return interleaveAds(teasers, 0, true);
    }

    /**
     * An ad follows every fourth teaser, counted on from curIndex, and the two ad kinds alternate.
     * Example with 9 teasers, curIndex 0 and showRect true: teasers 1-4, Ad(3, 1), teasers 5-8,
     * Ad(adSlotType), teaser 9. adIndex counts rect ads only and restarts at 0 on each call; a
     * null list yields no rows.
     */
    private List<FacadeTeaserListItemType> interleaveAds(List<FacadeTeaser> teasers, int curIndex, boolean showRect) {
        List<FacadeTeaserListItemType> itemsToAppend = new ArrayList<>();

        if (teasers == null) {
            return itemsToAppend;
        }

        //show ad after 4 teasers in repeat sequence
        int adIndex = 0;
        for (int i = 0; i < teasers.size(); i++) {
            //add story
            FacadeTeaser story = teasers.get(i);
            itemsToAppend.add(story);

            //increment index
            curIndex++;

            //if ad should be shown
            if (curIndex == 4) {
                if (showRect) {
                    adIndex++;
                }
                itemsToAppend.add(createAd(showRect, adIndex));
                showRect = !showRect;

                //reset
                curIndex = 0;
            }
        }

        return itemsToAppend;
    }

    /**
     * Rect ads use type 3 with their running index; the other kind uses the slot type given to the
     * constructor, which the fragment fills from the loader's column count.
     */
    private Ad createAd(boolean showRect, int adIndex) {
        if (showRect) {
            return new Ad(3, adIndex);
        } else {
            return new Ad(adSlotType);
        }
    }

    /**
     * Only the teaser source is emptied; the rows on screen stay until the next rebuild.
     */
    public void clear() {
        items2.clear();
    }
}
