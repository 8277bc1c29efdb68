/*
 * Binds the story details layout so that its title and subtitle text views both show the detail
 * item's title. Only setStoryItem marks a dirty bit (0x4) and requests a rebind. The view model
 * and story actions setters just store their fields, and executeBindings reads neither of them.
 * executeBindings takes and clears mDirtyFlags under the lock and rewrites both texts when bit 0x4
 * or the full-rebind bit 0x8 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.story.StoryDetailViewModel;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.story.StoryTeaserViewModel;

public class StoryDetailsBinding2 extends StoryDetailsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 5 hold views that have ids but no bindings. The size 6 passed to mapBindings
        // must exceed slot 5.
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.story_details_caption_button, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    /**
     * Starts with every bit set. invalidateAll in the constructor resets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public StoryDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private StoryDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[1]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            );
        this.appBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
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
        if (10 == variableId) {
            setViewModel((StoryTeaserViewModel) variable);
        }
        else if (3 == variableId) {
            setStoryActions((StoryDetailsFragment) variable);
        }
        else if (11 == variableId) {
            setStoryItem((StoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StoryTeaserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setStoryActions(@Nullable StoryDetailsFragment storyActions) {
        this.storyActions = storyActions;
    }

    /**
     * Sets bit 0x4 and notifies property 11 before requesting the rebind, so listeners and the
     * next pass both see the new item.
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
        java.lang.String storyItemTitle = null;
        net.telvanor.news.story.StoryDetailViewModel storyItem = this.storyItem;

        if ((dirtyFlags & 0xcL) != 0) {



                if (storyItem != null) {
                    // read storyItem.title
                    storyItemTitle = storyItem.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, storyItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, storyItemTitle);
        }
    }
}
