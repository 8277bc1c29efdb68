/*
 * Wraps fragment_landing_page and hands its swipe refresh layout, recycler view and error stub up
 * to NewsfeedBinding. The constructor finds the root and the three id-mapped views, wraps the stub
 * in a ViewStubProxy and links the proxy back to this binding. It then tags the root and schedules
 * one rebind, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;

/**
 * Binds fragment_landing_page. It has no variables; the fragment fills the list.
 */
public class FragmentLandingPageBinding extends NewsfeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        // Slots follow these numbers: 1 is swipe_refresh, 2 is recycler_view, 3 is error_stub, and
        // 0 is the root.
        sViewsWithIds.put(R.id.error_stub, 3);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentLandingPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLandingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[3])
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Must run after the base constructor has stored the proxy in errorStub. It links the
        // proxy to this binding, so a binding made when the stub inflates is tied to this one.
        this.errorStub.setContainingBinding(this);
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set and nothing is stored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
