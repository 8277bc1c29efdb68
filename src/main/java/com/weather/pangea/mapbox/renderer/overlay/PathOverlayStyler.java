/*
 * Styles each path overlay as a single Mapbox line layer. style creates the layer through the
 * LayerFactory under a fresh random ID, then reuses updateStyling to apply the stroke style. The
 * global opacity from setOpacity is multiplied into the stroke opacity on each styling pass.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.model.overlay.Path;
import com.weather.pangea.model.overlay.StrokeStyle;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Styles {@link Path} overlays into a Mapbox map.
 */
class PathOverlayStyler implements OverlayStyler<Path> {
  
  PathOverlayStyler(SymbolCache symbolCache, Context context, LayerFactory factory) {
    this.symbolCache = Preconditions.checkNotNull(symbolCache, "symbolCache cannot be null");
    this.context = Preconditions.checkNotNull(context, "context cannot be null");
    layerFactory = Preconditions.checkNotNull(factory, "factory cannot be null");
  }
  

  @Override
  public List<Layer> style(Path overlay, Style mapboxStyle, String beforeLayerId, Expression overlayFilter) {
    // A random UUID gives each path its own layer ID, so repeated calls never collide.
    String layerId = UUID.randomUUID().toString();

    List<Layer> layers = Collections.singletonList(layerFactory.createLayer(layerId, beforeLayerId, overlayFilter));
    
    updateStyling(overlay, layers, mapboxStyle);
    
    return layers;
  }

  @Override
  public void updateStyling(Path overlay, List<Layer> layers, Style mapboxStyle) {
    // Relies on the list built by style, whose only element is the line layer.
    LineLayer layer = (LineLayer)layers.get(0);
    
    StrokeStyle stroke = overlay.getStrokeStyle();
    OverlayLayerStyles.styleLine(layer, stroke, mapboxStyle, symbolCache, context, opacity);
  }

  @Override
  public boolean isVisible(Path overlay, float minimumOpacity) {
    StrokeStyle strokeStyle = overlay.getStrokeStyle();
    // The check is strictly greater, so a stroke opacity of 0.5 against 0.5 counts as not visible.
    // The stored global opacity plays no part here.
    return strokeStyle.getOpacity() > minimumOpacity;
  }

  @Override
  public void setOpacity(float newOpacity) {
    Preconditions.checkArgument(newOpacity >= 0.0 && newOpacity <= 1.0,
        "opacity %s must be between 0.0 and 1.0", newOpacity);
    // Existing layers keep their old opacity until updateStyling runs on them again.
    opacity = newOpacity;
  }
  
  private float opacity = 1.0f;
  
  private final LayerFactory layerFactory;
  private final SymbolCache symbolCache;
  private final Context context;
}
