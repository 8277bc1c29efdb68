/*
 * Shows a GeminiAd's headline and source in the large ad card of the feed. mapBindings fills five
 * slots: the CardView root as trackingView in slot 0, the image and branding logo by id in slots 1
 * and 2, and the headline and source by binding tags in slots 3 and 4. setItem stores the ad under
 * dirty bit 0x1, and invalidateAll uses bit 0x2. executeBindings rewrites both texts when either
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import app.ads.GeminiAd;
import com.zaltevio.android.ui.view.SinclairTextView;

/**
 * Binds the large-card native ad of the news feed: the ad's headline and source. The view holder
 * loads the images.
 */
public class ItemGeminiLargeCardAdViewBinding extends GeminiSecondAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id entries exist only for the two image views, which no expression binds. The root and
        // text views are found through binding tags, so five slots come from two ids.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.branding_logo, 2);
    }


    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidate. -1L sets both until the
     * constructor's invalidateAll leaves 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemGeminiLargeCardAdViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemGeminiLargeCardAdViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (SinclairTextView) bindings[3]
            , (SinclairTextView) bindings[4]
            );
        // Clears the layout tags mapBindings used to find these three views, freeing them after
        // mapping.
        this.trackingView.setTag(null);
        this.headline.setTag(null);
        this.source.setTag(null);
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
        // Id 2 is the only variable. setItem handles it, and every other id is rejected with
        // false.
        if (2 == variableId) {
            setItem((GeminiAd) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable GeminiAd Item) {
        // mItem is assigned before the flag and the rebind request, so the scheduled pass reads
        // the new ad. notifyPropertyChanged(2) tells observers of this binding that the item
        // changed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        GeminiAd item = mItem;
        // Both bits fall within the mask. A fresh binding holds 0x2, and after a setItem call it
        // holds 0x3; either value refreshes headline and source together.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemHeadline = null;
            java.lang.String itemSource = null;
            // With a null item the texts are set to null, which blanks the views instead of
            // leaving the previous ad's strings.
            if (item != null) {
                itemHeadline = item.getHeadline();
                itemSource = item.getSource();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, itemHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.source, itemSource);
        }
    }

}
