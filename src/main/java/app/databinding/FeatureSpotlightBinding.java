/*
 * Typed holder for the blocking feature spotlight layout. It exposes the icon, two text views and
 * the button as public final views, and keeps the bound FeatureSpotlightViewModel.
 * FragmentFeatureSpotlightBlockingBinding supplies setViewModel and copies the model's icon and
 * texts into these views. The two inflate methods are the entry points that create it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.zaltevio.android.ui.view.SinclairButton;
import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.splash.FeatureSpotlightViewModel;

/**
 * Base for the feature spotlight dialog: icon, headline, description and the action button.
 */
public abstract class FeatureSpotlightBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final SinclairTextView titleText;

    @NonNull
    public final SinclairTextView bodyText;

    @NonNull
    public final SinclairButton button;

    /**
     * Written by setViewModel, which also marks it dirty and queues a rebind, and read while
     * binding.
     */
    @Bindable
    protected FeatureSpotlightViewModel mViewModel;

    protected FeatureSpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , SinclairTextView titleText
        , SinclairTextView bodyText
        , SinclairButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.button = button;
    }

    /**
     * A null model is allowed; the shown subclass then clears the icon and all three texts.
     */
    public abstract void setViewModel(@Nullable FeatureSpotlightViewModel viewModel);

    @NonNull
    public static FeatureSpotlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeatureSpotlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the root is used only for layout parameters and the caller must
        // add the view itself.
        return ViewDataBinding.<FeatureSpotlightBinding>inflateInternal(inflater, R.layout.fragment_feature_spotlight_blocking, root, attachToRoot, bindingComponent);
    }
}
