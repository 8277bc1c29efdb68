/*
 * Declares the binding for the loading placeholder overlay. It exposes the icon and root layout
 * plus a bindable overlay model; unlike the "next" overlays, it has no handler. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with the placeholder layout id, and
 * setModel is left abstract for a subclass to store the model and refresh the views.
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

import com.zaltevio.android.video.VideoResources;
import com.zaltevio.android.video.view.VideoPlayerOverlayModel;

public abstract class PlaceholderLoadingBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    @Bindable
    protected VideoPlayerOverlayModel model;

    /**
     * Only stores the two view references; the local field count goes to ViewDataBinding
     * unchanged.
     */
    protected PlaceholderLoadingBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, AppCompatImageView iconView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

    public static PlaceholderLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Shortcut that supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static PlaceholderLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the placeholder layout and returns its binding, typed as
        // PlaceholderLoadingBinding.
        return ViewDataBinding.<PlaceholderLoadingBinding>inflateInternal(inflater, VideoResources.LayoutIds.video_overlay_placeholder_loading, root, attachToRoot, component);
    }

    /**
     * Implementations take the overlay model that drives this layout's views.
     */
    public abstract void setModel(VideoPlayerOverlayModel model);

}
