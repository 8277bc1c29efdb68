/*
 * Converts overlay models into GeoJSON features that carry everything the rendering layers filter
 * on. Each feature gets geometry chosen by the overlay's runtime type, the overlay id as both the
 * feature id and a property, and the zoom range. It also gets string ids for its style objects,
 * derived from object identity, so features share an id exactly when they share the same style
 * instance. Coordinates are written longitude first, as GeoJSON requires.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.weather.pangea.geom.LatLng;
import com.weather.pangea.geom.Polyline;
import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.Marker;
import com.weather.pangea.model.overlay.MultiMarker;
import com.weather.pangea.model.overlay.MultiPolygonPath;
import com.weather.pangea.model.overlay.MultiPolylinePath;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.Path;
import com.weather.pangea.model.overlay.PolygonPath;
import com.weather.pangea.model.overlay.PolylinePath;

import java.util.ArrayList;
import java.util.List;

final class GeoJsonGenerator {

    /**
     * Geometry and base properties come first, then the style ids are added to the same feature.
     */
    static com.mapbox.geojson.Feature toFeature(Overlay overlay) {
        Feature feature = createFeature(overlay);
        addStyleIds(overlay, feature);
        return feature;
    }

    static FeatureCollection toFeatureCollection(List<com.mapbox.geojson.Feature> features) {
        return FeatureCollection.fromFeatures(features);
    }

    /**
     * minZoom and maxZoom are read back by GeoJsonOverlaySource when it filters by zoom, so every
     * feature it handles needs them.
     */
    static Feature createFeature(Overlay overlay) {
        Feature feature = Feature.fromGeometry(toGeometry(overlay),
                new JsonObject(), overlay.getId());
        feature.addStringProperty("overlayId", overlay.getId());
        feature.addNumberProperty("minZoom", overlay.getMinimumZoom());
        feature.addNumberProperty("maxZoom", overlay.getMaximumZoom());
        return feature;
    }

    /**
     * Paths get fill and stroke ids. Markers get a text id, the text itself, and an icon id when
     * they are icon markers. Any other overlay gets no style properties.
     */
    private static void addStyleIds(Overlay overlay, Feature feature) {
        if (overlay instanceof Path) {
            Path path = (Path) overlay;
            feature.addStringProperty("fillId",
                    String.valueOf(System.identityHashCode(path.getFillStyle())));
            feature.addStringProperty("strokeId",
                    String.valueOf(System.identityHashCode(path.getStrokeStyle())));
        } else if (overlay instanceof Marker) {
            Marker textMarker = (Marker) overlay;
            feature.addStringProperty("textId",
                    String.valueOf(System.identityHashCode(textMarker.getTextStyle())));
            feature.addStringProperty("text", textMarker.getText());
            addIconId(textMarker, feature);
        }
    }

    private static void addIconId(Marker marker, Feature feature) {
        if (marker instanceof IconMarker) {
            IconMarker iconMarker = (IconMarker) marker;
            // icon is also an object - so identityHashCode helps to uniquely identify property value
            feature.addStringProperty("iconId",
                    String.valueOf(System.identityHashCode(iconMarker.getIcon())));
        }
    }

    /**
     * Types are tested in this order, so an overlay matching more than one type takes the first
     * branch. Unknown types are logged and fall back to a point at the overlay's geo center rather
     * than failing.
     */
    private static Geometry toGeometry(Overlay overlay) {
        if (overlay instanceof MultiMarker) {
            return toMultiPointGeometry(overlay.getGeoPoints());
        } else if (overlay instanceof Marker) {
            return toPointGeometry(((Marker) overlay).getGeoPoint());
        } else if (overlay instanceof PolygonPath) {
            return toPolygonGeometry(((PolygonPath) overlay).getPolygon());
        } else if (overlay instanceof PolylinePath) {
            return toLineGeometry(overlay.getGeoPoints());
        } else if (overlay instanceof MultiPolygonPath) {
            return toMultiPolygonGeometry(((MultiPolygonPath) overlay).getPolygons());
        } else if (overlay instanceof MultiPolylinePath) {
            return toMultiLineGeometry(((MultiPolylinePath) overlay).getPolylines());
        }

        LogUtil.w("GeoJsonGenerator", "Could not recognize Overlay instance %1$s. Return default.", overlay);
        return toPointGeometry(overlay.getGeoCenter());
    }


    private static Geometry toPointGeometry(LatLng point) {
        return toPoint(point);
    }

    private static Geometry toMultiPointGeometry(Iterable<LatLng> shape) {
        return MultiPoint.fromLngLats(toPoints(shape));
    }

    private static Geometry toLineGeometry(Iterable<LatLng> shape) {
        return LineString.fromLngLats(toPoints(shape));
    }

    private static Geometry toMultiLineGeometry(Iterable<Polyline> shape) {
        return MultiLineString.fromLngLats(toLineRings(shape));
    }

    /**
     * Each polyline of the polygon becomes one ring. GeoJSON treats the first ring as the exterior
     * and the rest as holes, so the order returned by getPolylines matters.
     */
    private static Geometry toPolygonGeometry(com.weather.pangea.geom.Polygon shape) {
        Iterable<Polyline> shell = shape.getPolylines();
        return com.mapbox.geojson.Polygon.fromLngLats(toLineRings(shell));
    }

    private static Geometry toMultiPolygonGeometry(Iterable<com.weather.pangea.geom.Polygon> shape) {
        return MultiPolygon.fromLngLats(toPolygonRings(shape));
    }

    private static Point toPoint(LatLng target) {
        // Uses the adjusted longitude rather than the raw value, with longitude first and latitude
        // second.
        return Point.fromLngLat(target.getAdjustedLongitude(), target.getLatitude());
    }

    private static List<Point> toPoints(Iterable<LatLng> targets) {
        List<Point> points = new ArrayList<>();
        for (LatLng target : targets) {
            Point point = toPoint(target);
            points.add(point);
        }
        return points;
    }

    /**
     * Produces one list of rings per polygon, matching the nesting that MultiPolygon.fromLngLats
     * expects.
     */
    private static List<List<List<Point>>> toPolygonRings(Iterable<com.weather.pangea.geom.Polygon> targets) {
        List<List<List<Point>>> polygonRings = new ArrayList<>();
        for (com.weather.pangea.geom.Polygon polygon : targets) {
            Iterable<Polyline> shell = polygon.getPolylines();
            polygonRings.add(toLineRings(shell));
        }
        return polygonRings;
    }

    private static List<List<Point>> toLineRings(Iterable<Polyline> shell) {
        List<List<Point>> lineRings = new ArrayList<>();
        for (Polyline line : shell) {
            List<Point> lineRing = toPoints(line.getPoints());
            lineRings.add(lineRing);
        }
        return lineRings;
    }

}
