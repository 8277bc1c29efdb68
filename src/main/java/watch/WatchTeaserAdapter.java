/*
 * Adapts the teaser list to a RecyclerView with two extra rows: an autoplay toggle header at
 * position 0 and an end row at the last position, which shows a spinner or an end marker. Teaser i
 * is therefore shown at adapter position i + 1. selectedPosition is kept in adapter positions,
 * while callers pass teaser indices and listeners receive teaser indices. Teaser row clicks move
 * the highlight and report to ItemClickListener, and the header holder reports toggles to
 * AutoPlayListener.
 */
package watch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

import app.databinding.ItemOldWatchEndRowBinding;
import app.databinding.ItemOldWatchHeaderBinding;
import app.databinding.ItemOldWatchListBinding;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.model.OldWatchTeaser;

public class WatchTeaserAdapter extends RecyclerView.Adapter<WatchTeaserAdapter.BaseViewHolder> {

    private static final String TAG = WatchTeaserAdapter.class.getSimpleName();
    private final AutoPlayListener autoPlayListener;
    private final ItemClickListener itemListener;
    /**
     * Adapter copy of the toggle state shown in the header. AutoPlayViewHolder updates it when the
     * user flips the toggle.
     */
    private boolean autoPlay;
    private Context context;
    private List<OldWatchTeaser> teasers;
    /**
     * Switches the end row from the spinner to the end marker.
     */
    private boolean loadComplete;
    /**
     * Adapter position of the highlighted row, header included. The initial 0 is the header, which
     * is never tinted, so no teaser starts highlighted.
     */
    private int selectedPosition = 0;
    /**
     * Ensures the End analytics event fires at most once per adapter.
     */
    private boolean endRowPending;

    public WatchTeaserAdapter(List<OldWatchTeaser> teasers, boolean autoPlay,
                              ItemClickListener itemClickListener, AutoPlayListener listener, Context context) {
        // A null list becomes empty so size and get calls are always valid.
        this.teasers = teasers == null ? new ArrayList<>() : teasers;
        this.autoPlay = autoPlay;
        this.itemListener = itemClickListener;
        this.autoPlayListener = listener;
        this.context = context;
        this.endRowPending = true;
    }

