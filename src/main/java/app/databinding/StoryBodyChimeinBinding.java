/*
 * Binds the chime-in embed: shows the presenter's title and caption and opens the presenter's url
 * through the embed view when the root is tapped. The view and the presenter are its two
 * variables, each with its own dirty bit, and a third bit marks a full invalidate. executeBindings
 * rewrites the texts only when the presenter bit or the full bit is set. The click listener reads
 * both variables at tap time, so it needs no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.view.ChimeInEmbedView;
import net.telvanor.news.view.ChimeInPresenter;

/**
 * Shows the chime-in feed's title and caption; a tap on the embed opens the feed's url through the
 * embed view.
 */
public class StoryBodyChimeinBinding extends ChimeInEmbedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the views by their binding tags, and the constructor
        // clears those tags once the views are found.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bits: 0x1 view, 0x2 presenter, 0x4 full invalidate; -1 sets all of them until invalidateAll
     * runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public StoryBodyChimeinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the title and the caption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoryBodyChimeinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SinclairTextView) bindings[1]
            , (SinclairTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The listener reads mView and mPresenter when the tap happens, not when it is set, so a
        // later setView or setPresenter takes effect without rebinding.
        this.mboundView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                ChimeInEmbedView view = mView;
                ChimeInPresenter presenter = mPresenter;
                // A tap before both variables are set does nothing, rather than throwing.
                if (view != null && presenter != null) {
                    view.openUrl(presenter.getUrl());
                }
            }
        });
        // Clears the binding tags that mapBindings used to find these views, so the views' tags
        // are left free.
        this.title.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-invalidate bit is set, which is enough for executeBindings to write
            // both texts on the first pass.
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
        // Id 3 takes the view and id 11 the presenter; any other id returns false.
        if (3 == variableId) {
            setView((ChimeInEmbedView) variable);
        }
        else if (11 == variableId) {
            setPresenter((ChimeInPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable ChimeInEmbedView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 does not match the 0x6 mask in executeBindings, so setting only the view
            // never rewrites the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ChimeInPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in the 0x6 mask, so a new presenter rewrites both texts on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
        ChimeInPresenter presenter = mPresenter;
        // 0x6 is presenter plus full invalidate. Example: after setView only the flags are 0x1, so
        // 0x1 & 0x6 is 0 and the texts are left alone; after setPresenter the flags are 0x2, which
        // passes the check.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String presenterTitle = null;
            java.lang.String presenterCaption = null;
            // A null presenter leaves both strings null, so both text views are cleared.
            if (presenter != null) {
                presenterTitle = presenter.getTitle();
                presenterCaption = presenter.getCaption();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, presenterTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, presenterCaption);
        }
    }

}
