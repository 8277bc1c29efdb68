/*
 * Connects the login layout's views to an authentication view model and copies the model's values
 * into them. Construction maps the inflated tree into a 13-slot array, casts the slots into the
 * base class fields and marks everything dirty. setLoginViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, reads each getter of
 * the model once and writes the results to the views. Every read and write of mDirtyFlags happens
 * inside synchronized(this), so a setter on one thread and a pending rebind on another see a
 * consistent set of bits.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to array slots for views that carry no binding expression. Here the
     * separator goes to slot 11 and the guideline to slot 12, after slots 0 through 10, which hold
     * the root and the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_separator, 11);
        sViewsWithIds.put(R.id.login_center_guideline, 12);
    }
    /**
     * The root scroll view and a text view reachable only through the bindings array. They are
     * kept privately so executeBindings can write to the text view.
     */
    private final android.widget.ScrollView mboundView0;
    private final com.zaltevio.android.ui.view.SinclairTextView mboundView1;

    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an array of 13 entries, one for each slot
        // index 0 to 12 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are watched, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[8]
            , (com.zaltevio.android.ui.view.ValidatableEditText) bindings[3]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[2]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[6]
            , (com.zaltevio.android.ui.view.SinclairButton) bindings[9]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[7]
            , (com.zaltevio.android.ui.view.ValidatableEditText) bindings[5]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[4]
            , (com.zaltevio.android.ui.view.SinclairButton) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the tag each bound view carried so mapBindings could find it. The separator and
        // guideline, found by id, keep theirs.
        this.headerText.setTag(null);
        this.emailInput.setTag(null);
        this.subtitleText.setTag(null);
        this.separatorText.setTag(null);
        this.signInButton.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.passwordInput.setTag(null);
        this.signUpText.setTag(null);
        this.createAccountButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zaltevio.android.ui.view.SinclairTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the library can find it from the view again.
        setRootTag(root);
        // Runs last, once every field is set, so the first binding pass sees all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. At this point the field may still hold its all-ones
                // start value; afterwards only bit 0x2 is set until a setter adds 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, such as right after construction or after
        // setLoginViewModel, and false again once executeBindings has cleared the flags.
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
            setLoginViewModel((net.telvanor.news.authentication.AuthenticationViewModel2) variable);
        }
        else {
            // Any other id is reported with false so the caller knows this layout has no such
            // variable. A matching id with an object of another type fails at the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(net.telvanor.news.authentication.AuthenticationViewModel2 LoginViewModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the view model variable changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change made during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer loginViewModelExpiresIn = null;
        java.lang.Integer loginViewModelAccountType = null;
        java.lang.String loginViewModelDisplayName = null;
        java.lang.String loginViewModelLocale = null;
        java.lang.String loginViewModelRefreshToken = null;
        int androidxDatabindingViewDataBindingSafeUnboxLoginViewModelAccountType1 = 0;
        int loginViewModelVersionInt = 0;
        java.lang.String loginViewModelUserId = null;
        java.lang.String loginViewModelPhone = null;
        java.lang.String loginViewModelEmail = null;
        java.lang.String loginViewModelAvatarUrl = null;
        java.lang.String loginViewModelUserName = null;
        int androidxDatabindingViewDataBindingSafeUnboxLoginViewModelExpiresIn1 = 0;
        java.lang.String loginViewModelAccessToken = null;
        // Read once into a local so the whole pass uses the same model even if the setter runs
        // meanwhile.
        net.telvanor.news.authentication.AuthenticationViewModel2 loginViewModel = mLoginViewModel;

        // The 0x3 mask covers both bits, so either a new view model (0x1) or a full invalidation
        // (0x2) reloads every value. For example, flags 0x2 give 0x2 & 0x3 = 2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model none of the getters run, so the strings and Integer locals
                // stay null.
                if (loginViewModel != null) {
                    // read loginViewModel.userName
                    loginViewModelUserName = loginViewModel.getUserName();
                    // read loginViewModel.phone
                    loginViewModelPhone = loginViewModel.getPhone();
                    // read loginViewModel.email
                    loginViewModelEmail = loginViewModel.getEmail();
                    // read loginViewModel.version
                    loginViewModelVersionInt = loginViewModel.getVersion();
                    // read loginViewModel.accountType
                    loginViewModelAccountType = loginViewModel.getAccountType();
                    // read loginViewModel.displayName
                    loginViewModelDisplayName = loginViewModel.getDisplayName();
                    // read loginViewModel.refreshToken
                    loginViewModelRefreshToken = loginViewModel.getRefreshToken();
                    // read loginViewModel.locale
                    loginViewModelLocale = loginViewModel.getLocale();
                    // read loginViewModel.userId
                    loginViewModelUserId = loginViewModel.getUserId();
                    // read loginViewModel.avatarUrl
                    loginViewModelAvatarUrl = loginViewModel.getAvatarUrl();
                    // read loginViewModel.accessToken
                    loginViewModelAccessToken = loginViewModel.getAccessToken();
                    // read loginViewModel.expiresIn
                    loginViewModelExpiresIn = loginViewModel.getExpiresIn();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.accountType)
                androidxDatabindingViewDataBindingSafeUnboxLoginViewModelAccountType1 = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelAccountType);
                // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.expiresIn)
                androidxDatabindingViewDataBindingSafeUnboxLoginViewModelExpiresIn1 = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelExpiresIn);
        }
        // safeUnbox in the block above turns a null Integer into 0, so with no model both maximum
        // lengths become 0. The version is already a primitive int and keeps its default of 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text has the same
            // contents as the current one, so a repeated pass with unchanged values does not reset
            // the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, loginViewModelEmail);
            this.emailInput.setHint(loginViewModelUserId);
            this.emailInput.setValidationMaxLength(androidxDatabindingViewDataBindingSafeUnboxLoginViewModelExpiresIn1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, loginViewModelRefreshToken);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.separatorText, loginViewModelAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signInButton, loginViewModelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPasswordText, loginViewModelDisplayName);
            // Minimum and maximum length come from separate getters and are applied in this order.
            // Nothing here compares the two.
            this.passwordInput.setValidationMinLength(loginViewModelVersionInt);
            this.passwordInput.setValidationMaxLength(androidxDatabindingViewDataBindingSafeUnboxLoginViewModelAccountType1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpText, loginViewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountButton, loginViewModelLocale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, loginViewModelAccessToken);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
