/*
 * Binds a layout whose root FrameLayout holds a YouTube player view, and exposes the player
 * through YouTubeBaseBinding. It has no variables and binds no data. Construction maps the two
 * views, tags the root and requests one rebind, and that pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

public class YouTubePlayerBinding extends YouTubeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The player id maps to slot 1, with the root FrameLayout at slot 0, so mapBindings is
        // given size 2.
        sViewsWithIds.put(R.id.youtube_player, 1);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with all bits set. invalidateAll in the constructor sets it to 0x1, and
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public YouTubePlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    private YouTubePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.youtube.player.YouTubePlayerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
