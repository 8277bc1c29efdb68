/*
 * Binds a TextHolder's text into the title of a section header layout that also contains a rule
 * view. The rule view is found by its id and is not bound to any data. The item field and the
 * title view are inherited from ItemTeaserBinding. Updates follow the dirty-bit scheme:
 * invalidateAll sets 0x2, setItem sets 0x1, and each schedules a rebind. executeBindings copies
 * and clears the bits under the lock before updating the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;
import app.model.teaser.TextHolder;

public class SectionHeaderRuleBindingImpl extends ItemTeaserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The section_header_rule view is mapped by its id to binding index 2, rather than through
        // a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_header_rule, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mBoundView0;

    public SectionHeaderRuleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has three slots: 0 for the root, 1 for the title and 2 for the rule view
        // found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SectionHeaderRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the title at index 1 and the rule view at index 2 to the superclass constructor,
        // in that order.
        super(bindingComponent, root, 0, (SinclairTextView) bindings[1]
                , (View) bindings[2]);
        this.mBoundView0 = (RelativeLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted. Any other id returns false so the caller knows this
        // layout ignores it.
        if (11 == variableId) {
            setItem((TextHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TextHolder Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        TextHolder item = this.mItem;

        // Either bit in 0x3 triggers the read. A null item leaves itemText null, which clears the
        // title text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, itemText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
