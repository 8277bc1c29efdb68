/*
 * Adds single-item selection to the paged footer adapter by storing the selected position and
 * redrawing both the old and the new row when it moves. A click through clickPosition moves the
 * selection and passes the item to the callback. selectItem moves it to wherever an item sits in
 * the current list without firing the callback.
 */
package app.teaser;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SelectablePagedAdapter<T> extends PagedFooterAdapter<T> {

    private final Function1<T, Unit> clickCallback;
    private int selectedPosition;

    public SelectablePagedAdapter(Function1<? super T, Unit> itemClickCallback, Function0<Unit> listChangeCallback, DiffUtil.ItemCallback<T> diffCallback) {
        super(listChangeCallback, diffCallback);
        clickCallback = (Function1<T, Unit>) itemClickCallback;

        // NO_POSITION (-1) means nothing is selected.
        selectedPosition = RecyclerView.NO_POSITION;
    }

    protected final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void selectItem(T item) {
        PagedList<T> currentList = getCurrentList();
        if (currentList != null) {
            // indexOf gives -1 when the item is absent, which clears the selection the same way
            // NO_POSITION does.
            updateSelection(currentList.indexOf(item));
        } else {
            selectedPosition = RecyclerView.NO_POSITION;
        }
    }

    protected final void clickPosition(int position) {
        // Clicking the row that is already selected neither redraws it nor fires the callback.
        if (position == selectedPosition) {
            return;
        }

        updateSelection(position);
        T item = getItem(position);

        // getItem returns null for a placeholder that is not loaded yet. In that case the
        // selection still moves, but the callback is skipped.
        if (item != null) {
            clickCallback.invoke(item);
        }
    }

    private void updateSelection(int position) {
        int oldSelection = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldSelection);
        notifyItemChanged(position);
    }

}
