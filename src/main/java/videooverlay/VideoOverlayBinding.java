/*
 * Declares a binding whose inflate overload uses the error overlay's layout id. It exposes a play
 * button, title, icon and root layout, plus a bindable overlay model and playback handler whose
 * setters the concrete subclass implements. The short inflate overload fills in DataBindingUtil's
 * default component and defers to the long one, which calls ViewDataBinding.inflateInternal.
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

public abstract class VideoOverlayBinding extends ViewDataBinding {
    public final SinclairButton playButton;
    public final SinclairTextView titleView;
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    @Bindable
    protected VideoPlayerOverlayModel model;
    @Bindable
    protected PlaybackCallback handler;

    /**
     * Stores the four view references passed in by the subclass.
     */
    protected VideoOverlayBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, SinclairButton playButton, SinclairTextView titleView, AppCompatImageView iconView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

    public static VideoOverlayBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot) {
        // attachToRoot controls whether the inflated overlay is added to root.
        return inflate(inflater, root, attachToRoot
                , DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static VideoOverlayBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot,
                                              Object component) {
        // Inflates the error layout and returns its binding, typed as VideoOverlayBinding.
        return ViewDataBinding.<VideoOverlayBinding>inflateInternal(inflater,
                VideoResources.LayoutIds.video_overlay_error, root,
                attachToRoot, component);
    }

    /**
     * Implementations store the model and schedule a rebind of the error text, icon and button.
     */
    public abstract void setModel(VideoPlayerOverlayModel model);

    /**
     * The handler set here receives the button's click.
     */
    public abstract void setHandler(PlaybackCallback handler);
}
