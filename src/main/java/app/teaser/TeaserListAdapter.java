/*
 * Turns a list of teaser lists into one flat row sequence by building a table from position to
 * mapping, then answers RecyclerView's count, view type and bind calls from that table. Each
 * mapping holds a list index, a teaser index, an optional ad index and a view type code.
 * getItemForPosition turns a mapping into the header, Ad or teaser passed to the holder's bind.
 * The table must be rebuilt whenever teaserLists changes, which setTeaserLists and
 * updateAndRemoveTeaser do before notifying. Livestream rows have their player stopped when
 * recycled.
 */
package app.teaser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

import app.databinding.DfpNewsfeedAdViewBinding;
import app.databinding.GeminiSecondAdBinding;
import app.databinding.ItemLargeCardTeaserBinding;
import app.databinding.LargeTeaserLivestreamBinding;
import app.databinding.LoadingBinding;
import app.databinding.SectionHeaderDarkBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.telvanor.news.api.model.Ad;
import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.FacadeTeaserList;
import net.telvanor.news.api.model.FacadeTeaserListAdInfo;
import net.telvanor.news.api.model.FacadeTeaserListHeader;
import net.telvanor.news.api.model.FacadeTeaserListItemType;
import net.telvanor.news.api.model.FacadeTeaserListMapping;

/**
 * Adapter that flattens a list of TeaserLists into headers, teasers and ad rows.
 */
public class TeaserListAdapter extends RecyclerView.Adapter {

    private static final String TAG = TeaserListAdapter.class.getSimpleName();

    private final FacadeTeaserListAdInfo adInfo;
    private final TeaserAdapter.ItemClickListener clickListener;
    /**
     * Used as a view type code: it becomes the type of the extra row placed before the ninth
     * teaser of a list.
     */
    private final int adInterval;
    private List<FacadeTeaserList> teaserLists;
    private Ads ads;
    private LivestreamViewHolder.OnCloseClickListener closeListener;
    private String pageSection;
    /**
     * Keyed by adapter position. Its size is the item count, so positions 0 through size-1 need
     * entries for every row to have a type.
     */
    private Map<Integer, FacadeTeaserListMapping> mappings;

    public TeaserListAdapter(List<FacadeTeaserList> teaserLists,
                             FacadeTeaserListAdInfo adInfo,
                             TeaserAdapter.ItemClickListener clickListener,
                             Ads ads,
                             int adInterval,
                             String pageSection,
                             LivestreamViewHolder.OnCloseClickListener closeListener) {
        this.teaserLists = teaserLists;
        this.adInfo = adInfo;
        this.clickListener = clickListener;
        this.ads = ads;
        this.adInterval = adInterval;
        this.closeListener = closeListener;
        this.pageSection = pageSection;

        mappings = new LinkedHashMap<>();
        rebuildMappings();
    }

    /**
     * Trace for two lists with 5 and 2 teasers. Teasers go at 0 to 3, an ad with index 1 at 4, and
     * the fifth teaser at 5. Then come an ad with index 2 at 6, the second list's header at 7, its
     * teasers at 8 and 9, and the loading row at 10, for 11 rows.
     */
    private void rebuildMappings() {
        // With null or empty lists at construction the table stays empty, giving zero rows and no
        // loading row.
        if (teaserLists == null || teaserLists.size() == 0) {
            return;
        }

        mappings.clear();

        int runningIndex = 0;
        int runningAdIndex = 0;

        for (int i = 0; i < teaserLists.size(); i++) {

            // Every list after the first is introduced by an ad row and then a header row; the
            // first list gets neither.
            if (i > 0) {
                runningAdIndex++;
                putAdMapping(runningIndex++, i, -1, runningAdIndex, 3);
                putTeaserMapping(runningIndex++, i, -1, 2);
            }

            List<FacadeTeaser> teasers = teaserLists.get(i).getTeasers();
            for (int j = 0; j < teasers.size(); j++) {

                // In a list longer than four, an ad row with the next ad index goes before the
                // fifth teaser. In a list longer than eight, a row typed by adInterval with no
                // teaser index goes before the ninth.
                if (j == 4 && teasers.size() > 4) {
                    putAdMapping(runningIndex++, i, -1, ++runningAdIndex, 3);
                } else if (j == 8 && teasers.size() > 8) {
                    putTeaserMapping(runningIndex++, i, -1, adInterval);
                }

                // Livestream teasers get type 6 so they use the player holder; all other teasers
                // get type 1.
                putTeaserMapping(runningIndex++, i, j,
                        teasers.get(j).getIsLivestreamTeaser() ? 6 : 1);
            }

        }

        // A non-empty table ends with one loading row of type 5, placed after the last teaser. It
        // has no list or teaser index.
        putTeaserMapping(runningIndex, -1, -1, 5);

    }

