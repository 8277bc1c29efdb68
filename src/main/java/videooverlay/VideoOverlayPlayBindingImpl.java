/*
 * Binds the play overlay: the model's placeholder resource and image URL fill two image views, and
 * a click on the overlay root starts playback on the controller. The setters for model and
 * controller set bits in mDirtyFlags under a lock and request a rebind, and executeBindings then
 * updates only the views whose bits are set. Clicks travel from the root's ClickPositionListener
 * back to this class's onItemClick, which reads the controller at click time.
 */
package videooverlay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import clicklisteners.ClickPositionListener;

import com.zaltevio.android.video.PlaybackCallback;
import com.zaltevio.android.video.VideoLayoutConstants;
import com.zaltevio.android.video.view.VideoPlayerOverlayModel;

public class VideoOverlayPlayBindingImpl extends VideoOverlayPlaceholderBinding implements ClickPositionListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView placeholderIcon;
    // listeners
    private final android.view.View.OnClickListener rootClickListener;

    /**
     * Bit 0x1 marks the model, 0x2 the controller and 0x4 a full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public VideoOverlayPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: index 0 is the root layout, 1 the play icon and 2 the
        // placeholder icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoOverlayPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.placeholderIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.placeholderIcon.setTag(null);
        this.playIcon.setTag(null);
        this.overlayRoot.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (VideoLayoutConstants.SECOND_ID == variableId) {
            setModel((VideoPlayerOverlayModel) variable);
        }
        else if (VideoLayoutConstants.FIRST_ID == variableId) {
            setController((PlaybackCallback) variable);
        }
        else {
            // Any other id is rejected without changing state. For a matched id, a value of the
            // wrong type makes its cast throw ClassCastException.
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
    public void setController(@Nullable PlaybackCallback Controller) {
        this.controller = Controller;
        synchronized(this) {
            // The controller bit 0x2 drives no view update, since executeBindings masks only with
            // 0x5 and 0x4. onItemClick picks up the new controller on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(VideoLayoutConstants.FIRST_ID);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrl = null;
        int modelPlaceholderResId = 0;
        com.zaltevio.android.video.view.VideoPlayerOverlayModel model = this.model;
        com.zaltevio.android.video.PlaybackCallback controller = this.controller;

        boolean modelNotNull = false;

        // Model views reload on a model change or a full rebind, because 0x1 & 0x5 and 0x4 & 0x5
        // are non-zero. A controller-only pass gives 0x2 & 0x5 = 0 and skips them. With a null
        // model, placeholder id 0 and a null URL go to the adapters.
        modelNotNull = (dirtyFlags & 0x5L) != 0;
        if (modelNotNull) {
                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.placeholderResId
                    modelPlaceholderResId = model.getPlaceholderResId();
                }
        }

        if (modelNotNull) {
            app.bindingadapters.ImageBindingAdapters.loadImageResource(this.placeholderIcon, modelPlaceholderResId);
            app.bindingadapters.ImageBindingAdapters.loadImageFromUrl(this.playIcon, modelImageUrl);
        }
        // The listener is attached only on a full rebind, which runs from the constructor and
        // again only if invalidateAll is called later.
        if ((dirtyFlags & 0x4L) != 0) {
            this.overlayRoot.setOnClickListener(rootClickListener);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        com.zaltevio.android.video.PlaybackCallback controller = this.controller;
        // controller != null
        boolean controllerNotNull = false;

        // With no controller set, a click is silently ignored.
        controllerNotNull = (controller) != (null);
        if (controllerNotNull) {


            controller.onPlaybackStart();
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): controller
        flag 2 (0x4L): null
    flag mapping end*/
}
