// Stand-in for the WSI map SDK's WSIMapRasterLayerTimeDisplayMode: which times a raster layer
// shows.
package com.wsi.mapsdk.map;

public enum WSIMapRasterLayerTimeDisplayMode {
    PAST,
    FUTURE
}
