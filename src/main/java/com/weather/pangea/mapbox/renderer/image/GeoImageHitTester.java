/*
 * Finds which geo images overlap a screen rectangle on a Mapbox map, either the single topmost one
 * or all of them. Both entry points share intersectsView, which skips images at or below an
 * opacity threshold and projects each image's geographic bounds to screen pixels before testing
 * for rectangle overlap.
 */
package com.weather.pangea.mapbox.renderer.image;

import android.graphics.PointF;
import android.graphics.RectF;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.model.image.GeoImage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class GeoImageHitTester {

  /**
   * Walks a reversed copy, so the last matching image in the collection's order wins: for [a, b,
   * c] where a and c overlap the view, c is returned. Returns null when nothing matches, including
   * for an empty collection.
   */
  static GeoImage findTopmostImage(MapboxMap mapbox, Collection<GeoImage> images, RectF viewPort, float minOpacity) {
    List<GeoImage> reversed = new ArrayList<GeoImage>(images);
    Collections.reverse(reversed);
    for (GeoImage image : reversed) {
      if (intersectsView(mapbox, image, minOpacity, viewPort)) return image;
    }
    return null;
  }

  /**
   * Keeps the input order and returns an empty list when nothing matches.
   */
  static List<GeoImage> findAllImages(MapboxMap mapbox, Iterable<GeoImage> images, RectF viewPort, float minOpacity) {
    List<GeoImage> results = new ArrayList<GeoImage>();
    for (GeoImage image : images) {
      if (intersectsView(mapbox, image, minOpacity, viewPort)) results.add(image);
    }
    return results;
  }

  private static boolean intersectsView(MapboxMap mapbox, GeoImage image, float minOpacity, RectF viewPort) {
    // Opacity must be strictly greater than minOpacity, so an image at exactly 0.5 is never a hit
    // when minOpacity is 0.5.
    if (image.getOpacity() > minOpacity) {
      LatLngBounds bounds = image.getBounds();
      PointF northEast = mapbox.getProjection().toScreenLocation(new com.mapbox.mapboxsdk.geometry.LatLng(bounds.getNorthEast().getLatitude(), bounds.getNorthEast().getLongitude()));
      PointF southWest = mapbox.getProjection().toScreenLocation(new com.mapbox.mapboxsdk.geometry.LatLng(bounds.getSouthWest().getLatitude(), bounds.getSouthWest().getLongitude()));

      // Screen y grows downward, so the north-east corner gives the top edge and the south-west
      // corner gives the bottom. Left and right come from the south-west and north-east x values.
      RectF geoImageBounds = new RectF(southWest.x, northEast.y, northEast.x, southWest.y);
      if (RectF.intersects(viewPort, geoImageBounds)) return true;
    }
    return false;
  }

}
