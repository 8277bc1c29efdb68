// Stand-in for the WSI map SDK's basic callout view: one line of text per callout.
package com.wsi.mapcalloutsbasic;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.wsi.mapsdk.map.WSIMapCalloutInfoList;
import com.wsi.mapsdk.map.WSIMapView;

import java.util.TimeZone;

public class WSIMapGeoCalloutView extends LinearLayout {
    public WSIMapGeoCalloutView(WSIMapView mapView, WSIMapCalloutInfoList calloutInfoList, TimeZone timeZone) {
        super(mapView.getContext());
        setOrientation(VERTICAL);
        for (String text : calloutInfoList) {
            TextView line = new TextView(getContext());
            line.setText(text);
            addView(line);
        }
    }
}
