/*
 * Binds activity_licenses to WebViewToolbarBinding. mapBindings fills four slots: the LinearLayout
 * root is kept here, and the toolbar, title and web view found by id are passed up. There are no
 * variables, so the dirty flag only records whether the first executeBindings pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.zaltevio.android.ui.view.SinclairTextView;

/**
 * Binds activity_licenses: a toolbar holding its title view, above a web view. It has no
 * variables.
 */
public class LicensesBindingImpl extends WebViewToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fix the slots: toolbar in 1, title in 2, web view in 3. The private constructor
        // casts each slot to its expected type, so a changed view type in the layout breaks
        // construction.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit is set at construction, and invalidateAll then sets 0x1. Both values keep
     * hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public LicensesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LicensesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 3 first, then slots 1 and 2: web view, toolbar, title. This
        // differs from the slot order.
        super(bindingComponent, root, 0
            , (WebView) bindings[3]
            , (Toolbar) bindings[1]
            , (SinclairTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag after mapBindings has found it, freeing the tag for
        // setRootTag.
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
        // Returns true for any id and stores nothing.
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
            // A pass only resets the flags, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }

}
