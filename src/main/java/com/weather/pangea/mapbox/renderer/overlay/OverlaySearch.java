/*
 * Runs a screen-rectangle hit test by handing it to OverlaySearchUnit instances in iterator order.
 * It either stops at the first hit or gathers every hit into one list. A null map gives no result
 * without advancing the iterator.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import android.graphics.RectF;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.weather.pangea.model.overlay.Overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class for searching for Overlays in a Mapbox map.
 */
final class OverlaySearch {
  static Overlay findFirstOverlay(RectF screenSearchAreaPixels, MapboxMap map, Iterator<OverlaySearchUnit> searchUnits) {
    if (map == null) {
      return null;
    }
    
    // Units after the first hit are never queried.
    while (searchUnits.hasNext()) {
      OverlaySearchUnit searchUnit = searchUnits.next();
      Overlay overlay = searchUnit.findOverlay(map, screenSearchAreaPixels);
      if (overlay != null) {
        return overlay;
      }
    }
    
    return null;
  }

  static List<Overlay> findAllOverlays(RectF screenSearchAreaPixels, MapboxMap map, Iterator<OverlaySearchUnit> searchUnits) {
    if (map == null) {
      // A null map gives an immutable empty list, whereas a searched map always gives a new
      // mutable ArrayList.
      return Collections.emptyList();
    }
    
    List<Overlay> result = new ArrayList<>();
    while (searchUnits.hasNext()) {
      OverlaySearchUnit searchUnit = searchUnits.next();
      
      // Every unit receives the same list to add its matches to.
      searchUnit.findOverlays(map, screenSearchAreaPixels, result);
    }
    
    return result;
  }
}
