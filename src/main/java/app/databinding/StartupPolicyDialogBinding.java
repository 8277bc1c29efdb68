/*
 * Concrete binding for the startup-policy dialog layout, pushing four strings from a
 * StartupPolicyViewModel into the title, body and two button texts. setStartupPolicy or
 * invalidateAll set a bit in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and, if either bit was set, reads all four strings at once. The
 * model is read only when it is set or the binding is invalidated, never observed, so later
 * changes inside the model appear only after it is set again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.cellit.cellitnews.ktvl.R;

public class StartupPolicyDialogBinding extends StartupPolicyBlockingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three layout ids that carry no bound expression to slots 5, 6 and 7, after slots 0
     * to 4 used by bound views; the casts in the private constructor depend on this numbering.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startup_policy_dialog_group, 5);
        sViewsWithIds.put(R.id.startup_policy_dialog_separator, 6);
        sViewsWithIds.put(R.id.vertical_center_guideline, 7);
    }

    public StartupPolicyDialogBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an eight-slot array, one entry per referenced view, which the private
        // constructor then casts to the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StartupPolicyDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[1]
            , (com.zaltevio.android.ui.view.SinclairButton) bindings[3]
            , (com.zaltevio.android.ui.view.SinclairButton) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        // Only the root and the four text-bearing views have their tags reset to null after
        // mapping; the group, separator and guideline are reached by id and left untouched.
        this.rootLayout.setTag(null);
        this.bodyText.setTag(null);
        this.titleText.setTag(null);
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        setRootTag(root);
        // Ends construction with a full rebind request, so the texts are written even if
        // setStartupPolicy is never called; they then stay null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: the field starts as all ones, and 0x2 alone
                // is enough because executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value, until executeBindings
            // takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is recognised; any other id returns false and changes nothing, so a
        // caller can tell the variable was not handled.
        if (11 == variableId) {
            setStartupPolicy((net.telvanor.news.startup_policy.StartupPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStartupPolicy(@Nullable net.telvanor.news.startup_policy.StartupPolicyViewModel StartupPolicy) {
        this.mStartupPolicy = StartupPolicy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners on this binding's property 11, then schedules executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here (field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter call during the rest of this pass sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringPositiveTitle = null;
        java.lang.String stringBody = null;
        java.lang.String stringNegativeTitle = null;
        java.lang.String stringHeader = null;
        net.telvanor.news.startup_policy.StartupPolicyViewModel startupPolicy = this.mStartupPolicy;

        // Example: after setStartupPolicy(null) dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the null check skips the reads and all four views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (startupPolicy != null) {
                    // read startupPolicy.getPositiveButtonText()
                    stringPositiveTitle = startupPolicy.getPositiveButtonText();
                    // read startupPolicy.getNegativeButtonText()
                    stringNegativeTitle = startupPolicy.getNegativeButtonText();
                    // read startupPolicy.getHeadline()
                    stringHeader = startupPolicy.getHeadline();
                    // read startupPolicy.getDescription()
                    stringBody = startupPolicy.getDescription();
                }
        }
        // Both blocks test the same mask and there are only two flags, so the four views are
        // always updated together or not at all.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, stringBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptButton, stringNegativeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.declineButton, stringPositiveTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startupPolicy
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
