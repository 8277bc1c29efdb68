/*
 * Row holder for one watch teaser. The companion FACTORY inflates the data-binding layout and
 * keeps the position click callback. bindTeaser wraps the teaser in a WatchTeaserItem, whose
 * selected flag is true only when the adapter's selected position equals this row's layout
 * position. It also installs a click listener that reports the row's position.
 */
package watch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.WatchTeaserBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.telvanor.news.api.model.WatchTeaser;

import org.jetbrains.annotations.NotNull;

public final class WatchTeaserViewHolder extends RecyclerView.ViewHolder {
    private final WatchTeaserBinding binding;
    private final Function1<Integer, Unit> clickCallback;

    @NotNull
    public static final WatchTeaserViewHolder.Companion FACTORY = new WatchTeaserViewHolder.Companion((DefaultConstructorMarker)null);

    public final void bindTeaser(WatchTeaser watchTeaser, int selectedPosition) {
        // A null teaser, such as a paged placeholder, leaves the previous item and listener in
        // place.
        if (watchTeaser != null) {
            this.binding.setItem(new WatchTeaserItem(watchTeaser, selectedPosition == this.getLayoutPosition()));
            // Each bind replaces the old listener with a new one. The listener reads
            // getLayoutPosition at click time, so a row that has moved since binding reports where
            // it is now.
            this.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WatchTeaserViewHolder.this.clickCallback.invoke(WatchTeaserViewHolder.this.getLayoutPosition());
                }
            }));
        }

    }

    public static final class Companion {
        @NotNull
        public final WatchTeaserViewHolder create(@NotNull ViewGroup parent, @NotNull Function1<? super Integer, Unit> clickCallback) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(clickCallback, "clickCallback");
            // attachToRoot is false because RecyclerView attaches the row view itself.
            WatchTeaserBinding binding = WatchTeaserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkExpressionValueIsNotNull(binding, "ItemWatchTeaserBinding.i….context), parent, false)");
            return new WatchTeaserViewHolder(binding, clickCallback);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public WatchTeaserViewHolder(@NotNull WatchTeaserBinding mBinding, @NotNull Function1<? super Integer, Unit> clickCallback) {
        super(mBinding.getRoot());
        Intrinsics.checkParameterIsNotNull(mBinding, "mBinding");
        Intrinsics.checkParameterIsNotNull(clickCallback, "clickCallback");
        this.binding = mBinding;
        this.clickCallback = (Function1<Integer, Unit>) clickCallback;
    }
}
