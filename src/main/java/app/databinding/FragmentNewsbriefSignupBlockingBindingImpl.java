/*
 * Binds a news brief view model to the sign-up blocking layout and forwards binding passes to the
 * confirmation stub once it is inflated. The constructor maps the tree into a 12-slot array, wraps
 * the ViewStub in a proxy tied to this binding and marks everything dirty. setNewsBriefViewModel
 * sets bit 0x1 and schedules a rebind. executeBindings copies five strings from the model into the
 * title, body, two buttons and email hint, then runs any inflated confirmation binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

public class FragmentNewsbriefSignupBlockingBindingImpl extends FragmentNewsbriefSignupBlockingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 11 hold the views that carry ids but no binding expression. They come after slots
     * 0 to 5, used by the root and the five bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newsbrief_constraint_layout, 6);
        sViewsWithIds.put(R.id.newsbrief_confirmation_stub, 7);
        sViewsWithIds.put(R.id.newsbrief_signup_group, 8);
        sViewsWithIds.put(R.id.newsbrief_blocking_separator, 9);
        sViewsWithIds.put(R.id.newsbrief_email_title, 10);
        sViewsWithIds.put(R.id.vertical_center_guideline, 11);
    }
    private final android.widget.ScrollView mboundView0;

    public FragmentNewsbriefSignupBlockingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 matches the slot indexes 0 to 11 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewsbriefSignupBlockingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[2]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[1]
            , (com.zaltevio.android.ui.view.SinclairButton) bindings[4]
            , (com.zaltevio.android.ui.view.SinclairButton) bindings[5]
            , (android.view.View) bindings[9]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        // The root scroll view is kept privately; only its tag is cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Ties the stub to this binding, so a layout inflated from it later gets a binding
        // attached to this one.
        this.confirmationStub.setContainingBinding(this);
        // Only views found through tags have them cleared. The views in slots 6 to 11, found by
        // id, are left as they are.
        this.emailInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing, replacing the all-ones start value during
                // construction.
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
            setNewsBriefViewModel((net.telvanor.news.newsbrief.NewsBriefViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout lacks the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsBriefViewModel(net.telvanor.news.newsbrief.NewsBriefViewModel NewsBriefViewModel) {
        this.mNewsBriefViewModel = NewsBriefViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // A rebind is requested on every call, even when the same model is passed again.
        super.requestRebind();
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
            // Snapshot and clear under the lock, so a setter running during binding leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String newsBriefViewModelSignUpMessage = null;
        java.lang.String newsBriefViewModelSignUpTitle = null;
        java.lang.String newsBriefViewModelSignUpFormName = null;
        java.lang.String newsBriefViewModelSignUpFormKey = null;
        java.lang.String newsBriefViewModelSignUpButtonText = null;
        net.telvanor.news.newsbrief.NewsBriefViewModel newsBriefViewModel = mNewsBriefViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all five strings null, and they are applied that way below.
                if (newsBriefViewModel != null) {
                    // read newsBriefViewModel.signUpMessage
                    newsBriefViewModelSignUpMessage = newsBriefViewModel.getSignUpMessage();
                    // read newsBriefViewModel.signUpTitle
                    newsBriefViewModelSignUpTitle = newsBriefViewModel.getSignUpTitle();
                    // read newsBriefViewModel.signUpFormName
                    newsBriefViewModelSignUpFormName = newsBriefViewModel.getSignUpFormName();
                    // read newsBriefViewModel.signUpFormKey
                    newsBriefViewModelSignUpFormKey = newsBriefViewModel.getSignUpFormKey();
                    // read newsBriefViewModel.signUpButtonText
                    newsBriefViewModelSignUpButtonText = newsBriefViewModel.getSignUpButtonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title shows the sign-up message, the body the form name, and the email field's
            // hint the form key. The two button labels come from the title and button text
            // getters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsBriefViewModelSignUpMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, newsBriefViewModelSignUpFormName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, newsBriefViewModelSignUpTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, newsBriefViewModelSignUpButtonText);
            this.emailInput.setHint(newsBriefViewModelSignUpFormKey);
        }
        // This step sits outside the dirty check, so every pass also runs the confirmation
        // binding's pending work. Before the stub is inflated, getBinding is null and the step is
        // skipped.
        if (this.confirmationStub.getBinding() != null) {
            executeBindingsOn(this.confirmationStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsBriefViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
