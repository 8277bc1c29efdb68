/*
 * Generated binding for the alert row, driven by two dirty bits: 0x1 for the alert variable and
 * 0x2 for invalidateAll. setAlert and invalidateAll set them and request a rebind. executeBindings
 * reads and clears them under the lock, then writes the headline and the type colour.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.alerts.AlertItemViewModel;

/**
 * Shows the alert's headline and colours the row by the alert type. The type colour is only
 * applied once an alert with a type is set.
 */
public class AlertItemBindingImpl extends AlertItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The close button is found by its id at index 2; the row and headline, at 0 and 1, are
        // found by binding tags.
        sViewsWithIds.put(R.id.alert_item_close_button, 2);
    }


    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AlertItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AlertItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots in this order: row, headline, close button.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (SinclairTextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        // Clears the binding tags these views were found by, now that they are held in fields.
        this.alertRoot.setTag(null);
        this.headline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the id setAlert notifies, so a generic setVariable call with it sets the alert;
        // any other id returns false.
        if (11 == variableId) {
            setAlert((AlertItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlert(@Nullable AlertItemViewModel Alert) {
        this.mAlert = Alert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that the alert changed before the rebind runs.
        notifyPropertyChanged(11);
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
            mDirtyFlags = 0;
        }
        AlertItemViewModel alert = mAlert;
        // Either bit rebinds both the headline and the colour.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String alertHeadline = null;
            java.lang.String alertType = null;
            if (alert != null) {
                alertHeadline = alert.getHeadline();
                alertType = alert.getType();
            }
            // A null alert writes a null headline.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, alertHeadline);
            if (alertType != null) {
                net.telvanor.news.alerts.AlertItemViewModel.applyTypeColor(this.alertRoot, alertType);
            }
        }
    }

}
