// Stand-in for the WSI map SDK's WSIMapCalloutInfoList: the texts of the callouts for a tapped
// place on the map.
package com.wsi.mapsdk.map;

import java.util.ArrayList;

public class WSIMapCalloutInfoList extends ArrayList<String> {
}
