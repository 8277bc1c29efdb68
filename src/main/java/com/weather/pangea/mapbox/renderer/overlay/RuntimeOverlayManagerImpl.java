/*
 * Coordinates runtime overlays across three parts: a GeoJSON renderer that holds the overlays and
 * their features, an OverlayLayers set that reads from that renderer's source, and a shared symbol
 * cache. Every overlay change goes to the renderer first. Layer-wide styling is then derived from
 * a classification of the affected overlays, but only while a style is attached. setStyle drives
 * the lifecycle: passing null detaches and recreates the layers, while a non-null style attaches
 * the renderer with a new feature encoder and restyles.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.LayerGroup;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.model.overlay.Overlay;

import java.util.Collection;
import java.util.Iterator;

/**
 * Default implementation of {@link com.weather.pangea.mapbox.renderer.overlay.RuntimeOverlayManager}.
 */
class RuntimeOverlayManagerImpl implements RuntimeOverlayManager {
  private final Context context;
  private final SymbolCache symbolCache;
  private final GeoJsonOverlayRenderer overlaySource;
  private final OverlayLayers layers;
  /**
   * Stays null until setStyle supplies a style. While it is null, styling is skipped and destroy
   * does nothing.
   */
  private Style style;

  RuntimeOverlayManagerImpl(Context context, OverlayStyleOrder overlayStyleOrder) {
    this(Preconditions.checkNotNull(context, "context cannot be null"),
         overlayStyleOrder,
         new SymbolCache(),
         new GeoJsonOverlayRenderer());
  }

  private RuntimeOverlayManagerImpl(Context context,
                                    OverlayStyleOrder overlayStyleOrder,
                                    SymbolCache symbolCache,
                                    GeoJsonOverlayRenderer overlaySource) {
    // The layers are built with the renderer's source id, so they read the features that renderer
    // publishes.
    this(context, symbolCache, overlaySource, new OverlayLayers(overlaySource.getSourceId(), overlayStyleOrder));
  }

  RuntimeOverlayManagerImpl(Context context,
                            SymbolCache symbolCache,
                            GeoJsonOverlayRenderer overlaySource,
                            OverlayLayers overlayLayers) {
    this.context = context;
    this.symbolCache = symbolCache;
    this.overlaySource = overlaySource;
    this.layers = overlayLayers;
  }

  @Override
  public void addOverlays(Collection<? extends Overlay> overlays) {
    overlaySource.addOverlays(overlays);
    // Classifies only the overlays in this batch, so layer-wide styling is updated only for the
    // kinds the batch contains.
    renderOverlays(overlays);
  }

  @Override
  public void removeOverlays(Collection<? extends Overlay> overlays) {
    // Removal does not restyle the layers; their layer-wide values stay as earlier batches set
    // them.
    overlaySource.removeOverlays(overlays);
  }

  @Override
  public void replaceOverlays(Collection<? extends Overlay> overlays) {
    // The layers are restyled only when the renderer reports that the overlays actually changed.
    if (overlaySource.replaceOverlays(overlays)) {
      renderOverlays(overlays);
    }
  }

  @Override
  public void clearOverlays() {
    // The renderer's refresh empties both the overlay list and the features.
    overlaySource.refresh();
  }

  @Override
  public void refreshOverlays() {
    if (overlaySource.refreshOverlays()) {
      renderOverlays(overlaySource.getOverlays());
    }
  }

  @Override
  public void destroy() {
    if (style != null) {
      symbolCache.destroy();
      overlaySource.removeSource(style);
    }
  }

  @Override
  public LayerGroup getLayerGroup() {
    return layers.getLayerGroup();
  }

  @Override
  public void setStyle(Style style, MapboxMap mapbox) {
    this.style = style;
    // A null style detaches the renderer, which empties its feature map, resets the symbol cache
    // and recreates every layer. Layer-wide styling is lost until a style is attached again.
    if (style == null) {
      overlaySource.detach();
      symbolCache.reset();
      layers.rebuild();
    } else {
      // A new encoder is built for each style, bound to that style and to the shared symbol cache.
      // After attaching, the existing overlays are restyled against the new style.
      OverlayFeatureEncoder featureEncoder = new OverlayFeatureEncoder(symbolCache, style, context);
      overlaySource.attach(mapbox, style);
      overlaySource.setGeoJsonGenerator(featureEncoder);
      renderOverlays(overlaySource.getOverlays());
    }
  }

  @Override
  public void refreshIfChanged() {
    overlaySource.refreshIfChanged();
  }

  @Override
  public Iterator<OverlaySearchUnit> searchOverlays(float opacity, boolean includeHiddenOverlays) {
    // Both searches read the current layers and the renderer's current overlay list.
    return DataDrivenSearchableOverlayIterator.create(layers, overlaySource.getOverlays(), opacity, includeHiddenOverlays);
  }

  @Override
  public Iterator<OverlaySearchUnit> searchOverlaysReversed(float opacity, boolean includeHiddenOverlays) {
    return DataDrivenSearchableOverlayIterator.createReversed(layers, overlaySource.getOverlays(), opacity, includeHiddenOverlays);
  }

  /**
   * Does nothing before a style is attached. Otherwise it builds a new classification of the given
   * overlays and lets OverlayLayers apply one representative of each kind.
   */
  private void renderOverlays(Iterable<? extends Overlay> o) {
    if(style != null) {
      OverlayClassifier classification = new OverlayClassifier();
      classification.registerAll(o);

      layers.applyStyle(classification, style, symbolCache, context);
    }
  }

  @Override
  public void setOpacity(float opacity) {
    Preconditions.checkArgument(opacity >= 0 && opacity <= 1, "opacity %s must be between 0.0 and 1.0", opacity);
    // The value is passed only to the renderer; the layers are not restyled here.
    overlaySource.setOpacity(opacity);
  }
}
