/*
 * Binds a TeaserItemViewModel onto the large card teaser views. setItem stores the model, sets bit
 * 0x1 in mDirtyFlags and requests a rebind. executeBindings later reads every model property and
 * pushes the values through binding adapters into the live label, title, story icon, thumbnail and
 * tag label. invalidateAll sets bit 0x2 to force the same full pass. mDirtyFlags is the state
 * shared by the setters and executeBindings, and it is only touched under the instance lock, so a
 * setItem arriving during a bind leaves a fresh bit for the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.PremiumBindingAdapters;
import app.model.teaser.TeaserItemViewModel;

public class ItemLargeCardTeaserBindingImpl extends ItemLargeCardTeaserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an ID but are not bound get fixed slots 6 to 8 in the bindings array;
        // slots 0 to 5 hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.large_card_teaser_frame, 6);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.view, 7);
        sViewsWithIds.put(com.cellit.cellitnews.ktvl.R.id.story_share_button, 8);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemLargeCardTeaserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the six tagged views plus the three ID-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLargeCardTeaserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view each field gets: 0 card, 1 thumbnail, 2 icon, 3 title, 4
        // live label, 5 tags, 6 frame, 7 divider, 8 share button.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[4]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.zaltevio.android.ui.view.SinclairImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the tags on the bound views once they have been found; the frame, divider and
        // share button were found by ID and keep their tags.
        this.cardView.setTag(null);
        this.liveLabel.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.thumbnail.setTag(null);
        this.tags.setTag(null);
        // Registers this binding on the root view so the library can look it up again from that
        // view.
        setRootTag(root);
        // Schedules the first bind, so the views receive default values even if setItem is never
        // called.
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
            // True from any setter or invalidateAll call until the next executeBindings, which
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id handled here; any other id returns false and leaves the views
        // untouched.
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
        // Observers of variable 11 are told before the rebind is scheduled; the views themselves
        // change only when executeBindings runs.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields; only setItem and invalidateAll
        // cause rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that lands after this
        // point sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemImagePrefix = null;
        java.lang.String itemImageSuffix = null;
        boolean itemHasTags = false;
        int itemStoryType = 0;
        java.util.List<java.lang.String> itemStatuses = null;
        TeaserItemViewModel item = mItem;
        java.lang.String itemHeadline = null;

        // Mask 0x3 covers both the item bit and the invalidateAll bit, so either one causes every
        // property to be read; there are no finer per-property bits.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every local keeps its default, so the adapters receive a null
                // title, false for tags, story type 0, null image parts, a null status list and a
                // null headline.
                if (item != null) {
                    // read item.imagePrefix
                    itemImagePrefix = item.getImagePrefix();
                    // read item.imageSuffix
                    itemImageSuffix = item.getImageSuffix();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.hasTags
                    itemHasTags = item.hasTags();
                    // read item.storyType
                    itemStoryType = item.getStoryType();
                    // read item.statuses
                    itemStatuses = item.getStatuses();
                    // read item.headline
                    itemHeadline = item.getHeadline();
                }
        }
        // Every view is rewritten from the locals in one pass. For example, after setItem with a
        // model whose hasTags() is false, the live label adapter receives false and the title
        // adapter receives that model's title.
        if ((dirtyFlags & 0x3L) != 0) {

            PremiumBindingAdapters.setPremiumTeaserVisible(this.liveLabel, itemHasTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            TeaserItemViewModel.bindStoryIcon(this.icon, itemStoryType);
            net.telvanor.news.view.ImageEmbedPresenter.loadImage(this.thumbnail, itemImagePrefix, itemImageSuffix);
            net.telvanor.news.story.StoryTeaserViewModel.bindLabel(this.tags, itemStatuses);
            // The headline, not the title, becomes the thumbnail's content description for
            // accessibility; it is applied only when the build SDK level check passes.
            if (getBuildSdkInt() >= 4) {
                this.thumbnail.setContentDescription(itemHeadline);
            }
        }
    }
}
