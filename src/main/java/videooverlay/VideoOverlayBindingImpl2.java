/*
 * Binds a VideoPlayerOverlayModel to an image view. setModel or invalidateAll set dirty bits and
 * request a rebind, and executeBindings later reads the model's image URL and hands it to
 * ImageBindingAdapters.loadImageFromUrl. The dirty bits in mDirtyFlags are shared state, guarded
 * by synchronizing on this.
 */
package videooverlay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.android.video.VideoLayoutConstants;
import com.zaltevio.android.video.view.VideoPlayerOverlayModel;

public class VideoOverlayBindingImpl2 extends PlaceholderLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a model change and 0x2 a full rebind. The constructor's invalidateAll replaces
     * the initial -1.
     */
    private long mDirtyFlags = -1L;

    public VideoOverlayBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views, with index 0 the root layout and index 1 the image view;
        // the private constructor passes both to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoOverlayBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping other pending bits, because 0x2 alone is
                // enough to make executeBindings reload the image.
                mDirtyFlags = 2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only SECOND_ID is accepted. Any other id returns false and leaves the model untouched,
        // and a value of another type makes the cast throw ClassCastException.
        if (VideoLayoutConstants.SECOND_ID == variableId) {
            setModel((VideoPlayerOverlayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable VideoPlayerOverlayModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(VideoLayoutConstants.SECOND_ID);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setModel arriving during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrl = null;
        com.zaltevio.android.video.view.VideoPlayerOverlayModel model = this.model;

        boolean modelNotNull = false;

        // This is true when the model bit or the full-rebind bit is set, e.g. 0x2 & 0x3 = 0x2
        // right after construction. A null model then sends a null URL to the adapter.
        modelNotNull = (dirtyFlags & 0x3L) != 0;
        if (modelNotNull) {
                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                }
        }

        if (modelNotNull) {
            app.bindingadapters.ImageBindingAdapters.loadImageFromUrl(this.iconView, modelImageUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
