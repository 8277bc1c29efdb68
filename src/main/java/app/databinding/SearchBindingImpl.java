/*
 * Binds the search screen layout, which has no binding expressions. The constructor finds the four
 * views by id, passes them up to SearchBinding and marks the binding dirty, so one rebind pass is
 * scheduled. Dirty flags are the only state: set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.view.EmptyErrorStateView;

/**
 * Binds activity_search. It has no variables; the activity fills the views itself.
 */
public class SearchBindingImpl extends SearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array from mapBindings; slot 0 is the root, so R.id.search_view
        // ends up in bindings[2] and R.id.empty_state in bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.search_recycler_view, 3);
        sViewsWithIds.put(R.id.empty_state, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (SearchView) bindings[2]
            , (RecyclerView) bindings[3]
            , (EmptyErrorStateView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared first, then setRootTag stores this binding on it so the
        // binding can be recovered from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock keeps a bit that is set after the read for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
