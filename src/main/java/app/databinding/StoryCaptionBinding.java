/*
 * Binds the story caption layout to a story detail item, a teaser view model and a story actions
 * fragment, and sends image clicks to video playback. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind: 0x1 is actions, 0x2 the view model, 0x4 the item, and 0x8 a
 * full invalidate. executeBindings takes and clears those bits under the lock and updates only the
 * views whose mask matches. onClick reads the fields at click time, so it always sees the latest
 * setter values.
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

public class StoryCaptionBinding extends StoryCaptionBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Registers views that have ids but no bound expressions, at slots 4 to 6. Slots 0 to 3 hold
     * the bound views the constructor casts, and the size 7 passed to mapBindings must exceed the
     * highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.story_details_caption_button, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this value with
     * just the full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener clickListener;

    public StoryCaptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views indexed by slot, and the private constructor casts each
        // slot to its field type. For example, slot 5, registered for the caption button id,
        // becomes captionButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private StoryCaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[2]
            , (com.zaltevio.android.ui.view.SinclairImageView) bindings[1]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        this.appBar.setTag(null);
        this.captionText.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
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
     * Bit 0x1 lies in none of the masks executeBindings tests, so this rebind updates no view.
     * onClick reads the field directly when the image is tapped.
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
     * Bit 0x2 matches mask 0xa, so the next pass reloads the hero image from the new view model.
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
     * Bit 0x4 matches mask 0xc, so the next pass rewrites both text views and the image's content
     * description from the new item.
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
        // viewModel
        net.telvanor.news.story.StoryTeaserViewModel viewModel = this.viewModel;
        // storyItem != null
        boolean storyItemJavaLangObjectNull = false;
        // storyActions != null
        boolean storyActionsJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.toGalleryVideo()
        com.zaltevio.android.ui.gallery.GalleryVideo viewModelToGalleryVideo = null;
        // storyItem
        net.telvanor.news.story.StoryDetailViewModel storyItem = this.storyItem;
        // viewModel.storyType == 5
        boolean viewModelStoryType5 = false;


        storyActionsJavaLangObjectNull = (storyActions) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        storyItemJavaLangObjectNull = (storyItem) != (null);
        if (storyActionsJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {


                viewModelStoryType5 = (viewModel.getStoryType()) == (5);
                if (viewModelStoryType5) {

                    viewModelToGalleryVideo = viewModel.toGalleryVideo();

                    boolean viewModelToGalleryVideoJavaLangObjectNull = (viewModelToGalleryVideo) != (null);
                    if (viewModelToGalleryVideoJavaLangObjectNull) {


                        storyActions.playVideo(viewModelToGalleryVideo);
                    }
                    else {

                        if (storyItemJavaLangObjectNull) {

                            storyActions.playVideo(storyItem.getFirstVideo());
                        }
                    }
                }
                else {

                    if (storyItemJavaLangObjectNull) {

                        storyActions.playVideo(storyItem.getFirstVideo());
                    }
                }
            }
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
        java.lang.String storyItemTitle = null;
        java.lang.String storyItemHeroImageCaption = null;
        imagetransform.ImageTransform<java.lang.String, android.graphics.drawable.Drawable> viewModelImageTransform = null;
        net.telvanor.news.story.StoryTeaserViewModel viewModel = this.viewModel;
        java.lang.String viewModelHeroImagePrefix = null;
        java.lang.String viewModelHeroImageSuffix = null;
        java.lang.String viewModelVideoThumbnailUrl = null;
        net.telvanor.news.story.StoryDetailViewModel storyItem = this.storyItem;

        if ((dirtyFlags & 0xaL) != 0) {



                // When viewModel is null the four image values stay null, and loadHeroImage is
                // still called with them.
                if (viewModel != null) {
                    // read viewModel.imageTransform
                    viewModelImageTransform = viewModel.getImageTransform();
                    // read viewModel.heroImagePrefix
                    viewModelHeroImagePrefix = viewModel.getHeroImagePrefix();
                    // read viewModel.heroImageSuffix
                    viewModelHeroImageSuffix = viewModel.getHeroImageSuffix();
                    // read viewModel.videoThumbnailUrl
                    viewModelVideoThumbnailUrl = viewModel.getVideoThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null item leaves the title and caption null, so both texts and the content
                // description are set to null.
                if (storyItem != null) {
                    // read storyItem.title
                    storyItemTitle = storyItem.getTitle();
                    // read storyItem.heroImageCaption
                    storyItemHeroImageCaption = storyItem.getHeroImageCaption();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, storyItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, storyItemTitle);
            // The content description is set only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(storyItemHeroImageCaption);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes after construction, so it is attached only on the
            // full-rebind bit.
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            net.telvanor.news.story.StoryTeaserViewModel.loadHeroImage(this.imageView, viewModelHeroImagePrefix, viewModelHeroImageSuffix, viewModelImageTransform, viewModelVideoThumbnailUrl);
        }
    }
}