    @Override
    public WatchTeaserAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTeaserHolder(parent, viewType);
    }

    public BaseViewHolder createTeaserHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // view types: 0 teaser row, 2 autoplay header, 5 end row
        switch (viewType) {
            case 0:
                ItemOldWatchListBinding teaserBinding = ItemOldWatchListBinding.inflate(inflater, parent, false);
                holder = new TeaserViewHolder(teaserBinding, itemListener);
                break;

            case 2:
                ItemOldWatchHeaderBinding headerBinding = ItemOldWatchHeaderBinding.inflate(inflater, parent, false);
                holder = new AutoPlayViewHolder(headerBinding, autoPlayListener);
                break;

            case 5:
                // The end row gets a plain holder with no click listener, so it is not clickable.
                // Its binding is recovered later with DataBindingUtil.findBinding.
                ViewDataBinding binding = inflateEndRow(parent);
                holder = new BaseViewHolder(binding.getRoot());
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindTeaserHolder(holder, position);
    }

    /**
     * The header check runs before the end-row check. For example, 3 teasers give 5 rows: row 0 is
     * the header, rows 1 to 3 are teasers 0 to 2, and row 4 is the end row.
     */
    public void bindTeaserHolder(BaseViewHolder holder, int position) {
        if (position == 0) {
            holder.bindItem(new AutoPlayItem(autoPlay));
            return;
        }

        if (position == getItemCount() - 1) {
            bindEndRow(holder.itemView);
            return;
        }

        if (position > 0) {
            // A color of 0 is transparent, which clears a highlight left on a recycled row.
            holder.itemView.setBackgroundColor(selectedPosition == position ?
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.watch_nowplaying_background) : 0);
            holder.bindItem(teasers.get(position - 1));
        }
    }

    private ViewDataBinding inflateEndRow(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return ItemOldWatchEndRowBinding.inflate(inflater, parent, false);
    }

    private void bindEndRow(View itemView) {
        ItemOldWatchEndRowBinding binding = (ItemOldWatchEndRowBinding) DataBindingUtil.findBinding(itemView);
        binding.progressView.setVisibility(isLoadComplete() ? View.GONE : View.VISIBLE);
        binding.endView.setVisibility(isLoadComplete() ? View.VISIBLE : View.GONE);
        if (isLoadComplete() && endRowPending) {
            endRowPending = false;
            NewsApplication.getAnalytics(context).trackEvent("Watch Page", "View", "End");
        }
        // With no teasers the spinner is hidden even while loading is not complete.
        if (teasers.isEmpty()) {
            binding.progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Adds 2 for the header and end row, so the count is at least 2 and those two rows never
        // coincide.
        return teasers == null ? 2 : teasers.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type = -1;
        if (position == getItemCount() - 1) {
            type = 5;
        } else {
            if (position == 0) {
                type = 2;
            } else if (position > 0 && position <= teasers.size()) {
                type = 0;
            }
        }
        return type;
    }

    public boolean isLoadComplete() {
        return loadComplete;
    }

    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
        notifyDataSetChanged();
    }

    public void clearTeasers() {
        if (teasers != null) {
            teasers.clear();
            notifyDataSetChanged();
        }
    }

    public void addTeasers(List<OldWatchTeaser> moreTeasers) {
        if (moreTeasers == null) {
            return;
        }

        if (teasers == null) {
            teasers = new ArrayList<>();
        }
        // New rows start after the header and existing teasers. For example, 4 teasers plus 3 more
        // insert at rows 5 to 7, and the end row moves to 8.
        int insertedStartPos = teasers.size() + 1;
        int count = moreTeasers.size();
        teasers.addAll(moreTeasers);
        notifyItemRangeInserted(insertedStartPos, count);
    }

    /**
     * Takes a teaser index and stores its row, so index 2 highlights row 3. Both the old and new
     * rows are refreshed so only one stays tinted.
     */
    public void setSelectedPosition(int newSelectedPosition) {
        int prev = selectedPosition;
        selectedPosition = newSelectedPosition + 1;
        notifyItemChanged(prev);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface AutoPlayListener {
        void onAutoPlayChanged(boolean autoPlay);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected final ItemClickListener clickListener;

        public BaseViewHolder(View itemView) {
            this(itemView, null);
        }

        public BaseViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView);
            this.clickListener = itemClickListener;
            // The view is clickable only when a listener is given, so only teaser rows receive
            // onClick.
            itemView.setOnClickListener((this.clickListener != null) ? this : null);
        }

        protected void bindItem(Object section) {
        }

        /**
         * Moves the highlight at once, then reports the teaser index, which is the row position
         * minus the header.
         */
        @Override
        public void onClick(View v) {
            int prev = selectedPosition;
            selectedPosition = getAdapterPosition();
            notifyItemChanged(prev);
            notifyItemChanged(selectedPosition);
            clickListener.onItemClick(getAdapterPosition() - 1);
        }
    }

    public class AutoPlayViewHolder extends BaseViewHolder {
        private final AutoPlayListener autoPlayListener;
        private ItemOldWatchHeaderBinding binding;

        public AutoPlayViewHolder(ItemOldWatchHeaderBinding binding, AutoPlayListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.autoPlayListener = listener;
        }

        /**
         * Exposed to the header layout through setHolder. It notifies the listener first, then
         * updates the adapter's copy so a later rebind shows the new state.
         */
        public void setAutoPlay(boolean autoPlay) {
            autoPlayListener.onAutoPlayChanged(autoPlay);
            WatchTeaserAdapter.this.autoPlay = autoPlay;
        }

        @Override
        protected void bindItem(Object section) {
            // Binds both the autoplay item and this holder, so the layout can read the flag and
            // call setAutoPlay.
            binding.setHeaderItem((AutoPlayItem) section);
            binding.setHolder(this);
        }
    }

    public class TeaserViewHolder extends BaseViewHolder {

        private ItemOldWatchListBinding binding;

        public TeaserViewHolder(ItemOldWatchListBinding binding, ItemClickListener itemClickListener) {
            super(binding.getRoot(), itemClickListener);
            this.binding = binding;
        }

        @Override
        protected void bindItem(Object section) {
            // section is the teaser for this row, already offset by the header in
            // bindTeaserHolder.
            binding.setTeaser((OldWatchTeaser) section);
        }
    }
}
