/*
 * Builds and styles the two Mapbox layers that draw one circle marker: a circle layer for the
 * shape and a symbol layer for its label. The OverlayStyler methods cast the generic overlay to
 * CircleMarker and forward to createLayers, styleLayers and isVisibleAt. styleLayers relies on the
 * list order that createLayers produces. A renderer-wide opacity scales both the marker's own
 * styles and its visibility test.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.overlay.CircleMarker;
import com.weather.pangea.model.overlay.Overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CircleMarkerRenderer implements OverlayStyler {
  /**
   * A multiplier in the range 0 to 1, applied on top of each marker's own opacities. It starts
   * fully opaque.
   */
  private float opacity = 1;
  private final Context context;
  private final LayerFactory layerFactory;

  @Override
  public boolean isVisible(Overlay overlay, float minOpacity) {
    // Any overlay that is not a CircleMarker fails here with a ClassCastException, and the same
    // holds for the two methods below.
    return isVisibleAt((CircleMarker) overlay, minOpacity);
  }

  @Override
  public List style(Overlay overlay, Style style, String sourceId, Expression expression) {
    return createLayers((CircleMarker) overlay, style, sourceId, expression);
  }

  @Override
  public void updateStyling(Overlay overlay, List layer, Style style) {
    styleLayers((CircleMarker) overlay, layer, style);
  }
  CircleMarkerRenderer(Context context, LayerFactory layerFactory) {
    this.context = Preconditions.checkNotNull(context, "context cannot be null");
    this.layerFactory = Preconditions.checkNotNull(layerFactory, "factory cannot be null");
  }

  /**
   * Layer ids are built from the overlay id, so a marker with id "m1" gets "m1-circle-layer" and
   * "m1-text-layer". Both layers read the given source through the same filter expression. The
   * returned list is unmodifiable and is styled before it is returned.
   */
  public List<Layer> createLayers(CircleMarker overlay, Style style, String sourceId, Expression filter) {
    List<Layer> layers = new ArrayList<Layer>();
    layers.add(layerFactory.createCircleLayer(overlay.getId() + "-circle-layer", sourceId, filter));
    layers.add(layerFactory.createSymbolLayer(overlay.getId() + "-text-layer", sourceId, filter));
    List<Layer> unmodifiable = Collections.unmodifiableList(layers);
    styleLayers(overlay, unmodifiable, style);
    return unmodifiable;
  }

  public void styleLayers(CircleMarker overlay, List<Layer> layers, Style style) {
    // Index 0 must be the circle layer and index 1 the symbol layer, which is the order
    // createLayers builds. A list of any other shape fails on these casts.
    OverlayLayerStyles.categorizeCircleLayer((CircleLayer) layers.get(0), overlay, context, opacity);

    SymbolLayer textLayer = (SymbolLayer) layers.get(1);
    OverlayLayerStyles.styleText(textLayer, overlay.getTextStyle(), context, opacity);
    textLayer.setProperties(
        PropertyFactory.i(overlay.getText()));
  }

  public boolean isVisibleAt(CircleMarker circle, float minOpacity) {
    // Multiplies the fill opacity by the renderer opacity and compares strictly. With fill 0.5 and
    // renderer opacity 0.4 the product is 0.2, which is visible for minOpacity 0.1 but not for
    // 0.2.
    return circle.getFillStyle().getOpacity() * opacity > minOpacity;
  }

  @Override
  public void setOpacity(float opacity) {
    // Only stores the value. Existing layers keep their old opacity until styleLayers runs again.
    Preconditions.checkArgument(opacity >= 0 && opacity <= 1, "opacity %s must be between 0.0 and 1.0", opacity);
    this.opacity = opacity;
  }
}
