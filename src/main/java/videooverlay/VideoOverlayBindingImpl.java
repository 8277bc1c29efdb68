/*
 * Concrete binding for the error overlay. The constructor casts four mapped views into the base
 * fields, creates one click listener that points back at this object, and requests a full refresh.
 * setModel and setHandler set dirty bits 0x1 and 0x2. executeBindings attaches the listener on a
 * full refresh (0x4). When 0x1 or 0x4 is set, it reads the model's show-error flag, error icon,
 * retry text and error text into the button's text and visibility, the title and the icon
 * background. A click on the button calls the handler's onPlaybackStop if a handler is set.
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

public class VideoOverlayBindingImpl extends VideoOverlayBinding implements
        ClickPositionListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public VideoOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, icon 1, title 2, button 3; the button and title slots are swapped
        // compared with the non-autoplay overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , sIncludes, sViewsWithIds));
    }

    private VideoOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (SinclairButton) bindings[3]
                , (SinclairTextView) bindings[2]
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
        // Runs after clickListener is assigned, because the full refresh it triggers is what
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit, which the 0x5 mask in executeBindings also matches.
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
            // Bit 0x2 marks the handler change; binding never reads the handler, because
            // onItemClick reads it when the click happens.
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
        String stringName = null;
        // These are the values used when the model is null: icon resource 0, and the show-error
        // flag stays false, so the button ends up GONE.
        int icon = 0;
        int playerShowErrorVisibility = 0;
        String playBtnText = null;
        PlaybackCallback handler = this.handler;

        // Example: setModel alone leaves the flags at 0x1, and the mask gives 0x1, so the error
        // text, icon, retry text and visibility refresh but the listener is not re-attached.
        long dirtyFlagsAnd5 = dirtyFlags & 0x5L;
        if (dirtyFlagsAnd5 != 0) {

            boolean virtualGetterPlayerShowError = false;
            if (model != null) {
                // read model.playerShowError
                virtualGetterPlayerShowError = model.getPlayerShowError();
                // read model.errorIcon
                icon = model.getErrorIcon();
                // read model.retryText
                playBtnText = model.getRetryText();
                // read model.errorText
                stringName = model.getErrorText();
            }
            if (dirtyFlagsAnd5 != 0) {
                if (virtualGetterPlayerShowError) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The button shows only when model.getPlayerShowError() returns true.
            playerShowErrorVisibility =
                    virtualGetterPlayerShowError ? View.VISIBLE : View.GONE;
        }

        long dirtyFlagsAnd4 = dirtyFlags & 0x4L;
        if (dirtyFlagsAnd4 != 0) {
            // Only a full refresh attaches the listener; a handler change alone re-runs neither
            // block.
            this.playButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.playButton, playBtnText);
            this.playButton.setVisibility(playerShowErrorVisibility);
            TextViewBindingAdapter.setText(this.titleView, stringName);
            // The error icon is an int resource id applied as the icon view's background, not
            // loaded from a URL as in the "next" overlays.
            ImageBindingAdapters.loadBackgroundResource(this.iconView, icon);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean virtualCallbackAny_PlaybackPageViewappClick1 = false;
        // The handler is read when the click happens; with no handler, the click does nothing.
        PlaybackCallback handler = this.handler;

        virtualCallbackAny_PlaybackPageViewappClick1 = handler != null;
        if (virtualCallbackAny_PlaybackPageViewappClick1) {
            // Every click on this overlay stops playback, whatever the sourceId.
            handler.onPlaybackStop();
        }
    }
}
