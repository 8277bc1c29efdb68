/*
 * Binds the Facebook embed layout, which has no variables. The constructor finds the content frame
 * and the progress placeholder by id and keeps them in private fields, then marks the binding
 * dirty so one rebind pass is scheduled. Unlike the other bindings here, it extends
 * ViewDataBinding directly, with no base class holding public view fields. executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

/**
 * Binds story_body_facebook_embed: the frame of the post views and the placeholder shown
 * while the post loads. It has no variables.
 */
public class StoryBodyFacebookEmbedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.embed_facebook_content, 1);
        // R.id.embed_facebook_content goes to bindings[1] and R.id.embed_facebook_placeholder to
        // bindings[2]; slot 0 is the root.
        sViewsWithIds.put(R.id.embed_facebook_placeholder, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout embedFacebookContent;
    @NonNull
    private final ProgressBar embedFacebookPlaceholder;

    private long mDirtyFlags = -1L;

    public StoryBodyFacebookEmbedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root frame plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoryBodyFacebookEmbedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views up, because this class keeps them itself.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The cast to FrameLayout, and the cast to ProgressBar below, fail if the layout's views
        // change type.
        this.embedFacebookContent = (FrameLayout) bindings[1];
        this.embedFacebookPlaceholder = (ProgressBar) bindings[2];
        this.mboundView0.setTag(null);
        // The root's tag is cleared, then this binding is stored on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit, cleared by the next executeBindings.
            mDirtyFlags = 0x1L;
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
        // Reports true for every id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock; nothing else happens in this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
