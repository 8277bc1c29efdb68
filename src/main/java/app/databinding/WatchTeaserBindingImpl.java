/*
 * Fills a watch teaser card from a WatchTeaserItem. The thumbnail loads from a URL, and the item
 * title goes into the subtitle view and the thumbnail's description. The title view carries a
 * duration label whose text, background color and visibility depend on the livestream and playable
 * flags. A second view, durationLabel, is shown only when the item is selected. setItem sets dirty
 * bit 0x1 and invalidateAll sets 0x2, each scheduling a rebind. executeBindings copies and clears
 * the bits under the lock, reads the item once, derives the display values, then sets every view
 * in one pass.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.bindingadapters.ImageBindingAdapters;
import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;
import watch.WatchTeaserItem;

public class WatchTeaserBindingImpl extends WatchTeaserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mBoundView0;
    /**
     * Kept private because only this class binds it. It sits at slot 2.
     */
    @NonNull
    private final SinclairTextView durationLabel;


    public WatchTeaserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has five slots: root 0, thumbnail 1, durationLabel 2, title 3, subtitle 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WatchTeaserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SinclairTextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (SinclairTextView) bindings[4]
                );
        this.mBoundView0 = (CardView) bindings[0];
        this.mBoundView0.setTag(null);
        this.durationLabel = (SinclairTextView) bindings[2];
        this.durationLabel.setTag(null);
        this.title.setTag(null);
        this.thumbnail.setTag(null);
        this.subtitle.setTag(null);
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
            setItem((WatchTeaserItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable WatchTeaserItem Item) {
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
        java.lang.String titleTitleGetResourcesGetString = null;
        int durationLabelBackgroundAndroidColorItemIsLivestreamColor121212909090Color121212 = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemDurationText = null;
        WatchTeaserItem item = mItem;
        boolean itemIsSelected = false;
        boolean itemIsPlayable = false;
        java.lang.String itemThumbnailUrl = null;
        boolean durationLabelVISIBLETitleVISIBLEGONE = false;
        boolean titleVISIBLEGONETitleVISIBLE = false;
        boolean itemIsLivestream = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every flag false and every string null.
                if (item != null) {
                    // read item.isLivestream
                    itemIsLivestream = item.isLivestream();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                    // read item.isPlayable
                    itemIsPlayable = item.isPlayable();
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                }


                // Marks the livestream branch with 0x80 and 0x200, and the other branch with 0x40
                // and 0x100. Bit 0x100 later decides whether the duration text is read.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsLivestream) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read item.isLivestream ? live duration background color : duration background color
                durationLabelBackgroundAndroidColorItemIsLivestreamColor121212909090Color121212 = ((itemIsLivestream) ? (getColorFromResource(title, R.color.watch_item_duration_live_background)) : (getColorFromResource(title, R.color.watch_item_duration_background)));
                // Marks a selected item with 0x20 and an unselected one with 0x10, in the local
                // copy only.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Marks a playable item with 0x8 and a non-playable one with 0x4.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsPlayable) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read item.isSelected ? View.VISIBLE : View.GONE
                durationLabelVISIBLETitleVISIBLEGONE = ((itemIsSelected) ? (true) : (false));
                // read item.isPlayable ? View.VISIBLE : View.GONE
                titleVISIBLEGONETitleVISIBLE = ((itemIsPlayable) ? (true) : (false));
        }

        // Duration text is read only in the non-livestream branch, because a livestream shows a
        // fixed string. For example, isLivestream false sets 0x100, so getDurationText is called
        // when the item is not null.
        if ((dirtyFlags & 0x100L) != 0) {

                if (item != null) {
                    // read item.getDurationText()
                    itemDurationText = item.getDurationText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // For a livestream, the label is watch_item_duration_live_text from the title
                // view's resources. Otherwise it is the item's duration text, which is null when
                // the item is null.
                if (itemIsLivestream) {
                    // read title.getResources().getString(R.string.watch_item_duration_live_text)
                    titleTitleGetResourcesGetString = this.title.getResources().getString(R.string.watch_item_duration_live_text);
                }
                else {
                    titleTitleGetResourcesGetString = itemDurationText;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // durationLabel follows isSelected: VISIBLE when selected, GONE otherwise.
            this.durationLabel.setVisibility((durationLabelVISIBLETitleVISIBLEGONE) ? View.VISIBLE : View.GONE);
            // The chosen color is wrapped in a ColorDrawable background: the live color for a
            // livestream, the regular duration color otherwise.
            ViewBindingAdapter.setBackground(this.title, Converters.convertColorToDrawable(durationLabelBackgroundAndroidColorItemIsLivestreamColor121212909090Color121212));
            TextViewBindingAdapter.setText(this.title, titleTitleGetResourcesGetString);
            // The duration label in the title view is GONE when the item is not playable.
            this.title.setVisibility((titleVISIBLEGONETitleVISIBLE) ? View.VISIBLE : View.GONE);
            // A null item passes a null URL to the image loader.
            ImageBindingAdapters.loadImageFromUrl(this.thumbnail, itemThumbnailUrl);
            TextViewBindingAdapter.setText(this.subtitle, itemTitle);
            // api target 4

            if(getBuildSdkInt() >= 4) {
                // The thumbnail's content description, available from API 4, is the item title,
                // the same text the subtitle shows.
                this.thumbnail.setContentDescription(itemTitle);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
