// Stand-in for the WSI map SDK's WSIMapRasterLayer: a named raster product (radar, temperature...)
// and the name of its legend drawable.
package com.wsi.mapsdk.map;

import java.util.Locale;

public final class WSIMapRasterLayer {
    private final String name;

    WSIMapRasterLayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The legend drawable's name: "legends" and the layer name in lower case. */
    public String getLegendName(WSIMapRasterLayerTimeDisplayMode timeDisplayMode, boolean basic) {
        return "legends" + name.toLowerCase(Locale.US);
    }
}
