/*
 * Binds the image embed: loads the presenter's image into the embed image view and shows its
 * caption. The presenter is the only variable; setPresenter sets bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings acts when either bit is set: it splits the image url with
 * config.ParamCodec.splitKey and passes the two parts to ImageEmbedPresenter.loadImage. It skips
 * the load when there are no parts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.android.ui.view.SinclairImageView;
import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.view.ImageEmbedPresenter;

/**
 * Loads the embed's image (its url split into prefix and suffix) and shows its caption.
 */
public class StoryBodyImageEmbedBinding extends ImageEmbedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: mapBindings finds the image and caption views by their binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public StoryBodyImageEmbedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the image view and the caption view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoryBodyImageEmbedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SinclairImageView) bindings[1]
            , (SinclairTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to locate these views, once the views have been found.
        this.embedImage.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-invalidate bit; it is in the 0x3 mask, so the first pass writes the image and
            // the caption.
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
        // Only id 11 is accepted; other ids return false and change nothing.
        if (11 == variableId) {
            setPresenter((ImageEmbedPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ImageEmbedPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORed in, so a pending full invalidate survives; both together give 0x3.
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
        ImageEmbedPresenter presenter = mPresenter;
        // 0x3 covers both bits. Example: flags 0x1 after setPresenter give 0x1 & 0x3 = 1, so the
        // pass runs; flags 0 give 0, so the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String presenterCaption = null;
            config.UrlParts presenterImageParts = null;
            if (presenter != null) {
                presenterCaption = presenter.getCaption();
                // splitKey is called only when there is a presenter; with a null presenter, the
                // parts and the caption both stay null.
                presenterImageParts = config.ParamCodec.splitKey(presenter.getImageUrl());
            }
            // With null parts, loadImage is not called and the image view keeps its previous
            // image, while the caption below is still set to null.
            if (presenterImageParts != null) {
                net.telvanor.news.view.ImageEmbedPresenter.loadImage(this.embedImage, presenterImageParts.getPrefix(), presenterImageParts.getSuffix());
            }
            // The caption is always written in this branch, even when the image load was skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, presenterCaption);
        }
    }

}
