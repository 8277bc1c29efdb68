/*
 * Keeps Mapbox GeoJSON features in step with a set of overlays. Each leaf overlay is encoded
 * through a settable encoder at the current opacity, and the result is cached per overlay in
 * featureByOverlay. Overlay groups are flattened by recursion, so only leaf overlays ever get
 * features. Until setGeoJsonGenerator supplies an encoder, attaching, applying and regenerating
 * all return without touching the source. onAttached clears the encoder again, so it has to be set
 * after each attach.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import com.mapbox.geojson.Feature;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;

/**
 * Renders {@link Overlay} instances in a map via {@link GeoJsonOverlaySource}.
 */
class GeoJsonOverlayRenderer extends OverlayRendererBase<GeoJsonOverlaySource> {
  
  GeoJsonOverlayRenderer() {
    super(new GeoJsonOverlaySource());
  }

  @Override void onAttached() {
    super.onAttached();
    geoJsonGenerator = null;
  }

  void setGeoJsonGenerator(OverlayFeatureEncoder newGeoJsonGenerator) {
    geoJsonGenerator = Preconditions.checkNotNull(newGeoJsonGenerator, "newGeoJsonGenerator cannot be null");
    // Adds features for every overlay the base class already holds, reusing cached features for
    // overlays that are not dirty, then refreshes the source once so they show.
    attachOverlays(overlays);
    delegate.refresh();
  }
  
  private boolean addDirtyFeatures(OverlayFeatureEncoder geoJsonGenerator, Iterable<? extends Overlay> overlays) {
    boolean result = false;
    // The result is true when any overlay at this level is dirty, whether it is a leaf or a group.
    for (Overlay overlay : overlays) {
      if (overlay.isDirty()) {
        result = true;
        if (overlay instanceof OverlayGroup) {
          addDirtyFeatures(geoJsonGenerator, ((OverlayGroup)overlay).getOverlays());
        } else {
          Feature newFeature = geoJsonGenerator.toFeature(overlay, opacity);
          // put returns the previous feature, or null when the overlay had no entry, and the
          // source swaps that old feature for the new one.
          Feature oldFeature = featureByOverlay.put(overlay, newFeature);
          delegate.replaceFeature(oldFeature, newFeature);
          overlay.clearDirty();
        }
      }
    }
    return result;
  }
  
  @Override protected boolean applyOverlays(Iterable<? extends Overlay> overlays) {
    OverlayFeatureEncoder geoJsonGenerator = this.geoJsonGenerator;
    if (geoJsonGenerator == null) {
      // no generator set yet
      return false;
    }
    
    return addDirtyFeatures(geoJsonGenerator, overlays);
  }
  
  @Override protected void attachOverlays(Iterable<? extends Overlay> overlays) {
    OverlayFeatureEncoder geoJsonGenerator = this.geoJsonGenerator;
    if (geoJsonGenerator == null) {
      // no generator set yet
      return;
    }
    
    for (Overlay overlay : overlays) {
      if (overlay instanceof OverlayGroup) {
        attachOverlays(((OverlayGroup)overlay).getOverlays());
      } else {
        // A dirty overlay always gets a fresh encoding; a clean one reuses its cached feature and
        // is encoded only when nothing is cached yet.
        Feature feature = overlay.isDirty() ? null : featureByOverlay.get(overlay);
        if (feature == null) {
          feature = geoJsonGenerator.toFeature(overlay, opacity);
          featureByOverlay.put(overlay, feature);
        }
        delegate.addFeature(feature);
      }
      // Groups are cleared here too, after all their children have been attached.
      overlay.clearDirty();
    }
  }

  protected void setOpacity(float newOpacity) {
    Preconditions.checkArgument(newOpacity >= 0.0 && newOpacity <= 1.0,
        "opacity %s must be between 0.0 and 1.0", newOpacity);
    // Stored even when no encoder is set, so the next encoding picks it up; both 0.0 and 1.0 are
    // accepted.
    opacity = newOpacity;
    
    // regenerate all features because the generator applies the current opacity
    // to each feature
    removeFeatures(featureByOverlay.keySet());
  }
  
  private void removeFeatures(Iterable<? extends Overlay> overlaysToRemove) {
    OverlayFeatureEncoder geoJsonGenerator = this.geoJsonGenerator;
    if (geoJsonGenerator == null) {
      // no generator set yet
      return;
    }
    
    // Re-encodes each listed overlay with the current opacity, swaps its old feature for the new
    // one in the source, and refreshes only once at the end.
    for (Overlay overlay : overlaysToRemove) {
      Feature newFeature = geoJsonGenerator.toFeature(overlay, opacity);
      Feature oldFeature = featureByOverlay.put(overlay, newFeature);
      
      delegate.replaceFeature(oldFeature, newFeature);
    }
    delegate.refresh();
  }

  private float opacity = 1.0f;
  private OverlayFeatureEncoder geoJsonGenerator;
}
