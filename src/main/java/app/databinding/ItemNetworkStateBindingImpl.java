/*
 * Locates the views of the network state layout by ID and binds no data. There are no variables,
 * executeBindings only clears the dirty flags, and the views are left for callers to update.
 * invalidateAll sets the single bit 0x1 and requests a rebind, and hasPendingBindings reports true
 * until that empty pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNetworkStateBindingImpl extends ItemNetworkStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child view is found by ID and placed in slots 1 to 7; slot 0 holds the root
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.network_state_progress, 1);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.network_state_heading, 2);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.network_state_subheading, 3);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.network_state_end_group, 4);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.network_state_error_message, 5);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.network_state_error_button, 6);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.network_state_error_group, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemNetworkStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNetworkStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 4 end group, 6 error button, 7 error group, 5 error message, 2 heading, 1
        // progress bar, 3 subheading.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root's tag is cleared; the other views were located by ID.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because, with no variables, a forced pass is the only
                // thing to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; clearing the flags is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
