/*
 * Abstract binding for fragment_wsi_map that exposes the WSIMapView, an image view and a frame to
 * callers as final fields. It declares no variables. The two inflate methods load the layout
 * through inflateInternal, with either the default binding component or a given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.wsi.mapsdk.map.WSIMapView;

/**
 * Base for the map fragment: the map, its legend and the frame for the callout views.
 */
public abstract class WsiMapBinding extends ViewDataBinding {

    @NonNull
    public final WSIMapView mapView;

    @NonNull
    public final AppCompatImageView basicMapLegend;

    @NonNull
    public final FrameLayout geoCalloutContainer;

    /**
     * Each argument is stored as passed, so the caller must supply views from the inflated layout
     * in the order of the implementation's slots 1 to 3.
     */
    protected WsiMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WSIMapView mapView
        , AppCompatImageView basicMapLegend
        , FrameLayout geoCalloutContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.basicMapLegend = basicMapLegend;
        this.geoCalloutContainer = geoCalloutContainer;
    }

    @NonNull
    public static WsiMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WsiMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<WsiMapBinding>inflateInternal(inflater, R.layout.fragment_wsi_map, root, attachToRoot, bindingComponent);
    }
}
