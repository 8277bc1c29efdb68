/*
 * Drives a RecyclerView of teasers, section headers and ad rows, plus an optional footer.
 * getItemViewType maps each item's list type code to a layout id, and onCreateViewHolder turns
 * that id back into the matching holder; onBindViewHolder then hands the item to the holder's
 * bind. A footerLayout of -1 means no footer; otherwise one extra row is appended at the end,
 * built by createFooterView and refreshed by updateFooter. The list passed in is kept and changed
 * in place by setItems and addItems.
 */
package app.teaser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

import app.databinding.DfpAdViewBinding;
import app.databinding.ExploreFooterBinding;
import app.databinding.GeminiAdBinding;
import app.databinding.ItemLargeTeaserBinding;
import app.databinding.NewsfeedFooterBinding;
import app.databinding.SectionHeaderDarkBinding;
import app.databinding.SmallTeaserBinding;

import java.util.List;

import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.FacadeTeaserListItemType;

public class TeaserAdapter extends RecyclerView.Adapter<TeaserAdapter.TeaserViewHolder> {

    protected List<FacadeTeaserListItemType> items;
    private ItemClickListener listener;
    /**
     * -1 for no footer, otherwise one of the two footer layout ids.
     */
    private int footerLayout;
    private String geminiAdUnitId;
    private String dfpAdUnitId;
    private String sectionName;
    /**
     * Read only when the explore footer is bound; changing it does not trigger a rebind.
     */
    private boolean loadingMore;
    private Ads ads;

    public TeaserAdapter(List<FacadeTeaserListItemType> items,
                         int footerLayout,
                         String dfpAdUnitId,
                         String geminiAdUnitId,
                         String sectionName,
                         Ads ads,
                         ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.footerLayout = footerLayout;
        this.dfpAdUnitId = dfpAdUnitId;
        this.geminiAdUnitId = geminiAdUnitId;
        this.sectionName = sectionName;
        this.ads = ads;

    }

    @Override
    public TeaserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // viewType is the layout id returned by getItemViewType. Any unmatched type, including -1,
        // gets an empty row.
        if (viewType == R.layout.item_small_teaser) {
            SmallTeaserBinding builder = SmallTeaserBinding.inflate(layoutInflater, parent, false);
            return new SmallTeaserHolder(builder, listener);
        } else if (viewType == R.layout.item_large_teaser) {
            ItemLargeTeaserBinding binding = ItemLargeTeaserBinding.inflate(layoutInflater, parent, false);
            return new TeaserEventViewHolder(binding, listener);
        } else if (viewType == R.layout.item_section_header_dark) {
            SectionHeaderDarkBinding binding = SectionHeaderDarkBinding.inflate(layoutInflater, parent, false);
            return new SectionHeaderHolder(binding, listener);
        } else if (viewType == R.layout.item_dfp_ad_view) {
            DfpAdViewBinding adViewBinding = DfpAdViewBinding.inflate(layoutInflater, parent, false);
            return new DfpTeaserAdViewHolder(adViewBinding, dfpAdUnitId, "section", ads, sectionName, this.listener);
        } else if (viewType == R.layout.item_gemini_ad_view) {
            GeminiAdBinding geminiBinding = GeminiAdBinding.inflate(layoutInflater, parent, false);
            return new GeminiAdViewHolder(geminiBinding, geminiAdUnitId, listener);
        } else if (viewType == R.layout.item_native_dfp_wrapper) {
            // Native ad rows get no click listener, so the row itself does not report item clicks.
            return new NativeDfpCustomHolder(layoutInflater.inflate(viewType, parent, false), dfpAdUnitId, sectionName, null);
        } else if (viewType == FACADE_FOOTER_VIEW_TYPE) {
            return new TeaserViewHolder(createFooterView(parent));
        }
        return new TeaserViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(TeaserViewHolder holder, int position) {
        // The footer row has no item behind it, so it is refreshed instead of bound.
        if (footerLayout != -1 && position == getItemCount() - 1) {
            updateFooter(holder.itemView);
        } else {
            holder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with a footer give 6 rows, with the footer at position 5.
        int size = items.size();
        if (footerLayout != -1) {
            size += 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if (footerLayout != -1 && position == getItemCount() - 1) {
            return FACADE_FOOTER_VIEW_TYPE;
        }

        // Map the item's list type code to its layout; unknown codes give -1
        int viewType = -1;
        switch (items.get(position).getListItemType()) {
            case 0:
                viewType = R.layout.item_small_teaser;
                break;
            case 1:
                viewType = R.layout.item_large_teaser;
                break;
            case 2:
                viewType = R.layout.item_section_header_dark;
                break;
            case 3:
                viewType = R.layout.item_dfp_ad_view;
                break;
            case 4:
                viewType = R.layout.item_gemini_ad_view;
                break;
            case 8:
                viewType = R.layout.item_native_dfp_wrapper;
                break;
        }

        return viewType;
    }


    /**
     * An id resource rather than a layout, so it differs from the layout ids used as the other
     * view types.
     */
    public static final int FACADE_FOOTER_VIEW_TYPE = R.id.viewtype_footer;

    private View createFooterView(ViewGroup parent) {
        // Only the two known footer layouts are built; any other value returns null.
        if (footerLayout == R.layout.item_footer_newsfeed) {
            return NewsfeedFooterBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false).getRoot();
        } else if (footerLayout == R.layout.item_footer_explore_teasers) {
            return ExploreFooterBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false)
                    .getRoot();
        }
        return null;
    }

