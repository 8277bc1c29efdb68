/*
 * Holds the typed reference to the ad frame of the item_dfp_ad_view layout and inflates that
 * layout. Both inflate overloads end in inflateInternal, which returns the concrete binding class
 * for the layout id, and callers then add the loaded ad view to adContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

/**
 * Base for an ad row: the frame the loaded ad view is added to.
 */
public abstract class DfpAdViewBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view the concrete subclass resolved, so it is the same
     * frame for the binding's whole life.
     */
    @NonNull
    public final FrameLayout adContainer;

    protected DfpAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
    }

    @NonNull
    public static DfpAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DfpAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DfpAdViewBinding>inflateInternal(inflater, R.layout.item_dfp_ad_view, root, attachToRoot, bindingComponent);
    }
}
