/*
 * Declares the abstract binding for the play-overlay layout. It holds the two inflated views and
 * the controller and model variables, leaves their setters to a subclass, and inflates the layout
 * through the data binding library.
 */
package videooverlay;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding super class For the Generic overlay with a click
 */
public abstract class VideoOverlayPlaceholderBinding extends androidx.databinding.ViewDataBinding {

    // View variables
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView playIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout overlayRoot;
    // variables
    @Bindable
    protected com.zaltevio.android.video.PlaybackCallback controller;
    @Bindable
    protected com.zaltevio.android.video.view.VideoPlayerOverlayModel model;

    protected VideoOverlayPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView playIcon
        , androidx.constraintlayout.widget.ConstraintLayout overlayRoot
        ) {
        // The local field count tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.playIcon = playIcon;
        this.overlayRoot = overlayRoot;
    }
    public abstract void setController(@Nullable com.zaltevio.android.video.PlaybackCallback Controller);

    public abstract void setModel(@Nullable com.zaltevio.android.video.view.VideoPlayerOverlayModel Model);

    @NonNull
    public static VideoOverlayPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component set as the default in DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoOverlayPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id into root, attaching it only when attachToRoot is
        // true, and returns the binding created for that layout.
        return androidx.databinding.ViewDataBinding.<VideoOverlayPlaceholderBinding>inflateInternal(inflater, com.zaltevio.android.video.VideoResources.LayoutIds.video_overlay_placeholder_play, root, attachToRoot, component);
    }

}
