/*
 * Typed holder for the native ad row layout. It exposes the tracking view, image, branding logo,
 * headline and source as public final views, and keeps the bound GeminiAd. A concrete subclass
 * supplies setItem and the binding logic. Callers create it through the inflate methods and then
 * set the item.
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

import app.ads.GeminiAd;
import com.zaltevio.android.ui.view.SinclairTextView;

/**
 * Base for a native ad row: its image, branding logo, headline and source. The whole
 * row is the ad's tracking view.
 */
public abstract class GeminiAdBinding extends ViewDataBinding {

    @NonNull
    public final View trackingView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView brandingLogo;

    @NonNull
    public final SinclairTextView headline;

    @NonNull
    public final SinclairTextView source;

    /**
     * Null until setItem is called; the abstract setter accepts null.
     */
    @Bindable
    protected GeminiAd mItem;

    /**
     * The views arrive already located from the inflated layout and are stored unchanged.
     */
    protected GeminiAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View trackingView
        , AppCompatImageView image
        , AppCompatImageView brandingLogo
        , SinclairTextView headline
        , SinclairTextView source
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackingView = trackingView;
        this.image = image;
        this.brandingLogo = brandingLogo;
        this.headline = headline;
        this.source = source;
    }

    public abstract void setItem(@Nullable GeminiAd item);

    @NonNull
    public static GeminiAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GeminiAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Uses item_gemini_ad_view; the same-shaped GeminiSecondAdBinding inflates a different
        // layout, and the two types are not interchangeable.
        return ViewDataBinding.<GeminiAdBinding>inflateInternal(inflater, R.layout.item_gemini_ad_view, root, attachToRoot, bindingComponent);
    }
}
