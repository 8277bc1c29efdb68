// Stand-in for the weather map SDK's CameraPosition: where the map camera looks (centre and zoom).
package com.weather.pangea.map.camera;

public final class CameraPosition {
    private final double latitude;
    private final double longitude;
    private final double zoom;

    public CameraPosition(double latitude, double longitude, double zoom) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }
}
