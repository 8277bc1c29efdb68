/*
 * Hosts a map view whose raster layer, geo overlays, legend image and callouts are driven by a
 * MapViewModel filled from the fragment arguments. The static factory packs a map model, a layer
 * type and overlay names into the arguments, and onActivityCreated copies them into the view
 * model. onCreateView sets the SDK key and inflates the map. Once the map is ready and
 * isAuthorized reports true, onMapReady runs setUpMap on the UI thread, which applies the layer
 * and overlays and then the style and camera. The start, resume, pause, stop, save, low-memory and
 * destroy-view callbacks are forwarded to the map view, while the data, frame, overlay and time
 * callbacks only log.
 */
package app.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.cellit.cellitnews.ktvl.R;
import com.wsi.mapcalloutsbasic.WSIMapGeoCalloutView;
import com.wsi.mapsdk.map.OnWSIMapViewReadyCallback;
import com.wsi.mapsdk.map.WSIMap;
import com.wsi.mapsdk.map.WSIMapCalloutInfoList;
import com.wsi.mapsdk.map.WSIMapDelegate;
import com.wsi.mapsdk.map.WSIMapGeoOverlay;
import com.wsi.mapsdk.map.WSIMapRasterLayer;
import com.wsi.mapsdk.map.WSIMapRasterLayerDataDisplayMode;
import com.wsi.mapsdk.map.WSIMapRasterLayerTimeDisplayMode;
import com.wsi.mapsdk.map.WSIMapView;
import com.wsi.mapsdk.map.WSIMapViewDelegate;
import com.wsi.mapsdk.map.WSIRasterLayerLoopTimes;

import app.databinding.WsiMapBinding;

import app.di.ComponentMarker;

import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import net.telvanor.news.api.model.WSIMapModel;

public final class MapFragment extends BaseViewModelFragment<MapViewModel> implements OnWSIMapViewReadyCallback, WSIMapDelegate, WSIMapViewDelegate, ComponentMarker {
    /**
     * Only read by clearViewCache, which does nothing while it is null.
     */
    private HashMap viewCache;
    private WSIMapGeoCalloutView calloutView;

    /**
     * Set in onCreateView. The lifecycle and map callbacks below dereference it directly, so they
     * rely on onCreateView having run first.
     */
    private WsiMapBinding mBinding;

    public static final MapFragment.MapFragmentFactory Companion = new MapFragment.MapFragmentFactory();

    public static final class MapFragmentFactory {
        private MapFragmentFactory() {
        }

        /**
         * Packs the arguments under the keys that onActivityCreated reads back. The overlay list
         * is cast to ArrayList, so callers must pass an ArrayList or null. The model is cast to
         * Parcelable for the same reason.
         */
        public final MapFragment newInstance(WSIMapModel mapModel, String mapLayerTypes, List<String> mapOverlayTypes) {
            Bundle args = new Bundle();
            args.putParcelable("extra_model", (Parcelable)mapModel);
            args.putString("extra_map_layer_types", mapLayerTypes);
            args.putStringArrayList("extra_map_overlay_type", (ArrayList)mapOverlayTypes);
            MapFragment fragment = new MapFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = this.getContext();
        if (context != null) {
            // The key and SDK initialisation run before the binding is inflated, so the map view
            // in the layout is created after them. Without a context both steps are skipped.
            WSIMapView.setApiKey(context, this.getString(R.string.twc_mapbox_sdk_key));
            WSIMapView.initBeforeCreate(context);
        }

        WsiMapBinding binding = WsiMapBinding.inflate(inflater, container, false);
        this.mBinding = binding;
        // onCreate receives the saved state so the map view can restore what onSaveInstanceState
        // stored in it. The ready callback registered here later triggers setUpMap.
        if (this.getContext() != null) {
            mBinding.mapView.onCreate(savedInstanceState);
            mBinding.mapView.setDelegate((WSIMapViewDelegate)this);
            mBinding.mapView.setOnMapReadyCallback(this);
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            MapViewModel viewModel = this.getViewModel();
            viewModel.setMapModel((WSIMapModel)arguments.getParcelable("extra_model"));
            viewModel = this.getViewModel();
            // getString returns "NONE" both when the key is absent and when it holds null, which
            // matches the view model's own default.
            String layerType = arguments.getString("extra_map_layer_types", "NONE");
            viewModel.setLayerType(layerType);
            viewModel = this.getViewModel();
            ArrayList<String> overlayTypes = arguments.getStringArrayList("extra_map_overlay_type");
            // A missing list becomes empty, so applyGeoOverlays will switch every overlay off.
            if (overlayTypes == null) {
                overlayTypes = new ArrayList<>();
            }
            viewModel.setOverlayTypes(overlayTypes);
        }
    }

