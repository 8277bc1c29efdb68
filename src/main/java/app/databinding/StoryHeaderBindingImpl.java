/*
 * Binds a layout with a root, a frame and a status text view to one view model, and writes only
 * the status text. The single setter stores the view model, sets bit 0x1 and schedules a rebind;
 * invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and reads
 * getStatusText when either bit is set, so the text changes only when a view model is set again or
 * everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.view.LivestreamEmbedViewModel;

/**
 * Shows the livestream's upcoming or expired text; a new bind re-reads it.
 */
public class StoryHeaderBindingImpl extends LivestreamEmbedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The frame is found by id at index 1. The status text at index 2 is found through its
        // binding tag, and index 0 is the root.
        sViewsWithIds.put(R.id.embed_container, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public StoryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (SinclairTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false and stores nothing.
        if (11 == variableId) {
            setViewModel((LivestreamEmbedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LivestreamEmbedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * There are no observed fields, since the local field count passed to the base is 0.
     */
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
        LivestreamEmbedViewModel viewModel = mViewModel;
        // Mask 0x3 covers both bits, so any pending change rewrites the text; with a null view
        // model the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String viewModelStatusText = null;
            if (viewModel != null) {
                viewModelStatusText = viewModel.getStatusText();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
        }
    }

}
