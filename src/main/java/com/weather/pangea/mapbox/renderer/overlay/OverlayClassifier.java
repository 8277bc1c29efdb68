/*
 * Sorts overlays into five slots: polygon path, polyline path, icon marker, circle marker and text
 * marker. Each slot keeps the latest overlay seen of its kind, so the getters give one sample per
 * kind. Groups are searched recursively, so nested overlays count too. A slot that never matched
 * stays null.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.overlay.CircleMarker;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.Marker;
import com.weather.pangea.model.overlay.MultiPolygonPath;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.OverlayGroup;
import com.weather.pangea.model.overlay.Path;
import com.weather.pangea.model.overlay.PolygonPath;
import com.weather.pangea.model.overlay.PolylinePath;

/**
 * Groups together {@link Overlay} instances by whether they represent specific characteristics.
 */
class OverlayClassifier {
  
  void register(Overlay overlay) {
    Preconditions.checkNotNull(overlay, "overlay cannot be null");
    // Polygons and multi-polygons share one slot, and a later registration replaces an earlier
    // one.
    if (overlay instanceof PolygonPath || overlay instanceof MultiPolygonPath) {
      polygonPath = (Path)overlay;
    } else if (overlay instanceof PolylinePath) {
      polylinePath = (Path)overlay;
    } else if (overlay instanceof Marker) {
      if (overlay instanceof IconMarker) {
        iconMarker = (IconMarker)overlay;
      } else if (overlay instanceof CircleMarker) {
        circleMarker = (CircleMarker)overlay;
      }
      // Any marker with non-empty text also fills the text slot, so one marker can land in two
      // slots.
      Marker marker = (Marker) overlay;
      if (!marker.getText().isEmpty()) {
        textMarker = marker;
      }
    } else if (overlay instanceof OverlayGroup) {
      // Overlays that match no branch are ignored.
      registerAll(((OverlayGroup)overlay).getOverlays());
    }
  }
  
  void registerAll(Iterable<? extends Overlay> overlays) {
    for (Overlay overlay : overlays) {
      register(overlay);
    }
  }
  
  Path getPolygonPath() {
    return polygonPath;
  }
  
  Path getPolylinePath() {
    return polylinePath;
  }
  
  IconMarker getIconMarker() {
    return iconMarker;
  }
  
  CircleMarker getCircleMarker() {
    return circleMarker;
  }
  
  Marker getTextMarker() {
    return textMarker;
  }
  
  private Path polygonPath;
  private Path polylinePath;
  private IconMarker iconMarker;
  private CircleMarker circleMarker;
  private Marker textMarker;
}
