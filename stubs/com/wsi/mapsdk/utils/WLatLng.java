// Stand-in for the WSI map SDK's WLatLng: a latitude and longitude in degrees.
package com.wsi.mapsdk.utils;

public final class WLatLng {
    final double latitude;
    final double longitude;

    public WLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
