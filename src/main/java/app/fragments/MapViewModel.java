/*
 * Holds the selected raster layer type, overlay names and map model for MapFragment, and turns
 * them into map state. applyRasterLayer and applyGeoOverlays both write legendName, which
 * MapFragment reads afterwards to pick a legend drawable. The camera position and legend
 * visibility come from the model, with fallbacks when none is set.
 */
package app.fragments;

import androidx.lifecycle.ViewModel;

import com.weather.pangea.map.camera.CameraPosition;
import com.wsi.mapsdk.map.WSIMap;
import com.wsi.mapsdk.map.WSIMapGeoOverlay;
import com.wsi.mapsdk.map.WSIMapRasterLayer;
import com.wsi.mapsdk.map.WSIMapType;
import com.wsi.mapsdk.map.WSIMapView;
import com.wsi.mapsdk.utils.WCameraPosition;
import com.wsi.mapsdk.utils.WLatLng;

import logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.telvanor.news.api.model.WSIMapModel;

public final class MapViewModel extends ViewModel {
    /**
     * "NONE" and the empty list are the defaults until MapFragment copies its arguments in. Zoom
     * stays at 8.0 because nothing here changes it.
     */
    private String layerType = "NONE";
    private double zoomLevel = 8.0;
    /**
     * Written only by the two apply methods and never reset, so a later call that matches nothing
     * keeps the previous name.
     */
    private String legendName;
    private WSIMapModel mapModel;
    private List<String> overlayTypes = (List) new ArrayList();

    public static final MapViewModel.MapViewModelFactory factory;

    public static final class MapViewModelFactory {
        private MapViewModelFactory() {
        }
    }

    public final void setMapModel(WSIMapModel mapModel) {
        this.mapModel = mapModel;
    }

    public final void setLayerType(String layerType) {
        this.layerType = layerType;
    }

    public final void setOverlayTypes(List<String> overlayTypes) {
        this.overlayTypes = overlayTypes;
    }


    public final CameraPosition buildCameraPosition() {
        CameraPosition position = WCameraPosition.newLatLngZoom(new WLatLng(this.currentLatitude(), this.currentLongitude()), this.zoomLevel);
        return position;
    }

    public final WSIMapType mapType() {
        return WSIMapType.LIGHT;
    }

    /**
     * Layers are compared by exact name through Objects.equals, so a null name never matches a
     * non-null type. The first match is activated, and its legend name is taken for the current
     * time display mode.
     */
    public final void applyRasterLayer(List<? extends WSIMapRasterLayer> layers, WSIMapView wsiMapView) {
        Iterator<? extends WSIMapRasterLayer> iterator = layers.iterator();

        while(iterator.hasNext()) {
            WSIMapRasterLayer layer = (WSIMapRasterLayer)iterator.next();
            if (Objects.equals(layer.getName(), this.layerType)) {
                Logger.log("WSIMapViewModel", "Selected Raster Layer: " + layer.getName());

                wsiMapView.getWSIMap().setActiveRasterLayer(layer, wsiMapView);
                WSIMap wsiMap = wsiMapView.getWSIMap();
                this.legendName = layer.getLegendName(wsiMap.getActiveRasterLayerTimeDisplayMode(), true);
                return;
            }
        }

        // No layer matches the selected type.
        wsiMapView.getWSIMap().clearRasterLayers();
    }

    public final void applyGeoOverlays(Map<String, ? extends List<? extends WSIMapGeoOverlay>> overlays, WSIMapView wsiMap) {
        Iterator<? extends List<? extends WSIMapGeoOverlay>> groupIterator = overlays.values().iterator();

        while(groupIterator.hasNext()) {
            List overlayGroup = (List)groupIterator.next();
            Iterator overlayIterator = overlayGroup.iterator();

            while(overlayIterator.hasNext()) {
                WSIMapGeoOverlay overlay = (WSIMapGeoOverlay)overlayIterator.next();
                // contains compares names with equals, so an overlay is on only when its exact
                // name is listed.
                boolean isTurnedOff = !this.overlayTypes.contains(overlay.getName());
                if (!isTurnedOff) {
                    Logger.log("WSIMapViewModel", "Geo Overlay Turned On: " + overlay.getName());
                    // Only TrafficFlows sets a legend here. It replaces any raster legend because
                    // MapFragment applies overlays after layers.
                    if (Objects.equals(overlay.getName(), "TrafficFlows")) {
                        this.legendName = "legendstraffic";
                    }

                    overlay.turnOnOverlay(wsiMap);
                } else {
                    overlay.turnOffOverlay(wsiMap);
                }
            }
        }

    }

    /**
     * Without a model both coordinates are 0.0, so the camera falls back to 0,0.
     */
    private final double currentLatitude() {
        if (this.mapModel != null) {
            WSIMapModel model = this.mapModel;
            return ((WSIMapModel)model).getLat();
        } else {
            return 0.0;
        }
    }

    private final double currentLongitude() {
        if (this.mapModel != null) {
            WSIMapModel model = this.mapModel;
            return ((WSIMapModel)model).getLng();
        } else {
            return 0.0;
        }
    }

    public final String getLegendName() {
        return this.legendName;
    }

    /**
     * Without a model the legend stays hidden.
     */
    public final boolean isLegendVisible() {
        if (this.mapModel != null) {
            WSIMapModel model = this.mapModel;
            return ((WSIMapModel)model).getLegendVisible();
        } else {
            return false;
        }
    }

    static {
        MapViewModel.MapViewModelFactory companion = new MapViewModel.MapViewModelFactory();
        factory = companion;
    }
}
