/*
 * Binds a footer layout made of a clickable root, a caption and a spinner. The constructor wires
 * the root's click listener, which reads the fragment field at tap time and passes it the current
 * teaser view model, so a tap before any fragment is set does nothing. Setters store a value, set
 * its dirty bit and schedule a rebind; executeBindings later reads the bits and writes only the
 * caption text. The dirty bits are 0x1 for the teaser view model, 0x2 for the fragment and 0x4 for
 * a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.story.StoryTeaserViewModel;

/**
 * Shows the next story's title in the caption; a tap on the footer opens that story through the
 * story fragment.
 */
public class StoryDetailFooterBindingImpl extends StoryDetailFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the spinner is found by id. Index 1, the caption, is not listed here, so
        // mapBindings matches it by its binding tag; index 0 is the root.
        sViewsWithIds.put(R.id.footer_spinner, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor then narrows it to the invalidation bit through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public StoryDetailFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the view array mapBindings fills: root, caption and spinner at indexes
        // 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoryDetailFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SinclairTextView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is copied once so the null check and the call use the same reference.
                // Because the listener reads the fields at tap time, a click sees new values
                // without any rebind.
                StoryDetailsFragment storyDetail = mStoryDetail;
                if (storyDetail != null) {
                    storyDetail.onNextStory(mTeaserViewModel);
                }
            }
        });
        this.captionText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes the caption even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the bits rather than ORing them in: 0x4 alone already matches the caption mask
            // 0x5 in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps the numeric variable ids to the typed setters. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false with nothing stored.
        if (10 == variableId) {
            setTeaserViewModel((StoryTeaserViewModel) variable);
        }
        else if (3 == variableId) {
            setStoryDetail((StoryDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTeaserViewModel(@Nullable StoryTeaserViewModel TeaserViewModel) {
        this.mTeaserViewModel = TeaserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the binding itself, then asks for a rebind; the caption
        // changes on the next pass, not here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setStoryDetail(@Nullable StoryDetailsFragment StoryDetail) {
        this.mStoryDetail = StoryDetail;
        synchronized(this) {
            // Bit 0x2 is outside the caption mask 0x5, so setting only the fragment leaves the
            // caption untouched: 0x2 & 0x5 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // The bits are taken and cleared under the lock, so a setter running during this pass
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoryTeaserViewModel teaserViewModel = mTeaserViewModel;
        // Runs for a new teaser view model (0x1) or a full invalidation (0x4); a null view model
        // writes null text to the caption.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String teaserViewModelTitle = null;
            if (teaserViewModel != null) {
                teaserViewModelTitle = teaserViewModel.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, teaserViewModelTitle);
        }
    }

}
