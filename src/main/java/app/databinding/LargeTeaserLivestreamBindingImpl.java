/*
 * Finds the views of the large livestream teaser by ID and binds no data; executeBindings only
 * clears the dirty flags. invalidateAll sets bit 0x1 and requests a rebind, so hasPendingBindings
 * stays true until that empty pass runs. Callers work with the view fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LargeTeaserLivestreamBindingImpl extends LargeTeaserLivestreamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five views are found by ID and placed in slots 1 to 5; slot 0 holds the CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.large_teaser_livestream_frame, 1);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.large_teaser_livestream_click_catching_view, 2);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.livestream_close_button, 3);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.view, 4);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.livestream_title, 5);
    }
    private long mDirtyFlags = -1L;

    public LargeTeaserLivestreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the card at 0 and the five ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LargeTeaserLivestreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order:
        // click-catching view 2, frame 1, close button 3, card 0, title 5, view 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Only livestreamCard has its tag cleared; the other views were located by ID.
        this.livestreamCard.setTag(null);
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
        // There is nothing to apply; resetting the flags ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
