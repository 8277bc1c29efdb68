/*
 * Fills a small teaser row from a TeaserItemViewModel: thumbnail image and its description,
 * premium badge, title, duration visibility, date and story icon. Dirty bit 0x1 is set by setItem
 * and 0x2 by invalidateAll, and each schedules a rebind. executeBindings reads every item property
 * once and then applies them all in one pass. A null item resets each value to null, zero or false
 * before the views are updated, so the row is cleared rather than left showing the previous item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindingadapters.PremiumBindingAdapters;
import com.zaltevio.android.ui.view.SinclairImageView;
import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.view.ImageEmbedPresenter;
import app.model.teaser.TeaserItemViewModel;

import java.util.Date;

public class SmallTeaserBindingImpl extends SmallTeaserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mBoundView0;

    public SmallTeaserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has seven slots, matching the casts below: root 0, icon 1, duration 2,
        // thumbnail 3, title 4, date 5, badge 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SmallTeaserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SinclairImageView) bindings[3]
                , (SinclairTextView) bindings[6]
                , (SinclairTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (SinclairTextView) bindings[5]
                , (AppCompatImageView) bindings[1]
                );
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.badge.setTag(null);
        this.title.setTag(null);
        this.duration.setTag(null);
        this.date.setTag(null);
        this.icon.setTag(null);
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
        // Only variable id 11 maps to the item. Other ids return false.
        if (11 == variableId) {
            setItem((TeaserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TeaserItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Notifies property listeners for id 11, then requests the rebind that runs
        // executeBindings with bit 0x1 set.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every view in this pass is filled from the same item.
        TeaserItemViewModel item = mItem;
        java.lang.String imagePrefix = null;
        int itemStoryType = 0;
        int durationVISIBLEVISIBLEGONE = 0;
        java.lang.String itemTitle = null;
        java.lang.String imageSuffix = null;
        java.lang.String itemHeadline = null;
        Date itemPublishDate = null;
        boolean itemSponsored = false;
        boolean itemHasTags = false;
        boolean itemHasStoryType = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imagePrefix
                    imagePrefix = item.getImagePrefix();
                    // read item.imageSuffix
                    imageSuffix = item.getImageSuffix();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.storyType
                    itemStoryType = item.getStoryType();
                    // read item.hasTags
                    itemHasTags = item.hasTags();
                    // read item.sponsored
                    itemSponsored = item.isSponsored();
                    // read item.publishDate
                    itemPublishDate = item.getPublishDate();
                    // read item.hasStoryType
                    itemHasStoryType = item.hasStoryType();
                    // read item.headline
                    itemHeadline = item.getHeadline();
                }


                // Records the chosen branch in the local copy only: 0x8 when hasStoryType is true
                // and 0x4 when false. For example, true makes the duration view VISIBLE, while
                // false makes it GONE so it takes no layout space.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemHasStoryType) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read item.hasStoryType ? View.VISIBLE : View.GONE
                    durationVISIBLEVISIBLEGONE = ((itemHasStoryType) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4

            if(getBuildSdkInt() >= 4) {
                // The content description, available from API 4, uses the headline rather than the
                // title.
                this.thumbnail.setContentDescription(itemHeadline);
            }
            // The image is loaded from the prefix and suffix pair. With a null item both are null.
            ImageEmbedPresenter.loadImage(this.thumbnail, imagePrefix, imageSuffix);
            // Badge visibility is driven by hasTags.
            PremiumBindingAdapters.setPremiumTeaserVisible(this.badge, itemHasTags);
            TextViewBindingAdapter.setText(this.title, itemTitle);
            this.duration.setVisibility(durationVISIBLEVISIBLEGONE);
            // The date and the sponsored flag go to one helper, so the date view can depend on
            // both values.
            TeaserItemViewModel.bindDate(this.date, itemPublishDate, itemSponsored);
            // A null item passes story type 0 to the icon helper.
            TeaserItemViewModel.bindStoryIcon(this.icon, itemStoryType);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
