/*
 * Adapter that tracks one selected row by index, with -1 meaning none, and rebinds the old and new
 * rows when the selection moves.
 */
package app.teaser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public abstract class SelectableAdapter<T> extends SimpleListAdapter<T> {
    private int selectedIndex = -1;

    public SelectableAdapter(Function1<? super T, Unit> itemClickCallback) {
        super(itemClickCallback);
    }

    protected final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @SuppressWarnings("unchecked")
    public final void setItems(List<? extends T> list, int i) {
        this.selectedIndex = i;
        super.setItems((List<T>) list);
    }

    @Override
    public void clickItem(int index) {
        int localIndex = this.selectedIndex;
        // Clicking the selected row or index -1 does nothing. For example, with row 2 selected,
        // clicking 5 rebinds rows 2 and 5, each with its item as payload.
        if (index != localIndex && index != -1) {
            this.selectedIndex = index;

            if (localIndex != -1) {
                notifyItemChanged(localIndex, this.getItems().get(localIndex));
            }
            notifyItemChanged(index, this.getItems().get(index));
            super.clickItem(index);
        }
    }
}
