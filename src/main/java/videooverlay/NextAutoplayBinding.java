/*
 * Declares the view binding for the autoplay "next" overlay. It exposes the title, timer value,
 * subtitle, icon and root layout views as public final fields and holds a bindable overlay model
 * and playback handler. Both inflate overloads end in ViewDataBinding.inflateInternal with this
 * overlay's layout id; the three-argument form supplies DataBindingUtil's default component.
 * Setting the model and handler is left to the concrete subclass, which tracks what changed and
 * pushes values into the views.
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

import com.zaltevio.android.ui.view.SinclairTextView;
import com.zaltevio.android.video.PlaybackCallback;
import com.zaltevio.android.video.VideoResources;
import com.zaltevio.android.video.view.VideoPlayerOverlayModel;

public abstract class NextAutoplayBinding extends ViewDataBinding {
    public final SinclairTextView titleView;
    public final SinclairTextView timerValueView;
    public final SinclairTextView subtitleView;
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    @Bindable
    protected VideoPlayerOverlayModel model;
    @Bindable
    protected PlaybackCallback handler;

    /**
     * The view arguments arrive already cast from the subclass's bindings array; this constructor
     * only stores them.
     */
    protected NextAutoplayBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, SinclairTextView titleView, SinclairTextView timerValueView, SinclairTextView subtitleView, AppCompatImageView iconView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.timerValueView = timerValueView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

    /**
     * attachToRoot has the usual LayoutInflater meaning: when true, the inflated overlay is added
     * to root.
     */
    public static NextAutoplayBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot
                , DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static NextAutoplayBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot,
                                              Object component) {
        // inflateInternal inflates this layout and returns the binding the data binding library
        // pairs with it, typed here as NextAutoplayBinding.
        return ViewDataBinding.<NextAutoplayBinding>inflateInternal(inflater,
                VideoResources.LayoutIds.video_overlay_next_autoplay, root,
                attachToRoot, component);
    }

    /**
     * Implementations store the model and schedule a rebind so the title, subtitle and icon
     * refresh.
     */
    public abstract void setModel(VideoPlayerOverlayModel model);

    public abstract void setHandler(PlaybackCallback handler);
}
