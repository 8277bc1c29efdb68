// Stand-in for the WSI map SDK's WSIMapType: the base map style.
package com.wsi.mapsdk.map;

public enum WSIMapType {
    LIGHT,
    DARK
}
