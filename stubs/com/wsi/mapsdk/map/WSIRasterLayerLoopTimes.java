// Stand-in for the WSI map SDK's WSIRasterLayerLoopTimes: the frame times of a looping raster
// layer.
package com.wsi.mapsdk.map;

public final class WSIRasterLayerLoopTimes {
}
