/*
 * Keeps the auto-play switch in step in both directions. setHeaderItem stores an AutoPlayItem and
 * sets bit 0x1, after which executeBindings copies its autoPlay flag into the switch. Going the
 * other way, the switch's checked-change listener calls onCheckedChanged, which writes the new
 * state to the stored AutoPlayViewHolder. setHolder sets bit 0x2 and schedules a rebind, but
 * executeBindings has no step keyed to that bit, because the holder is read at the moment of each
 * change. The listener is attached on the forced pass that bit 0x4 from invalidateAll triggers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import listeners.CheckedChangeListener;
import watch.AutoPlayItem;
import watch.WatchTeaserAdapter;

public class ItemOldWatchHeaderBindingImpl extends ItemOldWatchHeaderBinding implements CheckedChangeListener.CheckedChangeHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;

    public ItemOldWatchHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root linear layout and the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOldWatchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.toggle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        checkedListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full rebind. 0x1 is set by setHeaderItem and 0x2 by setHolder.
                mDirtyFlags = 0x4L;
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
        // Variable id 11 maps to the header item and id 1 to the holder; any other id returns
        // false.
        if (11 == variableId) {
            setHeaderItem((AutoPlayItem) variable);
        }
        else if (1 == variableId) {
            setHolder((WatchTeaserAdapter.AutoPlayViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderItem(@Nullable AutoPlayItem HeaderItem) {
        this.mViewModel = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 11 are notified here, but the switch state changes only when
        // executeBindings runs.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable WatchTeaserAdapter.AutoPlayViewHolder Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
        boolean viewModelAutoPlay = false;
        AutoPlayItem viewModel = mViewModel;
        WatchTeaserAdapter.AutoPlayViewHolder item = mItem;

        // Mask 0x5 means a header item change or a forced pass; a holder-only change (0x2) skips
        // this read and the switch keeps its state.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null header item leaves autoPlay false, so the switch ends up unchecked.
                if (viewModel != null) {
                    // read headerItem.autoPlay
                    viewModelAutoPlay = viewModel.isAutoPlay();
                }
        }
        // On the first forced pass setChecked runs before the listener is installed below, so the
        // initial state does not reach the holder. On later header item changes the listener is
        // already in place, so an actual state change also fires onCheckedChanged.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, viewModelAutoPlay);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // No inverse binding listener is passed, so checkedListener is the only listener
            // installed on the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggle, ((android.widget.CompoundButton.OnCheckedChangeListener)(checkedListener)), (androidx.databinding.InverseBindingListener)null);
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // item
        WatchTeaserAdapter.AutoPlayViewHolder item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // The change is written to the holder current at the moment of the click; with no holder
        // it is dropped, while the switch keeps its new position.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.setAutoPlay(callbackArg_1);
        }
    }
}
