/*
 * Binds the taboola_view_stub layout, whose root is the TaboolaView itself, to three variables.
 * Each setter stores its value, ORs in its dirty bit (0x1 data, 0x2 listener, 0x4 url) and
 * schedules a rebind; invalidateAll sets 0x8. executeBindings reads and clears the bits, then
 * forwards to the view only the values whose own bit, or the invalidation bit, is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.StoryClickListener;
import net.telvanor.news.api.model.TaboolaModel;
import net.telvanor.news.view.TaboolaView;

import java.util.List;

/**
 * Hands the recommendations, the click listener and the story url to the view, in that order:
 * the url needs the recommendations first.
 */
public class TaboolaSectionBindingImpl extends TaboolaSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed, because the single view is the root and is reached at index 0.
        sViewsWithIds = null;
    }


    private long mDirtyFlags = -1L;

    public TaboolaSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot: the root TaboolaView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TaboolaSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TaboolaView) bindings[0]
            );
        this.taboolaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings, so a full invalidation pushes all
            // three values.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The List cast is unchecked, so element types are not verified here; a value that is not
        // a List throws ClassCastException.
        if (9 == variableId) {
            setTaboolaData((List<TaboolaModel>) variable);
        }
        else if (8 == variableId) {
            setClickListener((StoryClickListener) variable);
        }
        else if (7 == variableId) {
            setStoryUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTaboolaData(@Nullable List<TaboolaModel> TaboolaData) {
        this.mTaboolaData = TaboolaData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable StoryClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setStoryUrl(@Nullable String StoryUrl) {
        this.mStoryUrl = StoryUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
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
        List<TaboolaModel> taboolaData = mTaboolaData;
        // Mask 0x9 means new data or a full invalidation. For example, if only setStoryUrl was
        // called the flags are 0x4; then 0x4 & 0x9 = 0 and 0x4 & 0xa = 0, so only the view's
        // setStoryUrl runs.
        if ((dirtyFlags & 0x9L) != 0) {
            // The view receives null here when no data has been set.
            this.taboolaView.setTaboolaDataAndInit(taboolaData);
        }
        StoryClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0xaL) != 0) {
            this.taboolaView.setTaboolaClickListener(clickListener);
        }
        String storyUrl = mStoryUrl;
        // Mask 0xc is checked last, so on a full invalidation the view gets the data, then the
        // listener, then the url, in that order.
        if ((dirtyFlags & 0xcL) != 0) {
            this.taboolaView.setStoryUrl(storyUrl);
        }
    }

}
