package com.weather.pangea.mapbox.camera;

import com.weather.pangea.map.camera.CameraPosition;
import com.weather.pangea.map.camera.CameraPositionBuilder;
import com.weather.pangea.mapbox.LatLngConverter;

/**
 * Handles conversion to and from Mapbox and Pangea CameraPosition objects.
 */
final class CameraPositions {

  /**
   * Converts a Mapbox CameraPosition to a Pangea CameraPosition
   *
   * @param position Mapbox CameraPosition
   * @return Pangea CameraPosition
   */
  static CameraPosition toPangeaCameraPosition(com.mapbox.mapboxsdk.camera.CameraPosition position) {
    // Pangea zoom is 1 greater than mapbox
    double zoom = position.zoom + 1;
    // Mapbox zoom is shifted up by one, so a Mapbox zoom of 3 becomes a Pangea zoom of 4.
    return new CameraPositionBuilder()
        .setZoom(zoom)
        .setTarget(LatLngConverter.convertToPangea(position.target))
        .build();
  }

  /**
   * Converts a Pangea CameraPosition to a Mapbox CameraPosition
   *
   * @param position Pangea CameraPosition
   * @return Mapbox CameraPosition
   */
  static com.mapbox.mapboxsdk.camera.CameraPosition toMapboxCameraPosition(CameraPosition position) {
    // Pangea zoom is 1 greater than mapbox, mapbox zoom never goes below 0
    double zoom = Math.max(0, position.getZoom() - 1);
    // Pangea zooms below 1 all map to Mapbox zoom 0, so 0.5 becomes 0 and returns as 1 when
    // converted back.
    return new com.mapbox.mapboxsdk.camera.CameraPosition
        .Builder()
        .target(LatLngConverter.convertToMapbox(position.getTarget()))
        .zoom(zoom)
        .build();
  }
}