    private final void setUpMap() {
        // Passing mask 1 makes both updates reuse what onActivityCreated stored. The raster layer
        // is applied before the overlays, so a TrafficFlows overlay that is on overwrites the
        // raster legend name before the second updateLegend call.
        updateRasterLayersDefault(this, (String)null, 1, (Object)null);
        updateGeoOverlaysDefault(this, (List<String>)null, 1, (Object)null);
        WSIMapView mapView = mBinding.mapView;
        // Attribution is pinned to the bottom-start corner with zero margins.
        mapView.getWSIMap().setAttributionGravityMargins(Gravity.BOTTOM | Gravity.START, 0, 0, 0, 0);
        mapView = mBinding.mapView;
        mapView.getWSIMap().setDelegate((WSIMapDelegate)this);
        mapView = mBinding.mapView;
        WSIMap wsiMap = mapView.getWSIMap();
        wsiMap.setMapType(this.getViewModel().mapType());
        mapView = mBinding.mapView;
        // The camera centres on the model's latitude and longitude at zoom 8.0, or on 0,0 when no
        // model was set.
        mapView.getWSIMap().moveCamera(this.getViewModel().buildCameraPosition());
    }

    // When bit 0 of the mask is set, the layer type already held by the view model is used.
    public static void updateRasterLayersDefault(MapFragment fragment, String mapLayerType, int mask, Object unused) {
        if ((mask & 1) != 0) {
            mapLayerType = (String)null;
        }
        fragment.updateRasterLayers(mapLayerType);
    }

    /**
     * A null argument keeps the stored type, and any other value replaces it first. The view model
     * then activates the first available layer whose name equals the type, or clears all raster
     * layers, and the legend is refreshed from the result.
     */
    public final void updateRasterLayers(String mapLayerType) {
        if (mapLayerType != null) {
            this.getViewModel().setLayerType(mapLayerType);
        }
        MapViewModel viewModel = this.getViewModel();
        WSIMapView mapView = mBinding.mapView;
        WSIMap wsiMap = mapView.getWSIMap();
        List<WSIMapRasterLayer> availableRasterLayers = wsiMap.getAvailableRasterLayers();
        WSIMapView targetMapView = mBinding.mapView;
        viewModel.applyRasterLayer(availableRasterLayers, targetMapView);
        updateLegend();
    }

    // When bit 0 of the mask is set, the overlay types already held by the view model are used.
    public static void updateGeoOverlaysDefault(MapFragment fragment, List<String> mapOverlayTypes, int mask, Object unused) {
        if ((mask & 1) != 0) {
            mapOverlayTypes = (List<String>)null;
        }
        fragment.updateGeoOverlays(mapOverlayTypes);
    }

    /**
     * A null argument keeps the stored names. Every overlay in every group is then switched on if
     * its name is listed and off otherwise. For example, with ["TrafficFlows"] only that overlay
     * stays on and the legend becomes legendstraffic.
     */
    public final void updateGeoOverlays(List<String> mapOverlayTypes) {
        if (mapOverlayTypes != null) {
            this.getViewModel().setOverlayTypes(mapOverlayTypes);
        }
        MapViewModel viewModel = this.getViewModel();
        WSIMapView mapView = mBinding.mapView;
        WSIMap wsiMap = mapView.getWSIMap();
        Map<String, List<WSIMapGeoOverlay>> geoOverlaysGroups = wsiMap.getGeoOverlaysGroups();
        WSIMapView targetMapView = mBinding.mapView;
        viewModel.applyGeoOverlays(geoOverlaysGroups, targetMapView);
        updateLegend();
    }

