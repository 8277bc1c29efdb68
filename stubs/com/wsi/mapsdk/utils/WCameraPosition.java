// Stand-in for the WSI map SDK's WCameraPosition: builds camera positions.
package com.wsi.mapsdk.utils;

import com.weather.pangea.map.camera.CameraPosition;

public final class WCameraPosition {
    private WCameraPosition() {
    }

    public static CameraPosition newLatLngZoom(WLatLng latLng, double zoom) {
        return new CameraPosition(latLng.latitude, latLng.longitude, zoom);
    }
}
