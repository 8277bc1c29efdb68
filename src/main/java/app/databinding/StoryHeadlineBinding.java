/*
 * Binds the story headline layout. Both text views show the detail item's title, and the hero
 * image loads from the teaser view model. The caption button is visible only when the item has a
 * hero image caption, and tapping it toggles the caption through the story actions fragment. Each
 * setter stores its value, ORs a bit into mDirtyFlags (0x1 actions, 0x2 view model, 0x4 item, 0x8
 * full invalidate) and requests a rebind. executeBindings takes and clears those bits under the
 * lock and touches only the views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import listeners.ClickListener;
import net.telvanor.news.story.StoryDetailViewModel;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.story.StoryTeaserViewModel;

public class StoryHeadlineBinding extends StoryHeadlineBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 7 hold views that have ids but no bindings, including the gradient view.
        // mapBindings gets size 8 to cover slot 7.
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.story_details_headline_gradient, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener clickListener;

    public StoryHeadlineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private StoryHeadlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (com.zaltevio.android.ui.view.SinclairImageView) bindings[1]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            );
        this.appBar.setTag(null);
        this.captionButton.setTag(null);
        this.titleText.setTag(null);
        this.image.setTag(null);
        this.headlineText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (3 == variableId) {
            setStoryActions((StoryDetailsFragment) variable);
        }
        else if (10 == variableId) {
            setViewModel((StoryTeaserViewModel) variable);
        }
        else if (11 == variableId) {
            setStoryItem((StoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies in none of the masks executeBindings tests, so this rebind changes no view.
     * onClick reads the field when the button is pressed.
     */
    public void setStoryActions(@Nullable StoryDetailsFragment storyActions) {
        this.storyActions = storyActions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches mask 0xa, so the next pass resets the image's content description and
     * reloads the hero image.
     */
    public void setViewModel(@Nullable StoryTeaserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches mask 0xc, so the next pass recomputes the caption button's visibility and
     * both titles.
     */
    public void setStoryItem(@Nullable StoryDetailViewModel storyItem) {
        this.storyItem = storyItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg) {
        // storyActions
        net.telvanor.news.story.StoryDetailsFragment storyActions = this.storyActions;

        boolean storyActionsNotNull = false;




        storyActionsNotNull = (storyActions) != (null);
        if (storyActionsNotNull) {


            storyActions.toggleCaption();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.telvanor.news.story.StoryDetailsFragment storyActions = this.storyActions;
        net.telvanor.news.story.StoryTeaserViewModel viewModel = this.viewModel;
        java.lang.String viewModelHeroImagePrefix = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelVideoThumbnailUrl = null;
        java.lang.String storyItemTitle = null;
        net.telvanor.news.story.StoryDetailViewModel storyItem = this.storyItem;
        boolean storyItemHasHeroImageCaption = false;
        java.lang.String viewModelHeroImageSuffix = null;
        imagetransform.ImageTransform<java.lang.String, android.graphics.drawable.Drawable> viewModelImageTransform = null;
        int storyItemHasHeroImageCaptionViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.heroImagePrefix
                    viewModelHeroImagePrefix = viewModel.getHeroImagePrefix();
                    // read viewModel.heroImageSuffix
                    viewModelHeroImageSuffix = viewModel.getHeroImageSuffix();
                    // read viewModel.videoThumbnailUrl
                    viewModelVideoThumbnailUrl = viewModel.getVideoThumbnailUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.imageTransform
                    viewModelImageTransform = viewModel.getImageTransform();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null item leaves the caption flag false, so the button becomes GONE and both
                // titles become null.
                if (storyItem != null) {
                    // read storyItem.title
                    storyItemTitle = storyItem.getTitle();
                    // read storyItem.hasHeroImageCaption
                    storyItemHasHeroImageCaption = storyItem.hasHeroImageCaption();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(storyItemHasHeroImageCaption) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read storyItem.hasHeroImageCaption ? View.VISIBLE : View.GONE
                storyItemHasHeroImageCaptionViewGONEViewVISIBLE = ((storyItemHasHeroImageCaption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.captionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.captionButton.setVisibility(storyItemHasHeroImageCaptionViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, storyItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineText, storyItemTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The content description comes from the view model's title, not the item's. It is set
            // only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(viewModelTitle);
            }
            // This call still runs when viewModel is null, and then every image argument is null.
            net.telvanor.news.story.StoryTeaserViewModel.loadHeroImage(this.image, viewModelHeroImagePrefix, viewModelHeroImageSuffix, viewModelImageTransform, viewModelVideoThumbnailUrl);
        }
    }
}
