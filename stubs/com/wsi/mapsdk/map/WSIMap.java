// Stand-in for the WSI map SDK's WSIMap. Nothing is drawn: it offers the SDK's raster layers and
// overlay groups by name, keeps the map type, camera, active raster layer and attribution
// placement it is given, and tells its delegate when the active layer or an overlay changes.
package com.wsi.mapsdk.map;

import com.weather.pangea.map.camera.CameraPosition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WSIMap {
    private final List<WSIMapRasterLayer> rasterLayers = new ArrayList<>();
    private final Map<String, List<WSIMapGeoOverlay>> geoOverlaysGroups = new LinkedHashMap<>();
    private WSIMapDelegate delegate;
    private WSIMapType mapType;
    private CameraPosition cameraPosition;
    private WSIMapRasterLayer activeRasterLayer;
    private int[] attributionGravityMargins;

    WSIMap() {
        for (String name : new String[] {"Radar", "Temperature", "WindSpeed", "RoadWeather"}) {
            rasterLayers.add(new WSIMapRasterLayer(name));
        }
        geoOverlaysGroups.put("Traffic", Arrays.asList(new WSIMapGeoOverlay("TrafficFlows"),
                new WSIMapGeoOverlay("TrafficIncidents")));
    }

    public void setAttributionGravityMargins(int gravity, int left, int top, int right, int bottom) {
        attributionGravityMargins = new int[] {gravity, left, top, right, bottom};
    }

    public void setDelegate(WSIMapDelegate delegate) {
        this.delegate = delegate;
    }

    public void setMapType(WSIMapType mapType) {
        this.mapType = mapType;
    }

    public void moveCamera(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public List<WSIMapRasterLayer> getAvailableRasterLayers() {
        return Collections.unmodifiableList(rasterLayers);
    }

    public Map<String, List<WSIMapGeoOverlay>> getGeoOverlaysGroups() {
        return Collections.unmodifiableMap(geoOverlaysGroups);
    }

    public void setActiveRasterLayer(WSIMapRasterLayer layer, WSIMapView mapView) {
        activeRasterLayer = layer;
        if (delegate != null) {
            delegate.onActiveRasterLayerChanged(layer);
        }
    }

    public WSIMapRasterLayer getActiveRasterLayer() {
        return activeRasterLayer;
    }

    public WSIMapRasterLayerTimeDisplayMode getActiveRasterLayerTimeDisplayMode() {
        return WSIMapRasterLayerTimeDisplayMode.PAST;
    }

    public void clearRasterLayers() {
        activeRasterLayer = null;
    }

    void onOverlayUpdated(WSIMapGeoOverlay overlay) {
        if (delegate != null) {
            delegate.onGeoOverlayUpdated(overlay);
        }
    }
}
