/*
 * A paged list adapter that adds one footer row after the paged items whenever a non-idle load
 * state is set. It tells RecyclerView exactly which row appeared, disappeared or changed. Every
 * change of the current paged list also fires the list change callback.
 */
package app.teaser;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.data.LoadState;

public abstract class PagedFooterAdapter<T> extends PagedListAdapter<T, RecyclerView.ViewHolder> {

    private final Function0<Unit> listChangeCallback;
    private LoadState loadState;

    public PagedFooterAdapter(Function0<Unit> listChangeCallback, DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
        this.listChangeCallback = listChangeCallback;
    }

    public final LoadState getLoadState() {
        return loadState;
    }

    @Override
    public int getItemCount() {
        // For example, 20 loaded items with a loading state give 21 rows, with the footer at index
        // 20.
        return super.getItemCount() + (hasFooter() ? 1 : 0);
    }

    public final boolean hasFooter() {
        // Both null, meaning never set, and Idle mean there is no footer.
        return loadState != null && !Intrinsics.areEqual(loadState, LoadState.Companion.getIdle());
    }

    /**
     * Footer presence is read before and after the assignment, so the notification matches the
     * actual change.
     */
    public final void setLoadState(LoadState newLoadState) {
        LoadState oldLoadState = loadState;
        boolean hadFooter = hasFooter();
        loadState = newLoadState;
        boolean hasFooter = hasFooter();
        // For example, with 20 items: idle to loading inserts row 20, loading to idle removes row
        // 20, and loading to error only changes row 20. Setting an equal state again sends no
        // notification.
        if (hadFooter != hasFooter) {
            if (hadFooter) {
                notifyItemRemoved(super.getItemCount());
            } else {
                notifyItemInserted(super.getItemCount());
            }
        } else if (hasFooter && !Intrinsics.areEqual(oldLoadState, newLoadState)) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public void onCurrentListChanged(PagedList<T> previousList, PagedList<T> currentList) {
        super.onCurrentListChanged(previousList, currentList);
        // The super call runs first, so the callback sees the new list already installed.
        listChangeCallback.invoke();
    }

}
