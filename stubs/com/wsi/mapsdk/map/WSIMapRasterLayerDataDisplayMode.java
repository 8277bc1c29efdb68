// Stand-in for the WSI map SDK's WSIMapRasterLayerDataDisplayMode: how a raster layer's data is
// drawn.
package com.wsi.mapsdk.map;

public enum WSIMapRasterLayerDataDisplayMode {
    STATIC,
    LOOPING
}
