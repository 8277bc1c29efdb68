/*
 * Maps the splash layout's root and eight id-marked views into a nine-slot array and passes all
 * but the root to the superclass. With no variables, a rebind only clears the dirty flag. The
 * constructor clears the root's tag, registers the binding on the root and schedules a first pass.
 * mDirtyFlags is guarded by the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cellit.cellitnews.ktvl.R;

public class SplashBindingImpl extends SplashBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Resource id to slot for slots 1 to 8. Slot 0 is kept for the root, which is found by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_property_logo, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.splash_no_connection_text, 3);
        sViewsWithIds.put(R.id.splash_retry_text, 4);
        sViewsWithIds.put(R.id.splash_refresh_button, 5);
        sViewsWithIds.put(R.id.splash_sponsor_title, 6);
        sViewsWithIds.put(R.id.splash_sponsor_view, 7);
        sViewsWithIds.put(R.id.ad_click_catching_view, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight id-mapped views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order, for example adClickCatchingView comes
        // from slot 8 and propertyLogo from slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[4]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            );
        // The root has no superclass field and is kept here only so its lookup tag can be cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until the first
        // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist: every id reports true and the value is dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire pass, since no view is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
