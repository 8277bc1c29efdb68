/*
 * Paged adapter for watch teasers with an optional load-state footer as the last row.
 * getItemViewType uses layout resource IDs as view types. onCreateViewHolder builds either a
 * teaser holder wired to clickPosition or a footer holder wired to the retry callback.
 * onBindViewHolder fills a teaser row with its selection state or the footer with the current load
 * state.
 */
package watch;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.teaser.FooterViewHolder;
import app.teaser.SelectablePagedAdapter;

import com.cellit.cellitnews.ktvl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.telvanor.news.api.model.WatchTeaser;

import org.jetbrains.annotations.NotNull;

public final class WatchTeaserAdapter2 extends SelectablePagedAdapter<WatchTeaser> {

    /**
     * Handed unchanged to each footer holder built in onCreateViewHolder.
     */
    private final Function0<Unit> retryCallback;

    public WatchTeaserAdapter2(Function1<? super WatchTeaser, Unit> itemClickCallback, Function0<Unit> retryCallback, Function0<Unit> listChangeCallback) {
        super(itemClickCallback, listChangeCallback, WatchTeaser.Companion.getDiffCallback());
        Intrinsics.checkParameterIsNotNull(itemClickCallback, "itemClickCallback");
        Intrinsics.checkParameterIsNotNull(retryCallback, "retryCallback");
        Intrinsics.checkParameterIsNotNull(listChangeCallback, "listChangeCallback");
        this.retryCallback = retryCallback;
    }

    /**
     * getItem can return null for a paged placeholder; bindTeaser then leaves the row as it was.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        int viewType = this.getItemViewType(position);
        switch(viewType) {
        // The selected position is passed rather than a flag; the holder compares it with its own
        // layout position.
        case R.layout.item_watch_teaser:
            ((WatchTeaserViewHolder)holder).bindTeaser(this.getItem(position), this.getSelectedPosition());
            break;
        case R.layout.item_network_state:
            ((FooterViewHolder)holder).bind(this.getLoadState());
            break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        switch(viewType) {
        case R.layout.item_watch_teaser:
            viewHolder = (RecyclerView.ViewHolder)WatchTeaserViewHolder.FACTORY.create((ViewGroup)parent, (Function1<? super Integer, Unit>)(new WatchTeaserAdapter2.PositionClickHandler()));
            break;
        case R.layout.item_network_state:
            viewHolder = (RecyclerView.ViewHolder)FooterViewHolder.FACTORY.create((ViewGroup)parent, this.retryCallback);
            break;
        // Any view type other than the two layout IDs that getItemViewType returns is rejected.
        default:
            throw new IllegalArgumentException("unknown view type " + viewType);
        }

        return viewHolder;
    }

    /**
     * The last position is the footer whenever hasFooter() is true: an item count of 11 puts the
     * footer at 10 and teasers at 0 to 9. Without a footer, every position is a teaser.
     */
    @Override
    public int getItemViewType(int position) {
        return this.hasFooter() && position == this.getItemCount() - 1 ? R.layout.item_network_state : R.layout.item_watch_teaser;
    }

    private final class PositionClickHandler extends Lambda implements Function1 {

        PositionClickHandler() {
            super(1);
        }

        public void onPositionClicked(int position) {
            clickPosition(position);
        }

        @Override
        public Object invoke(Object position) {
            onPositionClicked(((Number)position).intValue());
            return Unit.INSTANCE;
        }
    }

}
