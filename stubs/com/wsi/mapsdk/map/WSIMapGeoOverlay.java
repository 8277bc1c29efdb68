// Stand-in for the WSI map SDK's WSIMapGeoOverlay: a named overlay (traffic flows, incidents...)
// that is turned on or off on a map view; the map's delegate is told of each change.
package com.wsi.mapsdk.map;

public final class WSIMapGeoOverlay {
    private final String name;
    private boolean turnedOn;

    WSIMapGeoOverlay(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isTurnedOn() {
        return turnedOn;
    }

    public void turnOnOverlay(WSIMapView mapView) {
        setTurnedOn(mapView, true);
    }

    public void turnOffOverlay(WSIMapView mapView) {
        setTurnedOn(mapView, false);
    }

    private void setTurnedOn(WSIMapView mapView, boolean on) {
        if (turnedOn != on) {
            turnedOn = on;
            mapView.getWSIMap().onOverlayUpdated(this);
        }
    }
}
