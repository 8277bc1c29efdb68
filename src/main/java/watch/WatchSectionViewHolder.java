/*
 * Holds one section row built from a data-binding layout. The companion FACTORY inflates the
 * layout and passes its root, together with a position click callback, to ClickableViewHolder.
 * bindSection then wraps each section and its selected flag in a fresh WatchSectionItem and gives
 * it both to the base class and to the binding.
 */
package watch;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.WatchSectionBinding;
import app.teaser.ClickableViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.telvanor.news.api.model.WatchSection;

import org.jetbrains.annotations.NotNull;

public final class WatchSectionViewHolder extends ClickableViewHolder<WatchSectionItem> {
    private final WatchSectionBinding binding;

    @NotNull
    public static final WatchSectionViewHolder.Companion FACTORY = new WatchSectionViewHolder.Companion((DefaultConstructorMarker)null);

    /**
     * A new item is made on every bind because WatchSectionItem offers no way to change its
     * selection, so showing a new selection means binding the row again.
     */
    public final void bindSection(@NotNull WatchSection item, boolean selected) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        WatchSectionItem model = new WatchSectionItem(item, selected);
        super.bind(model);
        this.binding.setItem(model);
    }

    public static final class Companion {
        @NotNull
        public final WatchSectionViewHolder create(@NotNull ViewGroup parent, @NotNull Function1<? super Integer, Unit> clickCallback) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(clickCallback, "clickCallback");
            // attachToRoot is false because RecyclerView adds the row view to its parent itself.
            WatchSectionBinding binding = WatchSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkExpressionValueIsNotNull(binding, "ItemWatchSectionBinding.….context), parent, false)");
            return new WatchSectionViewHolder(binding, clickCallback);
        }

        private Companion() {
        }

        /**
         * Public entry that lets the static FACTORY field create the companion through the private
         * constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public WatchSectionViewHolder(@NotNull WatchSectionBinding mBinding, @NotNull Function1<? super Integer, Unit> clickCallback) {
        super(mBinding.getRoot(), clickCallback);
        Intrinsics.checkParameterIsNotNull(mBinding, "mBinding");
        Intrinsics.checkExpressionValueIsNotNull(mBinding.getRoot(), "mBinding.root");
        Intrinsics.checkParameterIsNotNull(clickCallback, "clickCallback");
        this.binding = mBinding;
    }
}
