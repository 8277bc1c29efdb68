/*
 * Keeps the list of overlays shown by one GeoJSON overlay source and forwards lifecycle and
 * refresh calls to that source. Subclasses decide how overlays become features, through
 * attachOverlays and applyOverlays. The base class keeps the list, removes features through the
 * overlay-to-feature map, and asks the source to refresh after each change.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;
import com.weather.pangea.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base class for low-level overlay rendering implementations.
 */
abstract class OverlayRendererBase {
  protected final List<Overlay> overlays = new ArrayList<>();
  /**
   * Weak keys let an entry drop once its overlay is no longer referenced elsewhere. Here the map
   * is only read, and it is emptied on detach.
   */
  protected final Map<Overlay, Feature> featureByOverlay = new WeakHashMap<>();
  /**
   * Manages the features of the overlays.
   */
  protected GeoJsonOverlaySource delegate;

  OverlayRendererBase(GeoJsonOverlaySource delegate) {
    this.delegate = delegate;
  }

  String getSourceId() {
    return delegate.getSourceId();
  }

  void attach(MapboxMap map, Style style) {
    delegate.attach(map, style);
  }

  void detach() {
    delegate.detach();
    featureByOverlay.clear();
  }

  void removeSource(Style style) {
    delegate.removeSource(style);
  }

  List<Overlay> getOverlays() {
    return Collections.unmodifiableList(overlays);
  }

  boolean replaceOverlays(Collection<? extends Overlay> overlays) {
    // Does nothing when the incoming collection holds the same overlays as the current list.
    // Otherwise the features are cleared before the list is swapped, so old features do not remain
    // beside the new ones.
    boolean replaced = !CollectionUtils.containsSame(overlays, this.overlays);
    if (replaced) {
      delegate.clearFeatures();
      this.overlays.clear();
      this.overlays.addAll(overlays);

      attachOverlays(overlays);
      delegate.refresh();
    }
    return replaced;
  }

  void addOverlays(Collection<? extends Overlay> overlays) {
    // Does not check for duplicates, so an overlay added twice appears twice in the list.
    attachOverlays(overlays);
    this.overlays.addAll(overlays);
    delegate.refresh();
  }

  void removeOverlays(Collection<? extends Overlay> overlays) {
    // removeAll drops every equal entry from the list, including an OverlayGroup itself.
    // removeFeatures, by contrast, descends into groups to reach the features of their children.
    this.overlays.removeAll(overlays);
    removeFeatures(overlays);
    delegate.refresh();
  }

  /**
   * Empties both the overlay list and all features, leaving the source with nothing to show.
   */
  void refresh() {
    overlays.clear();
    delegate.clearFeatures();
    delegate.refresh();
  }

  void refreshIfChanged() {
    delegate.refreshIfChanged();
  }

  boolean refreshOverlays() {
    // Refreshes the source only when the subclass reports that applying the current overlays
    // changed something.
    boolean updated = applyOverlays(overlays);

    if (updated) {
      delegate.refresh();
    }

    return updated;
  }


  private void removeFeatures(Iterable<? extends Overlay> overlays) {
    for (Overlay o : overlays) {
      if (o instanceof OverlayGroup) {
        removeFeatures(((OverlayGroup) o).getOverlays());
      }
      else {
        // Overlays with no mapped feature, such as ones never attached or already collected, are
        // skipped.
        Feature feature = featureByOverlay.get(o);
        if (feature != null) {
          delegate.removeFeature(feature);
        }
      }
    }
  }

  protected abstract boolean applyOverlays(Iterable<? extends Overlay> overlays);

  protected abstract void attachOverlays(Iterable<? extends Overlay> overlays);
}
