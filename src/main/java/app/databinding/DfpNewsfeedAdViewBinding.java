/*
 * Holds the typed reference to the ad frame of the item_dfp_newsfeed_ad_view layout and inflates
 * that layout. The short inflate overload passes the default component to the long one, and
 * inflateInternal returns the concrete binding registered for the layout.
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
public abstract class DfpNewsfeedAdViewBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the frame the subclass resolved, so it is the same
     * view for the binding's whole life.
     */
    @NonNull
    public final FrameLayout adContainer;

    protected DfpNewsfeedAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
    }

    @NonNull
    public static DfpNewsfeedAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DfpNewsfeedAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DfpNewsfeedAdViewBinding>inflateInternal(inflater, R.layout.item_dfp_newsfeed_ad_view, root, attachToRoot, bindingComponent);
    }
}
