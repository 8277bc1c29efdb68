package com.weather.pangea.mapbox.renderer.overlay;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.weather.pangea.model.overlay.Overlay;

import java.util.List;

/**
 * Strategy interface for applying styling to Mapbox Layers so that they represent Overlay instances
 * in a map.
 */
interface OverlayStyler<OverlayT extends Overlay> {
  /**
   * Creates layers for a new overlay; the returned list is the one later handed to updateStyling.
   */
  List<Layer> style(OverlayT overlay, Style mapboxStyle, String beforeLayerId, Expression overlayFilter);
  void updateStyling(OverlayT overlay, List<Layer> layers, Style mapboxStyle);
  void setOpacity(float opacity);
  /**
   * PathOverlayStyler treats the float as a minimum that the overlay's own opacity must exceed.
   */
  boolean isVisible(OverlayT overlay, float opacity);
}
