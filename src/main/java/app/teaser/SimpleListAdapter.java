/*
 * A plain RecyclerView adapter over a replaceable list. clickItem maps a position back to its item
 * and passes it to the callback. setItems swaps in the caller's list and redraws every row without
 * diffing.
 */
package app.teaser;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Function1<T, Unit> clickCallback;
    private List<T> items;

    public SimpleListAdapter(Function1<? super T, Unit> itemClickCallback) {
        clickCallback = (Function1<T, Unit>) itemClickCallback;

        items = new ArrayList<>();
    }

    protected final List<T> getItems() {
        return items;
    }

    public final void setItems(List<T> items) {
        // The caller's list is stored as given, so later edits to it show only after another
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clickItem(int position) {
        // The position must lie inside the list, otherwise get throws IndexOutOfBoundsException.
        T item = items.get(position);
        clickCallback.invoke(item);
    }

}
