/*
 * Keeps the debug settings form and a NewsBriefDebugViewModel in step in both directions. Each
 * input i observes field i through local slot i: a change to that field reaches onFieldChange,
 * sets its bit and queues a rebind, and executeBindings rewrites only that input. Typing in input
 * i runs listener i, which writes the text back into field i of whichever model is current. A new
 * model or a full invalidation rewrites every input, and only a full invalidation attaches the
 * text watchers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.telvanor.news.debug.NewsBriefDebugViewModel;

/**
 * Binds the seventeen ObservableFields of NewsBriefDebugViewModel two ways to the seventeen text
 * inputs, in the order of fieldsOf. Dirty bits 0 to 16 mark one changed field, 0x20000 a new view
 * model and 0x40000 a full invalidation.
 */
public class FragmentNewsBriefSettingsBindingImpl extends FragmentNewsBriefSettingsBinding {

    /**
     * Must equal both the length of the array fieldsOf returns and the number of inputs, since
     * index i ties the two together.
     */
    private static final int FIELD_COUNT = 17;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The button takes the last slot, 18; slots 1 to 17 are found by their binding tags.
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.action_button, FIELD_COUNT + 1);
    }

    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final EditText[] inputs = new EditText[FIELD_COUNT];
    @NonNull
    private final InverseBindingListener[] inputListeners = new InverseBindingListener[FIELD_COUNT];

    private long mDirtyFlags = -1L;

    public FragmentNewsBriefSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 to 17 the inputs (binding_1 to binding_17), 18 the action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, FIELD_COUNT + 2, sIncludes, sViewsWithIds));
    }

    private FragmentNewsBriefSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot per ObservableField, so updateRegistration can watch each field
        // separately.
        super(bindingComponent, root, FIELD_COUNT
            , (Button) bindings[FIELD_COUNT + 1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 0; i < FIELD_COUNT; i++) {
            // The index is copied so each listener keeps its own position.
            final int index = i;
            inputs[i] = (EditText) bindings[i + 1];
            inputs[i].setTag(null);
            // Writes what is typed back into the matching field of the current view model.
            inputListeners[i] = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // The model is read when the text changes, not when the listener is made, so a
                    // later setSettingsViewModel is followed without new listeners.
                    NewsBriefDebugViewModel viewModel = mSettingsViewModel;
                    if (viewModel != null) {
                        fieldsOf(viewModel)[index].set(TextViewBindingAdapter.getTextString(inputs[index]));
                    }
                }
            };
        }
        setRootTag(root);
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    private static ObservableField<String>[] fieldsOf(NewsBriefDebugViewModel viewModel) {
        // Builds a fresh array on every call, in input order; for example, index 6 is the email
        // character limit, shown in slot 7.
        return new ObservableField[] {
            viewModel.getSignUpHeadline(), viewModel.getSignUpDescription(), viewModel.getSignUpActionText(),
            viewModel.getSignUpEmailHint(), viewModel.getSignUpNegativeButtonText(), viewModel.getSignUpEndpointUrl(),
            viewModel.getSignUpEmailCharacterLimit(), viewModel.getSignUpFormId(), viewModel.getSignUpFormPageId(),
            viewModel.getSignUpEmailFieldId(), viewModel.getFollowUpHeadline(), viewModel.getFollowUpDescription(),
            viewModel.getFollowUpActionText(), viewModel.getSettingsHeader(), viewModel.getSettingsFooter(),
            viewModel.getSettingsButtonText(), viewModel.getMinLaunchesBeforeShow()
        };
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 18 (0x40000): the constructor's call makes the first bind both fill every input
            // and attach the watchers.
            mDirtyFlags = 0x40000L;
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
        boolean variableSet = true;
        if (11 == variableId) {
            setSettingsViewModel((NewsBriefDebugViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable NewsBriefDebugViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set notifies with field id 0 (BR._all).
        if (fieldId == 0) {
            synchronized(this) {
                // localFieldId is the slot i given to updateRegistration, so a change to field 3
                // sets 1L << 3 = 0x8.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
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
        NewsBriefDebugViewModel settingsViewModel = mSettingsViewModel;
        // With no model, every input is given null text and every slot is unregistered.
        ObservableField<String>[] fields = settingsViewModel != null ? fieldsOf(settingsViewModel) : null;
        for (int i = 0; i < FIELD_COUNT; i++) {
            // Example: flags of 0x8 match only at i = 3, while 0x20000 or 0x40000 match every i,
            // as 0x60000 holds both bits.
            if ((dirtyFlags & ((1L << i) | 0x60000L)) != 0) {
                ObservableField<String> field = fields != null ? fields[i] : null;
                // Moves slot i's observer to the current field, dropping the one on the previous
                // model's field.
                updateRegistration(i, field);
                // When a field changes because the user typed, the text already matches, and
                // TextViewBindingAdapter.setText leaves the input untouched instead of rewriting
                // it.
                TextViewBindingAdapter.setText(inputs[i], field != null ? field.get() : null);
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            for (int i = 0; i < FIELD_COUNT; i++) {
                // The three null arguments mean only the inverse listener reacts to edits.
                TextViewBindingAdapter.setTextWatcher(inputs[i], null, null, null, inputListeners[i]);
            }
        }
    }
}
