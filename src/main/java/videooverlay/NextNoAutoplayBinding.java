/*
 * Declares the binding for the non-autoplay "next" overlay. It exposes the play button, title,
 * icon and root layout as public final fields, along with a bindable overlay model and playback
 * handler. Both inflate overloads reach ViewDataBinding.inflateInternal with this overlay's layout
 * id; the shorter one fills in DataBindingUtil's default component. The model and handler setters
 * are abstract; the concrete subclass implements them, redraws the views and routes button clicks
 * to the handler.
 */
package videooverlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.android.ui.view.SinclairButton;
import com.zaltevio.android.ui.view.SinclairTextView;
import com.zaltevio.android.video.PlaybackCallback;
import com.zaltevio.android.video.VideoResources;
import com.zaltevio.android.video.view.VideoPlayerOverlayModel;

public abstract class NextNoAutoplayBinding extends ViewDataBinding {
    public final SinclairButton playButton;
    public final SinclairTextView titleView;
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    @Bindable
    protected VideoPlayerOverlayModel model;
    @Bindable
    protected PlaybackCallback handler;

    /**
     * Stores the view references passed in by the subclass; the local field count goes to
     * ViewDataBinding unchanged.
     */
    protected NextNoAutoplayBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, SinclairButton playButton, SinclairTextView titleView, AppCompatImageView iconView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

    public static NextNoAutoplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Shortcut that supplies the default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static NextNoAutoplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the non-autoplay layout and returns its binding, typed as
        // NextNoAutoplayBinding.
        return ViewDataBinding.<NextNoAutoplayBinding>inflateInternal(inflater, VideoResources.LayoutIds.video_overlay_next_no_autoplay, root, attachToRoot, component);
    }

    /**
     * Implementations keep the model and schedule a rebind of the button text, title and icon.
     */
    public abstract void setModel(VideoPlayerOverlayModel model);

    /**
     * The handler set here receives the play button's click.
     */
    public abstract void setHandler(PlaybackCallback handler);
}
