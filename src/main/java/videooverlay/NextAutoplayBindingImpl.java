/*
 * Concrete binding for the autoplay "next" overlay. The constructor maps the inflated views into a
 * five-slot array, passes them to the base class, then calls invalidateAll so the first
 * executeBindings pass fills every view. setModel sets bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the pending bits under the instance lock. When bit 0x1 or
 * the full-refresh bit 0x4 is set, it copies the model's heading, title and image URL into the
 * title, subtitle and icon views. The timer view is mapped but never written here.
 */
package videooverlay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindingadapters.ImageBindingAdapters;
import com.zaltevio.android.ui.view.SinclairTextView;
import com.zaltevio.android.video.BR;
import com.zaltevio.android.video.PlaybackCallback;
import com.zaltevio.android.video.VideoResources;
import com.zaltevio.android.video.view.VideoPlayerOverlayModel;

public class NextAutoplayBindingImpl extends NextAutoplayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Puts the timer value view's id at slot 4 of the bindings array; this is how that view
        // reaches timerValueView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(
                VideoResources.VideoIds.video_next_overlay_timer_value, 4);
    }

    public NextAutoplayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: root layout 0, icon 1, title 2, subtitle 3, timer value 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , sIncludes, sViewsWithIds));
    }

    private NextAutoplayBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (SinclairTextView) bindings[2]
                , (SinclairTextView) bindings[4]
                , (SinclairTextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the lookup tags on the mapped views now that the references are held in fields;
        // the timer view is not touched.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first binding pass writes every view even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; any pending 0x1 does not need to be kept, because the 0x5
            // mask in executeBindings already matches 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after each setModel.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than model or handler, which tells the caller this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((VideoPlayerOverlayModel) variable);
        } else if (BR.handler == variableId) {
            setHandler((PlaybackCallback) variable);
        } else {
            variableSet = false;

        }
        return variableSet;
    }

    @Override
    public void setModel(VideoPlayerOverlayModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x1 marks the model as changed; the OR keeps any other pending bits.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setHandler(PlaybackCallback handler) {
        // Only stores the handler; no view in this layout reads it, and no dirty bit or rebind
        // follows.
        this.handler = handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // No model fields are observed, so a field-change notification never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a setModel that arrives during
            // this pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoPlayerOverlayModel model = this.model;
        java.lang.String primaryTextName = null;
        String imageUrlName = null;
        java.lang.String secondaryTextName = null;

        // 0x5 combines the model bit 0x1 with the full-refresh bit 0x4; for example, the flags are
        // 0x4 after construction, the masked value is non-zero, and the views are written.
        long dirtyFlagsAnd5 = dirtyFlags & 0x5L;
        if (dirtyFlagsAnd5 != 0) {

            // With a null model all three values stay null, so the texts are cleared and the icon
            // loader receives a null URL.
            if (model != null) {
                // read model.imageUrl
                imageUrlName = model.getImageUrl();
                // read model.title
                secondaryTextName = model.getTitle();
                // read model.heading
                primaryTextName = model.getHeading();
            }
        }
        if (dirtyFlagsAnd5 != 0) {
            // The model's heading goes to the title view, and its title goes to the subtitle view.
            TextViewBindingAdapter.setText(this.titleView, primaryTextName);
            TextViewBindingAdapter.setText(this.subtitleView, secondaryTextName);
            ImageBindingAdapters
                    .loadImageFromUrl(this.iconView, imageUrlName);
        }
    }
}
