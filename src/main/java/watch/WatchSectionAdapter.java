/*
 * Shows watch sections in a RecyclerView with one row marked as selected. Rows are bound by
 * position against the base adapter's items and selected index, and a row click comes back as a
 * position that is passed to the base class's clickItem.
 */
package watch;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.teaser.SelectableAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.telvanor.news.api.model.WatchSection;

import org.jetbrains.annotations.NotNull;

public final class WatchSectionAdapter extends SelectableAdapter<WatchSection> {

    /**
     * Java requires super to come first, so the null check on the callback runs only after the
     * base class has received it.
     */
    public WatchSectionAdapter(Function1<? super WatchSection, Unit> itemClickCallback) {
        super(itemClickCallback);
        Intrinsics.checkParameterIsNotNull(itemClickCallback, "itemClickCallback");
    }

    /**
     * The cast relies on onCreateViewHolder, which returns only WatchSectionViewHolder; the row
     * counts as selected when its position equals getSelectedIndex().
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ((WatchSectionViewHolder)holder).bindSection((WatchSection)this.getItems().get(position), position == this.getSelectedIndex());
    }

    @NotNull
    @Override
    public WatchSectionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return (WatchSectionViewHolder)WatchSectionViewHolder.FACTORY.create((ViewGroup)parent, (Function1<? super Integer, Unit>)(new PositionClickHandler()));
    }

    /**
     * Adapts the holder's position callback: Lambda(1) declares arity one, and invoke unboxes the
     * Number and returns Unit as Kotlin callers expect.
     */
    private final class PositionClickHandler extends Lambda implements Function1 {

        PositionClickHandler() {
            super(1);
        }

        public void onPositionClicked(int it) {
            clickItem(it);
        }

        @Override
        public Object invoke(Object position) {
            onPositionClicked(((Number)position).intValue());
            return Unit.INSTANCE;
        }
    }

}