    private final void updateLegend() {
        String legendFileName = this.getViewModel().getLegendName();
        AppCompatImageView legendView;

        // The legend shows only when the model allows it and a layer or overlay has set a name.
        // INVISIBLE keeps the legend's space in the layout.
        if (this.getViewModel().isLegendVisible() && legendFileName != null) {
            legendView = mBinding.basicMapLegend;
            Resources resources = this.getResources();
            Context context = this.getContext();
            // The legend name is resolved as a drawable in this app's package, and getIdentifier
            // returns 0 when no drawable has that name.
            legendView.setImageResource(resources.getIdentifier(legendFileName, "drawable",
                    context != null ? context.getPackageName() : null));
            legendView = mBinding.basicMapLegend;
            legendView.setVisibility(View.VISIBLE);
        } else {
            legendView = mBinding.basicMapLegend;
            legendView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mBinding.mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    public void onStop() {
        // The map view is stopped before the fragment's own onStop, the reverse of the order used
        // in onStart.
        mBinding.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delegate is cleared before the map is destroyed, so the map view no longer refers to
        // this fragment once its view is gone.
        mBinding.mapView.setDelegate((WSIMapViewDelegate)null);
        mBinding.mapView.onDestroy();
        this.clearViewCache();
    }

    // The callout is placed in the layout's own container; the SDK only gets an empty view.
    @Override
    public View onOpenGeoCalloutView(WSIMapView mapView, WSIMapCalloutInfoList calloutInfoList, Object tag) {
        Context context;
        // An empty callout list yields a blank view and leaves the container untouched.
        if (calloutInfoList.isEmpty()) {
            context = this.getContext();
            return (View)(new View(context));
        } else {
            // Clearing first keeps at most one callout in the container. Times in the callout use
            // the device's default time zone, and a callout with no child views is not added.
            mBinding.geoCalloutContainer.removeAllViews();
            WSIMapView calloutMapView = mBinding.mapView;
            TimeZone timeZone = TimeZone.getDefault();
            WSIMapGeoCalloutView geoCalloutView = new WSIMapGeoCalloutView(calloutMapView, calloutInfoList, timeZone);
            if (geoCalloutView.getChildCount() != 0) {
                mBinding.geoCalloutContainer.addView((View)geoCalloutView);
            }

            this.calloutView = geoCalloutView;
            this.calloutView = (WSIMapGeoCalloutView)null;
            context = this.getContext();
            return (View)(new View(context));
        }
    }

    @Override
    public void onDismissGeoCalloutView(View view, Object tag) {
        // Dismissal empties the container that onOpenGeoCalloutView filled.
        mBinding.geoCalloutContainer.removeAllViews();
    }

    /**
     * This callback and the data, frame, overlay and time callbacks after it only log their own
     * name; none of them changes map or legend state.
     */
    @Override
    public void onActiveRasterLayerDataDisplayModeChanged(WSIMapRasterLayerDataDisplayMode mode) {
        Logger.log("WSIMapFragment", "onActiveRasterLayerDataDisplayModeChanged");
    }

    @Override
    public void onActiveRasterLayerTilesFrameChanged(int currentFrame, int framesCount, long startTime, long endTime, WSIRasterLayerLoopTimes loopTimes) {
        Logger.log("WSIMapFragment", "onActiveRasterLayerTilesFrameChanged");
    }

    @Override
    public void onActiveRasterLayerTilesUpdateFailed(String error) {
        Logger.log("WSIMapFragment", "onActiveRasterLayerTilesUpdateFailed");
    }

    @Override
    public void onActiveRasterLayerTimeDisplayModeChanged(WSIMapRasterLayerTimeDisplayMode mode) {
        Logger.log("WSIMapFragment", "onActiveRasterLayerTimeDisplayModeChanged");
    }

    @Override
    public void onGeoOverlayUpdateFailed(WSIMapGeoOverlay overlay) {
        Logger.log("WSIMapFragment", "onGeoOverlayUpdateFailed");
    }

    @Override
    public void onDataCompleted() {
        Logger.log("WSIMapFragment", "onDataCompleted");
    }

    @Override
    public void onGeoOverlayUpdated(WSIMapGeoOverlay overlay) {
        Logger.log("WSIMapFragment", "onGeoOverlayUpdated");
    }

    @Override
    public void onTimeChanged(String localTimeZoneName, long utcDateInSeconds) {
        Logger.log("WSIMapFragment", "onTimeChanged");
    }

    @Override
    public void onActveRasterLayerLoopTimesChanged(WSIRasterLayerLoopTimes loopTimes) {
        Logger.log("WSIMapFragment", "onActveRasterLayerLoopTimesChanged");
    }

    @Override
    public void onDataStartLoading() {
        Logger.log("WSIMapFragment", "onDataStartLoading");
    }

    @Override
    public void onDataFailed(String error) {
        Logger.log("WSIMapFragment", "onDataFailed");
    }

    @Override
    public void onActiveRasterLayerChanged(WSIMapRasterLayer layer) {
        Logger.log("WSIMapFragment", "onActiveRasterLayerChanged");
    }

    @Override
    public void onMapReady(WSIMapView wsiMapView) {
        Logger.log("WSIMapFragment", "WSI Map Ready");
        // Setup runs only when the map is ready and isAuthorized reports true. Otherwise the
        // method returns, and nothing here retries.
        if (wsiMapView != null) {
            if (!wsiMapView.isReady()) {
                return;
            }

            if (!WSIMapView.isAuthorized()) {
                return;
            }

            final Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    MapFragment.runSetup(MapFragment.this);
                }
            };

            // runOnUiThread runs the setup at once when already on the UI thread and posts it
            // otherwise. When no activity is attached, setup is skipped.
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
        }

    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Static bridge so the anonymous Runnable can reach the private setUpMap.
     */
    public static final void runSetup(MapFragment fragment) {
        fragment.setUpMap();
    }
}
