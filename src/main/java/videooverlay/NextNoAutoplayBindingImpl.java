/*
 * Concrete binding for the non-autoplay "next" overlay. The constructor casts a four-slot view
 * array into the base fields, creates one click listener that calls back into this object, and
 * requests a full refresh. setModel and setHandler set dirty bits 0x1 and 0x2 and request a
 * rebind. executeBindings attaches the click listener on a full refresh (0x4), and when 0x1 or 0x4
 * is set it writes the model's action text, title and image URL into the button, title and icon. A
 * button click reaches onItemClick, which starts playback through whatever handler is set at that
 * moment.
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
import clicklisteners.ClickPositionListener;
import com.zaltevio.android.ui.view.SinclairButton;
import com.zaltevio.android.ui.view.SinclairTextView;
import com.zaltevio.android.video.BR;
import com.zaltevio.android.video.PlaybackCallback;
import com.zaltevio.android.video.view.VideoPlayerOverlayModel;

public class NextNoAutoplayBindingImpl extends NextNoAutoplayBinding implements ClickPositionListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are mapped by id here, unlike the timer view in the autoplay overlay.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;
    /**
     * Created once in the constructor and reused, so re-attaching it on a full refresh adds no new
     * listener object.
     */
    private final View.OnClickListener clickListener;

    public NextNoAutoplayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, icon 1, play button 2, title 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , sIncludes, sViewsWithIds));
    }

    private NextNoAutoplayBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (SinclairButton) bindings[2]
                , (SinclairTextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.playButton.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickPositionListener(this, 1);
        // Comes after clickListener is assigned, because the full refresh it triggers is what
        // attaches the listener to the play button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit; the 0x5 mask in executeBindings matches it, so the
            // model-driven views are redrawn too.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags, and again after any setter marks a bit.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than model and handler.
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
            // Bit 0x1 marks the model as changed, keeping any other pending bits.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setHandler(PlaybackCallback handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 marks the handler change; no view reads it during binding, because
            // onItemClick reads this.handler when the click happens.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // No model fields are observed, so field-change notifications never trigger a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so setter calls made during this pass are kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoPlayerOverlayModel model = this.model;
        java.lang.String stringName = null;
        java.lang.String clickActionTargetBackground = null;
        String imageUrlName = null;
        PlaybackCallback handler = this.handler;

        // Example: after setModel alone the flags are 0x1 and the mask gives 0x1, so the texts and
        // image update but the listener is not re-attached, because 0x4 is unset.
        long dirtyFlagsAnd5 = dirtyFlags & 0x5L;
        if (dirtyFlagsAnd5 != 0) {

            // With a null model the button text, title and image URL all stay null and are written
            // as such.
            if (model != null) {
                // read model.imageUrl
                imageUrlName = model.getImageUrl();
                // read model.title
                stringName = model.getTitle();
                // read model.actionText
                clickActionTargetBackground = model.getActionText();
            }
        }

        long dirtyFlagsAnd4 = dirtyFlags & 0x4L;
        // Only a full refresh attaches the listener; after setHandler alone (0x2), neither this
        // block nor the 0x5 block runs.
        if (dirtyFlagsAnd4 != 0) {
            this.playButton.setOnClickListener(clickListener);
        }
        if (dirtyFlagsAnd5 != 0) {
            // The button text comes from model.getActionText().
            TextViewBindingAdapter.setText(this.playButton, clickActionTargetBackground);
            TextViewBindingAdapter.setText(this.titleView, stringName);
            // The icon is loaded from the model's image URL.
            ImageBindingAdapters.loadImageFromUrl(this.iconView, imageUrlName);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean virtualCallbackAny_PlaybackPageViewappClick1 = false;
        // The handler is read when the click happens, so a handler set after binding still gets
        // the click; with no handler, the click does nothing.
        PlaybackCallback handler = this.handler;

        virtualCallbackAny_PlaybackPageViewappClick1 = handler != null;
        if (virtualCallbackAny_PlaybackPageViewappClick1) {
            // Every click starts playback, whatever the sourceId.
            handler.onPlaybackStart();
        }
    }
}
