/*
 * Binds an authentication error view model to the error layout's title, message and retry button.
 * The constructor fills a six-slot array from the inflated tree, hands the views to the base class
 * and marks everything dirty. setErrorViewModel then sets bit 0x1 and asks for a rebind.
 * executeBindings clears the flags under the lock and writes the model's three strings to the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

public class FragmentLoginErrorBindingImpl extends FragmentLoginErrorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 and 5 take the separator and guideline, which have no binding expressions. They come
     * after slots 0 to 3, used by the root and the three bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_error_separator, 4);
        sViewsWithIds.put(R.id.login_error_vertical_center_guideline, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the slot array, covering indexes 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltevio.android.ui.view.SinclairButton) bindings[3]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Clears the lookup tags left on the bound views; the separator and guideline in slots 4
        // and 5 are not touched.
        this.retryButton.setTag(null);
        this.errorTitle.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 mask in executeBindings turns into a rewrite of
                // all three texts.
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
            setErrorViewModel((net.telvanor.news.authentication.AuthenticationErrorViewModel) variable);
        }
        else {
            // Returning false for an unknown id lets the caller see that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorViewModel(net.telvanor.news.authentication.AuthenticationErrorViewModel ErrorViewModel) {
        this.mErrorViewModel = ErrorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // The bit set above stays until executeBindings runs, so several setter calls before then
        // cause a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 local fields, so nothing is observed and no field change can
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs during binding leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorViewModelErrorCode = null;
        java.lang.String errorViewModelErrorTitle = null;
        java.lang.String errorViewModelErrorDescription = null;
        net.telvanor.news.authentication.AuthenticationErrorViewModel errorViewModel = mErrorViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all three strings null, and they are applied that way below.
                if (errorViewModel != null) {
                    // read errorViewModel.errorCode
                    errorViewModelErrorCode = errorViewModel.getErrorCode();
                    // read errorViewModel.errorTitle
                    errorViewModelErrorTitle = errorViewModel.getErrorTitle();
                    // read errorViewModel.errorDescription
                    errorViewModelErrorDescription = errorViewModel.getErrorDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The retry button's label comes from the description getter, and the message view's
            // text comes from the error code getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryButton, errorViewModelErrorDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, errorViewModelErrorTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, errorViewModelErrorCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
