// Stand-in for the WSI map SDK's WSIMapViewDelegate: the map view's callout callbacks.
package com.wsi.mapsdk.map;

import android.view.View;

public interface WSIMapViewDelegate {
    View onOpenGeoCalloutView(WSIMapView mapView, WSIMapCalloutInfoList calloutInfoList, Object tag);

    void onDismissGeoCalloutView(View view, Object tag);
}