    private void putTeaserMapping(int position, int listNum, int teaserNum, int type) {
        mappings.put(position, new FacadeTeaserListMapping(listNum, teaserNum, type));
    }

    private void putAdMapping(int position, int listNum, int teaserNum, int adNum, int type) {
        mappings.put(position, new FacadeTeaserListMapping(listNum, teaserNum, adNum, type));
    }

    /**
     * Type codes: 1 is a large teaser, 2 a section header, 3 a Dfp home ad, 4 a Gemini ad, 5 the
     * loading row, 6 a livestream and 7 a native Dfp card. Any other code, including -1, returns
     * null.
     */
    @Override
    public TeaserAdapter.TeaserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:

                ItemLargeCardTeaserBinding itemLargeCardTeaserBinding = ItemLargeCardTeaserBinding.inflate(layoutInflater, parent, false);
                return new LargeTeaserViewHolder(itemLargeCardTeaserBinding, clickListener);
            case 2:

                SectionHeaderDarkBinding header = SectionHeaderDarkBinding.inflate(layoutInflater, parent, false);
                // Headers, ad rows and the loading row are built with a null click listener; only
                // teaser rows get clickListener.
                return new SectionHeaderHolder(header, null);
            case 3:

                DfpNewsfeedAdViewBinding dfpAd = DfpNewsfeedAdViewBinding.inflate(layoutInflater, parent, false);
                return new DfpHomeAdViewHolder(dfpAd, adInfo.getDfpAdUnit(), "home", ads, pageSection, null);
            case 4:

                GeminiSecondAdBinding geminiAd = GeminiSecondAdBinding.inflate(layoutInflater, parent, false);
                return new GeminiSecondAdViewHolder(geminiAd, adInfo.getGeminiAdUnit(), null);
            case 5:

                LoadingBinding loading = LoadingBinding.inflate(layoutInflater, parent, false);
                return new TeaserAdapter.TeaserViewHolder(loading.getRoot());
            case 6:

                LargeTeaserLivestreamBinding itemLargeLivestreamTeaserBinding = LargeTeaserLivestreamBinding.inflate(layoutInflater, parent, false);
                return new LivestreamViewHolder(itemLargeLivestreamTeaserBinding, closeListener);
            case 7:

                View nativeView = layoutInflater.inflate(R.layout.item_native_dfp_wrapper, parent, false);
                return new NativeDfpCardViewHolder(nativeView, adInfo.getDfpAdUnit(), pageSection, null);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TeaserAdapter.TeaserViewHolder holder = (TeaserAdapter.TeaserViewHolder) viewHolder;
        // -1 is the type of a position with no mapping, and such rows are left unbound.
        if (holder.getItemViewType() == -1) {
            return;
        }

