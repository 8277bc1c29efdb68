/*
 * Abstract binding for fragment_weather_traffic_radar that exposes three views to callers: a
 * SegmentedControl, a FrameLayout and a plain View. No variables or setters are declared, so
 * callers use the fields directly. inflate delegates to inflateInternal with the default binding
 * component unless one is given.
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

import ui.SegmentedControl;

/**
 * Base for the radar card of the weather page: the weather/traffic switch, the map frame and
 * the view over it that opens the full map.
 */
public abstract class WeatherTrafficRadarBinding extends ViewDataBinding {

    @NonNull
    public final SegmentedControl weatherTrafficSegmentedControl;

    @NonNull
    public final FrameLayout weatherRadarHero;

    /**
     * Typed as a plain View, so callers can attach listeners to it but cannot call widget-specific
     * methods.
     */
    @NonNull
    public final View radarHeroClickCatcher;

    protected WeatherTrafficRadarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SegmentedControl weatherTrafficSegmentedControl
        , FrameLayout weatherRadarHero
        , View radarHeroClickCatcher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weatherTrafficSegmentedControl = weatherTrafficSegmentedControl;
        this.weatherRadarHero = weatherRadarHero;
        this.radarHeroClickCatcher = radarHeroClickCatcher;
    }

    @NonNull
    public static WeatherTrafficRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeatherTrafficRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<WeatherTrafficRadarBinding>inflateInternal(inflater, R.layout.fragment_weather_traffic_radar, root, attachToRoot, bindingComponent);
    }
}
