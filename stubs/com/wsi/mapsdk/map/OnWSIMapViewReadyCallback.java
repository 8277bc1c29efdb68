// Stand-in for the WSI map SDK's OnWSIMapViewReadyCallback.
package com.wsi.mapsdk.map;

public interface OnWSIMapViewReadyCallback {
    void onMapReady(WSIMapView mapView);
}
