/*
 * Pushes a TeaserItemViewModel into the three views of the large teaser. setItem stores the model,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then reads the image prefix and
 * suffix, the tag flag, the title and the headline, and applies them to the image, live label and
 * title. invalidateAll sets bit 0x2 for a forced full pass. The flags are read and cleared under
 * the instance lock, so a setter call made during a pass leaves a bit for the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.PremiumBindingAdapters;
import app.model.teaser.TeaserItemViewModel;

public class ItemLargeTeaserBindingImpl extends ItemLargeTeaserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemLargeTeaserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root frame, the image, the title and the live label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLargeTeaserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image, slot 3 the live label and slot 2 the title; the arguments must
        // follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.zaltevio.android.ui.view.SinclairImageView) bindings[1]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[3]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[2]
            );
        this.image.setTag(null);
        this.liveLabel.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the force-all bit; executeBindings tests mask 0x3, so this bit and the
                // 0x1 bit from setItem both trigger the full pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled; any other id returns false.
        if (11 == variableId) {
            setItem((TeaserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TeaserItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are copied and zeroed in one locked step, so bits set after this point
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImagePrefix = null;
        boolean itemHasTags = false;
        java.lang.String itemTitle = null;
        TeaserItemViewModel item = mItem;
        java.lang.String itemImageSuffix = null;
        java.lang.String itemHeadline = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the strings stay null and hasTags stays false, so the image
                // loader gets a null prefix and suffix and the live label adapter gets false.
                if (item != null) {
                    // read item.imagePrefix
                    itemImagePrefix = item.getImagePrefix();
                    // read item.hasTags
                    itemHasTags = item.hasTags();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageSuffix
                    itemImageSuffix = item.getImageSuffix();
                    // read item.headline
                    itemHeadline = item.getHeadline();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content description is set before the image load starts, and it uses the
            // headline rather than the title.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(itemHeadline);
            }
            net.telvanor.news.view.ImageEmbedPresenter.loadImage(this.image, itemImagePrefix, itemImageSuffix);
            PremiumBindingAdapters.setPremiumTeaserVisible(this.liveLabel, itemHasTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