    /**
     * Walks back from the last item to index 1. Index 0 is never checked, so 0 is returned both
     * when no DFP or native DFP ad is found and when only index 0 holds one.
     */
    protected int findLastAdPosition() {
        for (int i = items.size() - 1; i > 0; i--) {
            if (getItemViewType(i) == R.layout.item_dfp_ad_view ||
                    getItemViewType(i) == R.layout.item_native_dfp_wrapper) {
                return i;
            }
        }

        return 0;
    }

    private void updateFooter(View footer) {
        if (footerLayout == R.layout.item_footer_newsfeed) {
            // findBinding returns null if the view was not inflated through data binding, and then
            // nothing changes.
            final NewsfeedFooterBinding newsfeedBinding = DataBindingUtil.findBinding(footer);

            if (newsfeedBinding != null) {
                newsfeedBinding.placeholderView.setVisibility(View.GONE);
                newsfeedBinding.footerContentView.setVisibility(View.VISIBLE);
            }
        } else if (footerLayout == R.layout.item_footer_explore_teasers) {
            final ExploreFooterBinding exploreBinding = DataBindingUtil.findBinding(footer);

            if (exploreBinding != null) {
                // The explore footer content is hidden while more items are loading.
                exploreBinding.footerContentView.setVisibility(this.getLoadingMore() ? View.GONE : View.VISIBLE);
            }
        }
    }

    public FacadeTeaserListItemType getItem(int position) {
        return items.get(position);
    }

    /**
     * Copies into the held list rather than replacing it, then redraws every row.
     */
    public void setItems(List<FacadeTeaserListItemType> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends and then redraws the whole list, not just the new range.
     */
    protected void addItems(List<FacadeTeaserListItemType> newItems) {
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean getLoadingMore() {
        return loadingMore;
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Base holder, also used as-is for footer and empty rows, where bind does nothing.
     */
    public static class TeaserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ItemClickListener listener;

        public TeaserViewHolder(View itemView) {
            this(itemView, null);
        }

        public TeaserViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            // The holder handles row clicks only when a listener is given; otherwise any click
            // listener on the row is cleared.
            itemView.setOnClickListener(listener != null ? this : null);
        }

        protected void bind(FacadeTeaserListItemType item) {
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the adapter has pending updates,
            // and that value is passed on.
            this.listener.onItemClick(this.getAdapterPosition());
        }
    }
}
