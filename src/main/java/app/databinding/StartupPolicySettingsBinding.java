/*
 * Concrete binding for the startup-policy settings layout. A setter call or a field notification
 * sets a bit in mDirtyFlags and requests a rebind; executeBindings then takes and clears the bits
 * under the lock and updates only the views whose mask overlaps them. updateRegistration keeps one
 * listener per observed field, in slots 0 to 3, and onFieldChange turns each notification into
 * that slot's bit, so a set call made on the model side reaches the views as well. The save button
 * is only located by id and has no bound expression.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.cellit.cellitnews.ktvl.R;

/**
 * Binds four ObservableFields of StartupPolicyViewModel. They drive the cancel button's
 * enabled state, the switch, and two text inputs. Both inputs write typed text back through the
 * inverse listeners below.
 */
public class StartupPolicySettingsBinding extends FragmentStartupPolicySettingsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the save button needs an id entry, at slot 5; slots 0 to 4 hold the root and the four
     * views that carry bound expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startup_policy_override_save_btn, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * These two inputs are kept private here rather than exposed on the base class; mboundView2
     * shows getCountryName and mboundView4 shows getCountryCode.
     */
    @androidx.annotation.NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @androidx.annotation.NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;

    public StartupPolicySettingsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StartupPolicySettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one per ObservableField registered through
        // updateRegistration; the slot ids 0 to 3 used there and in onFieldChange must stay below
        // it.
        super(bindingComponent, root, 4
            , (android.widget.Switch) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.overrideSwitch.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass can attach the text watchers
        // and load all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction the flags are exactly 0x20; that bit is in masks
                // 0x31, 0x32, 0x34, 0x38 and 0x20, so the first pass refreshes every view and
                // installs both watchers.
                mDirtyFlags = 0x20L;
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
        // Id 11 is the only variable; the cast is unchecked, so a value of another type under id
        // 11 throws ClassCastException.
        if (11 == variableId) {
            setDebugViewModel((net.telvanor.news.debug.StartupPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDebugViewModel(@Nullable net.telvanor.news.debug.StartupPolicyViewModel DebugViewModel) {
        this.mDebugViewModel = DebugViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every field mask, so a new model makes all four fields be
            // re-read and their listeners moved to that model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for getHasSeenDialog, 1 for
        // getOptOut, 2 for getCountryCode, 3 for getCountryName; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onEnableFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCheckedFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSecondInputChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFirstInputChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onEnableFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> EnableFlag, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the slot dirty and returns true; any other property id is
            // ignored. The three handlers below follow the same rule, each with its own bit.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCheckedFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> CheckedFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondInputChanged(androidx.databinding.ObservableField<java.lang.String> SecondInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstInputChanged(androidx.databinding.ObservableField<java.lang.String> FirstInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or a field is null: both flags false and both strings null,
        // so the views are reset rather than left showing old values.
        boolean debugViewModelEnableFlag = false;
        androidx.databinding.ObservableField<java.lang.Boolean> debugViewModelEnable = null;
        java.lang.Boolean debugViewModelEnableGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> debugViewModelChecked = null;
        java.lang.Boolean debugViewModelCheckedGet = null;
        androidx.databinding.ObservableField<java.lang.String> debugViewModelSecondInput = null;
        java.lang.String debugViewModelSecondInputGet = null;
        java.lang.String debugViewModelFirstInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> debugViewModelFirstInput = null;
        net.telvanor.news.debug.StartupPolicyViewModel debugViewModel = mDebugViewModel;
        boolean debugViewModelCheckedFlag = false;

        // 0x3f covers all six bits, so this block runs on any dirty flag; each inner block then
        // handles one field.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (debugViewModel != null) {
                    // read debugViewModel.getHasSeenDialog()
                    debugViewModelEnable = debugViewModel.getHasSeenDialog();
                }
                // Called even when the field is null, which drops the listener left on a previous
                // model's field; otherwise it moves the listener to the current field.
                updateRegistration(0, debugViewModelEnable);

                if (debugViewModelEnable != null) {
                    // read debugViewModel.getHasSeenDialog().get()
                    debugViewModelEnableGet = debugViewModelEnable.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or empty field
                // leaves the cancel button disabled.
                debugViewModelEnableFlag = androidx.databinding.ViewDataBinding.safeUnbox(debugViewModelEnableGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (debugViewModel != null) {
                    // read debugViewModel.getOptOut()
                    debugViewModelChecked = debugViewModel.getOptOut();
                }
                updateRegistration(1, debugViewModelChecked);

                if (debugViewModelChecked != null) {
                    // read debugViewModel.getOptOut().get()
                    debugViewModelCheckedGet = debugViewModelChecked.get();
                }
                // The opt-out value is unboxed the same way and later sets the switch's checked
                // state.
                debugViewModelCheckedFlag = androidx.databinding.ViewDataBinding.safeUnbox(debugViewModelCheckedGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (debugViewModel != null) {
                    // read debugViewModel.getCountryCode()
                    debugViewModelSecondInput = debugViewModel.getCountryCode();
                }
                // Registers slot 2 so a later set on the country-code field raises bit 0x4 and
                // reruns this block.
                updateRegistration(2, debugViewModelSecondInput);

                if (debugViewModelSecondInput != null) {
                    // read debugViewModel.getCountryCode().get()
                    debugViewModelSecondInputGet = debugViewModelSecondInput.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (debugViewModel != null) {
                    // read debugViewModel.getCountryName()
                    debugViewModelFirstInput = debugViewModel.getCountryName();
                }
                // Registers slot 3 so a later set on the country-name field raises bit 0x8 and
                // reruns this block.
                updateRegistration(3, debugViewModelFirstInput);

                if (debugViewModelFirstInput != null) {
                    // read debugViewModel.getCountryName().get()
                    debugViewModelFirstInputGet = debugViewModelFirstInput.get();
                }
            }
        }
        // Example of the round trip: typing in mboundView2 sets getCountryName,
        // onFirstInputChanged raises 0x8, and the next pass reaches this branch and writes the new
        // field value back to the same view.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, debugViewModelFirstInputGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on the full-invalidation pass; the three null callbacks
            // leave only the after-change hook, which calls the inverse listener on every edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs on bit 0x4, 0x10 or 0x20; a null value clears the text shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, debugViewModelSecondInputGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Runs on bit 0x2, 0x10 or 0x20; without a model the switch is unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.overrideSwitch, debugViewModelCheckedFlag);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs on bit 0x1, 0x10 or 0x20; the button is enabled only when getHasSeenDialog
            // holds true.
            this.cancelButton.setEnabled(debugViewModelEnableFlag);
        }
    }
    // inverse binding of the first text input
    private androidx.databinding.InverseBindingListener firstInputListener = new androidx.databinding.InverseBindingListener() {
        // Copies the current text of mboundView2 into getCountryName; with no model or no field,
        // the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of debugViewModel.getCountryName().get()
            //         is debugViewModel.getCountryName().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // debugViewModel
            net.telvanor.news.debug.StartupPolicyViewModel debugViewModel = mDebugViewModel;
            // debugViewModel != null
            boolean debugViewModelJavaLangObjectNull = (debugViewModel) != (null);

            if (debugViewModelJavaLangObjectNull) {
                // debugViewModel.getCountryName()
                androidx.databinding.ObservableField<java.lang.String> debugViewModelFirstInput = debugViewModel.getCountryName();
                // debugViewModel.getCountryName() != null
                boolean debugViewModelFirstInputJavaLangObjectNull = (debugViewModelFirstInput) != (null);

                if (debugViewModelFirstInputJavaLangObjectNull) {
                    debugViewModelFirstInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // inverse binding of the second text input
    private androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        // Mirrors the first listener for mboundView4 and getCountryCode; after the set,
        // onSecondInputChanged raises 0x4 and the next pass reaches the 0x34 branch for that view.
        @Override
        public void onChange() {
            // Inverse of debugViewModel.getCountryCode().get()
            //         is debugViewModel.getCountryCode().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // debugViewModel
            net.telvanor.news.debug.StartupPolicyViewModel debugViewModel = mDebugViewModel;
            // debugViewModel != null
            boolean debugViewModelJavaLangObjectNull = (debugViewModel) != (null);

            if (debugViewModelJavaLangObjectNull) {
                // debugViewModel.getCountryCode()
                androidx.databinding.ObservableField<java.lang.String> debugViewModelSecondInput = debugViewModel.getCountryCode();
                // debugViewModel.getCountryCode() != null
                boolean debugViewModelSecondInputJavaLangObjectNull = (debugViewModelSecondInput) != (null);

                if (debugViewModelSecondInputJavaLangObjectNull) {
                    debugViewModelSecondInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): debugViewModel.getHasSeenDialog()
        flag 1 (0x2L): debugViewModel.getOptOut()
        flag 2 (0x4L): debugViewModel.getCountryCode()
        flag 3 (0x8L): debugViewModel.getCountryName()
        flag 4 (0x10L): debugViewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
