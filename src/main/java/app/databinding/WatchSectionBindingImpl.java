/*
 * Styles a watch section button from a WatchSectionItem. The label comes from the section name,
 * and the background and text color come from resource ids that the item supplies. Those ids are
 * resolved through the root view's context on each rebind. A rebind is scheduled by setItem, which
 * sets bit 0x1, or by invalidateAll, which sets bit 0x2. executeBindings clears the bits under the
 * lock before reading the item. Nothing observes the item itself, so changes inside it appear only
 * after another setItem or invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaltevio.android.ui.view.SinclairButton;
import watch.WatchSectionItem;

public class WatchSectionBindingImpl extends WatchSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public WatchSectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, because the root view is the button itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WatchSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SinclairButton) bindings[0]
                );
        // No separate root field is kept; clearing the button's tag covers the root as well.
        this.button.setTag(null);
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
        // Only variable id 11 is accepted. Other ids return false.
        if (11 == variableId) {
            setItem((WatchSectionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable WatchSectionItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change for id 11 to property listeners, then requests the rebind that runs
        // executeBindings.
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
        int itemTextColorRes = 0;
        Drawable buttonBackgroundAndroidDrawableItemGetBackgroundDrawableResGetRootContextGetResourcesGetDrawable = null;
        int itemGetBackgroundDrawableRes = 0;
        WatchSectionItem item = this.mItem;
        int colorItemGetTextColorResGetRootContextGetResourcesGetColor = 0;
        java.lang.String itemSectionName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null and both resource ids stay 0, and those
                // values are what the lookups below receive.
                if (item != null) {
                    // read item.sectionName
                    itemSectionName = item.getSectionName();
                    // read item.getBackgroundDrawableRes()
                    itemGetBackgroundDrawableRes = item.getBackgroundDrawableRes();
                    // read item.getTextColorRes()
                    itemTextColorRes = item.getTextColorRes();
                }


                    // resolve the background drawable resource
                    buttonBackgroundAndroidDrawableItemGetBackgroundDrawableResGetRootContextGetResourcesGetDrawable = getRoot().getContext().getResources().getDrawable(itemGetBackgroundDrawableRes);
                    // resolve the text color resource
                    colorItemGetTextColorResGetRootContextGetResourcesGetColor = getRoot().getContext().getResources().getColor(itemTextColorRes);
        }
        // Background, label and text color are all set in the same pass. The drawable and color
        // come from the single-argument Resources lookups, which take no theme.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.button, buttonBackgroundAndroidDrawableItemGetBackgroundDrawableResGetRootContextGetResourcesGetDrawable);
            TextViewBindingAdapter.setText(this.button, itemSectionName);
            this.button.setTextColor(colorItemGetTextColorResGetRootContextGetResourcesGetColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