        // The loading row has no item. Binding it hides the indicator and shows the content view.
        if (holder.getItemViewType() == 5) {
            showLoadingState(holder.itemView);
        } else {
            FacadeTeaserListItemType item = getItemForPosition(position);
            if (item != null) {
                // A null item, from an unmapped position or an empty teaserLists, leaves the
                // holder showing its previous content.
                holder.bind(item);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Stops the inline player when its row leaves the screen for reuse, so playback does not
        // go on for a row that is no longer visible.
        stopIfLivestream((TeaserAdapter.TeaserViewHolder) viewHolder);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions absent from the table report -1 instead of throwing.
        FacadeTeaserListMapping mapping = mappings.get(position);
        if (mapping == null) {
            return -1;
        }

        return mapping.getType();
    }

    @Override
    public int getItemCount() {
        return mappings.size();
    }

    private FacadeTeaserListItemType getItemForPosition(int position) {
        FacadeTeaserListMapping mapping = mappings.get(position);

        if (mapping == null || teaserLists.size() == 0) {
            return null;
        }

        // Type 3 gives an Ad carrying its running ad index. Types 4 and 7 give Ads without an
        // index. Types 1, 6 and any other code look up the teaser at the stored list and teaser
        // indices.
        switch (mapping.getType()) {
            case 2:
                if (mapping.getTeaserListPosition() < teaserLists.size()) {
                    return new FacadeTeaserListHeader(teaserLists.get(mapping.getTeaserListPosition()).getName());
                }
                // falls through to an ad row if the teaser list position is out of range
            case 3:
                return new Ad(3, mapping.getAdPosition());
            case 4:
                return new Ad(4);
            case 7:
                return new Ad(7);
            default:
                if (mapping.getTeaserListPosition() < teaserLists.size()) {
                    return teaserLists.get(mapping.getTeaserListPosition()).getTeaser(mapping.getTeaserPosition());
                }
        }

        return null;
    }

    private void showLoadingState(View view) {
        // findBinding returns the binding attached to a view inflated through data binding. The
        // view here must be a LoadingBinding root, which is what type 5 rows hold.
        LoadingBinding loading = DataBindingUtil.findBinding(view);
        loading.loadingIndicator.setVisibility(View.GONE);
        loading.content.setVisibility(View.VISIBLE);
    }

    /**
     * The position must have a mapping. The loading row stores list index -1, for which get
     * throws.
     */
    public FacadeTeaserList getTeaserList(int position) {
        int listLocation = mappings.get(position).getTeaserListPosition();
        return teaserLists.get(listLocation);
    }

    /**
     * Only teaser rows store a real teaser index; header and ad rows store -1 and the loading row
     * stores -1 for both.
     */
    public FacadeTeaser getTeaser(int position) {
        int listLocation = mappings.get(position).getTeaserListPosition();
        int teaserPosition = mappings.get(position).getTeaserPosition();
        return teaserLists.get(listLocation).getTeaser(teaserPosition);
    }

    /**
     * Rebuilding before the notify means the count and view types RecyclerView reads next already
     * match the new lists.
     */
    public void setTeaserLists(List<FacadeTeaserList> teaserLists) {
        this.teaserLists = teaserLists;
        rebuildMappings();
        notifyDataSetChanged();
    }

    /**
     * Mappings are rebuilt from the new lists before the teaser is searched for. A teaser that the
     * new lists no longer hold has no row to name, so the whole list is announced as changed.
     */
    public void updateAndRemoveTeaser(List<FacadeTeaserList> teaserLists, FacadeTeaser itemToRemove) {
        this.teaserLists = teaserLists;
        rebuildMappings();

        int indexToRemove = indexOfTeaser(itemToRemove);

        // The upper bound compares against the row count, because mappings.values() has one entry
        // per row.
        if (indexToRemove >= 0 && indexToRemove < mappings.values().size()) {
            notifyItemRemoved(indexToRemove);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Called from onViewRecycled; holders of any other type are ignored.
     */
    public void stopIfLivestream(TeaserAdapter.TeaserViewHolder holder) {
        if (holder instanceof LivestreamViewHolder) {
            ((LivestreamViewHolder) holder).stopPlayer();
        }
    }

    /**
     * Counts only teasers, list by list in order, and returns at the first equals match. Header,
     * ad and loading rows are not counted. For lists of 5 and 2 teasers, the second list's first
     * teaser gives 5, and a teaser not found gives -1.
     */
    private int indexOfTeaser(FacadeTeaser itemToRemove) {
        int index = 0;

        for (int listIndex = 0; listIndex < teaserLists.size(); listIndex++) {
            FacadeTeaserList list = teaserLists.get(listIndex);

            for (int teaserIndex = 0; teaserIndex < list.getTeasers().size(); teaserIndex++) {
                FacadeTeaser teaser = list.getTeasers().get(teaserIndex);
                if (teaser.equals(itemToRemove)) {
                    return index;
                }

                index++;
            }
        }

        return -1;
    }

}
