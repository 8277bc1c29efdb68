/*
 * Binds an author to one text view. setAuthor stores the value, sets dirty bit 0x1 and schedules a
 * rebind, and executeBindings copies the author's name into the text when bit 0x1 or the
 * full-invalidation bit 0x2 is set. The post bindings include this layout and call setAuthor on it
 * before running its bindings, so the name appears in the same pass as their own views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.api.model.FacebookUser;

/**
 * Shows the author of a Facebook post; included by the post embeds.
 */
public class EmbedFacebookPostDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SinclairTextView authorName;
    @Nullable
    private FacebookUser mAuthor;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2, so a fresh
     * binding always has pending work.
     */
    private long mDirtyFlags = -1L;

    public EmbedFacebookPostDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EmbedFacebookPostDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.authorName = (SinclairTextView) bindings[1];
        this.mboundView0.setTag(null);
        this.authorName.setTag(null);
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
        // 11 is the same id setAuthor passes to notifyPropertyChanged. A value of another type
        // under this id fails the cast.
        if (11 == variableId) {
            setAuthor((FacebookUser) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAuthor(@Nullable FacebookUser Author) {
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        FacebookUser author = mAuthor;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the text is
        // set even if no author was ever given; a null author sets it to null.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String authorName = null;
            if (author != null) {
                authorName = author.getName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorName);
        }
    }

}
