/*
 * Ties the watch screen views to a teaser feed model, though its binding pass only forwards work
 * to the error stub's nested binding. The constructor maps the tree into a ten-slot array, wraps
 * the error ViewStub in a proxy tied to this binding and marks everything dirty. onFieldChange
 * sets bit 0x1 when the observed model reports a change to all its properties. executeBindings
 * clears the flags and runs the nested binding if the stub has been inflated.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

public class FragmentOldWatchBindingImpl extends FragmentOldWatchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * All nine non-root views come in by id in slots 1 to 9, since none carries a binding
     * expression. Slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout2, 1);
        sViewsWithIds.put(R.id.watch_player_frame, 2);
        sViewsWithIds.put(R.id.watch_title, 3);
        sViewsWithIds.put(R.id.watch_badge, 4);
        sViewsWithIds.put(R.id.watch_nowplaying_badge, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.watch_list_recycler, 7);
        sViewsWithIds.put(R.id.watch_error_stub, 8);
        sViewsWithIds.put(R.id.snackbar_err_frame_layout, 9);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentOldWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 covers the slot indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOldWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observable field, index 0, which onFieldChange matches to the
        // watch model.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the error stub to this binding, so a layout inflated from it later gets a binding
        // attached to this one.
        this.errorStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the bound view model variable
        if (11 == variableId) {
            // A matching id with an object of another type fails at this cast.
            setWatchViewModel((watch.WatchTeaserFeed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWatchViewModel(watch.WatchTeaserFeed WatchViewModel) {
        this.mWatchViewModel = WatchViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWatchViewModel((watch.WatchTeaserFeed) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWatchViewModel(watch.WatchTeaserFeed WatchViewModel, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 and returns true, which tells the library a rebind is needed. A
                    // change to a single property (a nonzero fieldId) returns false and leaves the
                    // flags unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, since no view here depends on them.
            mDirtyFlags = 0;
        }
        // Runs the error view's own binding only after the stub has been inflated; before that
        // getBinding is null.
        if (errorStub.getBinding() != null) {
            executeBindingsOn(errorStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): watchViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
