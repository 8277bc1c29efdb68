/*
 * Typed holder for the debug settings screen's single frame: a subclass locates the frame and
 * passes it to the constructor, which stores it as container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for activity_debug_settings: one frame that holds the debug settings fragment.
 */
public abstract class FrameOverlayBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    protected FrameOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
