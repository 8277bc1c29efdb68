/*
 * Declares the binding for the video loading overlay. It exposes only its root layout and has no
 * model, handler or other bindable variable. The three-argument inflate supplies DataBindingUtil's
 * default component and delegates to the four-argument form, which passes the loading layout id to
 * ViewDataBinding.inflateInternal.
 */
package videooverlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.android.video.VideoResources;

public abstract class VideoLoadingBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    /**
     * The root layout is the only view reference held.
     */
    protected VideoLoadingBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount
	, ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static VideoLoadingBinding inflate(LayoutInflater inflater,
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
    public static VideoLoadingBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot,
                                              Object component) {
        // inflateInternal returns the binding for the loading layout, typed as
        // VideoLoadingBinding.
        return ViewDataBinding.<VideoLoadingBinding>inflateInternal(inflater,
                VideoResources.LayoutIds.video_overlay_loading, root,
                attachToRoot, component);
    }
}
