/*
 * Owns the nine Mapbox layers that draw every overlay from a single GeoJSON source. Each layer
 * value is an expression over feature properties, so per-overlay values come from the data rather
 * than from one layer per overlay. Layers are split by the overlayType property and, for lines and
 * polygons, by whether a pattern property is present. rebuildGroup places the layers into a
 * LayerGroup in the order that OverlayStyleOrder gives, and it reruns whenever that order changes.
 * rebuild swaps in new layer objects, and applyStyle sets layer-wide values taken from one
 * representative overlay of each kind.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import static com.mapbox.mapboxsdk.style.expressions.Expression.all;
import static com.mapbox.mapboxsdk.style.expressions.Expression.eq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.has;
import static com.mapbox.mapboxsdk.style.expressions.Expression.not;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.LayerGroup;
import com.weather.pangea.mapbox.LayerGroupItem;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.model.overlay.CircleMarker;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.Marker;
import com.weather.pangea.model.overlay.Path;

/**
 * Encapsulates the Mapbox Layers used to render overlays.
 */
class OverlayLayers {
  /**
   * Stays the same object for the whole lifetime of this instance. Rebuilds only empty and refill
   * it, so callers holding the group always see the current layers.
   */
  private final LayerGroup layerGroup = new LayerGroup();
  private final LayerFactory layerFactory;
  private final String sourceId;
  private final OverlayStyleOrder styleOrder;

  /**
   * Each rebuild replaces these fields. A layer fetched through a getter before a rebuild is no
   * longer part of the group afterward.
   */
  private LineLayer polylinePatternLayer;
  private LineLayer polylineLayer;
  private LineLayer polygonPatternStrokeLayer;
  private LineLayer polygonStrokeLayer;
  private FillLayer polygonPatternFillLayer;
  private FillLayer polygonFillLayer;
  private CircleLayer circleLayer;
  private SymbolLayer iconLayer;
  private SymbolLayer textLayer;

  /**
   * Constructor
   *
   * @param sourceId source Id
   * @param overlayStyleOrder order in which overlay types are styled.
   */
  OverlayLayers(String sourceId, OverlayStyleOrder overlayStyleOrder) {
    // Only this constructor checks its arguments for null; the three-argument constructor does
    // not.
    this(Preconditions.checkNotNull(sourceId, "sourceId cannot be null"),
         Preconditions.checkNotNull(overlayStyleOrder, "overlayStyleOrder cannot be null"),
         new LayerFactory());
  }

  OverlayLayers(String sourceId, OverlayStyleOrder styleOrder, LayerFactory layerFactory) {
    this.layerFactory = layerFactory;
    this.sourceId = sourceId;
    this.styleOrder = styleOrder;

    // The layers must exist before rebuildGroup runs, because it adds each field to the group. In
    // the reverse order the group would be filled with nulls.
    createLayers();
    rebuildGroup();

    // The listener reorders the existing layer objects without recreating them, so values set by
    // applyStyle survive a reorder.
    styleOrder.setChangeListener(this::rebuildGroup);
  }

  LayerGroup getLayerGroup() {
    return layerGroup;
  }

  /**
   * The classifier supplies one overlay of each kind, or null when there is none of that kind, and
   * in that case the layer is left unchanged. Stroke details go only to the plain polyline and
   * polygon stroke layers. The pattern layers and the fill layers are not touched here. Circle
   * offset, icon layout and text fonts also come from a single representative, so all overlays of
   * one kind share these values.
   */
  void applyStyle(OverlayClassifier classifier, Style style, SymbolCache cache, Context context) {
    Path polylineStyle = classifier.getPolylinePath();
    if (polylineStyle != null) {
      OverlayLayerStyles.styleStrokeDetails(polylineLayer, polylineStyle.getStrokeStyle(), style, cache);
    }

    Path polygonStyle = classifier.getPolygonPath();
    if(polygonStyle != null) {
      OverlayLayerStyles.styleStrokeDetails(polygonStrokeLayer, polygonStyle.getStrokeStyle(), style, cache);
    }

    CircleMarker circle = classifier.getCircleMarker();
    if (circle != null) {
      OverlayLayerStyles.styleCircleOffset(circleLayer, circle, context);
    }

    IconMarker icon = classifier.getIconMarker();
    if(icon != null) {
      OverlayLayerStyles.styleIconMarkerLayout(iconLayer, icon, context);
    }

    Marker text = classifier.getTextMarker();
    if(text != null) {
      OverlayLayerStyles.styleTextFonts(textLayer, text.getTextStyle());
      // The overlap and collision flags come from the one text marker the classifier picked, and
      // they apply to every label in the text layer.
      textLayer.setProperties(
          PropertyFactory.c(text.isOverlapAllowed()),
          PropertyFactory.d(text.isCollisionAllowed())
      );
    }
  }

  /**
   * Invalidates the current group, creates new layers in the fields, then refills the group in the
   * current style order. Values set earlier by applyStyle are not carried over to the new layers.
   */
  void rebuild() {
    layerGroup.invalidate();
    createLayers();
    rebuildGroup();
  }

  OverlayStyleOrder getStyleOrder() {
    return styleOrder;
  }

  LineLayer getPolylinePatternLayer() {
    return polylinePatternLayer;
  }

  LineLayer getPolylineLayer() {
    return polylineLayer;
  }

  LineLayer getPolygonPatternStrokeLayer() {
    return polygonPatternStrokeLayer;
  }

  LineLayer getPolygonStrokeLayer() {
    return polygonStrokeLayer;
  }

  FillLayer getPolygonPatternFillLayer() {
    return polygonPatternFillLayer;
  }

  FillLayer getPolygonFillLayer() {
    return polygonFillLayer;
  }

  CircleLayer getCircleLayer() {
    return circleLayer;
  }

  SymbolLayer getIconLayer() {
    return iconLayer;
  }

  SymbolLayer getTextLayer() {
    return textLayer;
  }

  /**
   * Creation order does not decide drawing order; rebuildGroup does that.
   */
  private void createLayers() {
    createPolylineLayers();
    createPolygonLayers();
    createPointLayers();

  }

  private void createPointLayers() {
    // Create all of the point related layers
    circleLayer = layerFactory.createCircleLayer(sourceId);
    // Each value is an expression reading the feature property of the named key. The encoded
    // features must carry fillColor, radius and the other keys for these values to resolve.
    circleLayer.setProperties(
          PropertyFactory.p(get("fillColor")),
          PropertyFactory.q(get("fillOpacity")),
          PropertyFactory.o(get("radius")),
          PropertyFactory.s(get("strokeColor")),
          PropertyFactory.r(get("strokeWidth")),
          PropertyFactory.t(get("strokeOpacity"))
    );
    // Matches only features whose overlayType property equals "circle".
    circleLayer.a(eq(get("overlayType"), "circle"));

    iconLayer = layerFactory.createSymbolLayer(sourceId);
    // Apart from the fixed "{icon}" token string, every value here reads a property from the
    // feature.
    iconLayer.setProperties(
          PropertyFactory.x(get("offset")),
          PropertyFactory.y(get("anchor")),
          PropertyFactory.g("{icon}"),
          PropertyFactory.w(get("rotation")),
          PropertyFactory.v(get("scale")),
          PropertyFactory.i(get("opacity"))
    );
    // Matches only features whose overlayType is "icon".
    iconLayer.a(eq(get("overlayType"), "icon"));

    textLayer = layerFactory.createSymbolLayer(sourceId);
    textLayer.setProperties(
          PropertyFactory.z(get("text")),
          PropertyFactory.j(get("textOpacity")),
          PropertyFactory.k(get("textColor")),
          PropertyFactory.l(get("textHaloColor")),
          PropertyFactory.n(get("textHaloBlur")),
          PropertyFactory.m(get("textHaloWidth")),
          PropertyFactory.F(get("textOffset")),
          PropertyFactory.E(get("textRotation")),
          PropertyFactory.A(get("textSize")),
          PropertyFactory.B(get("textMaxWidth")),
          PropertyFactory.D(get("textAnchor")),
          PropertyFactory.C(get("textJustify"))
    );
    // Unlike the other layers, this one keys only on whether a text property is present. A circle,
    // an icon or any other feature that carries text also matches this layer.
    textLayer.a(has("text"));
  }

  private void createPolygonLayers() {
    // Create all of the polygon related layers
    polygonPatternStrokeLayer = layerFactory.createLineLayer(sourceId);
    polygonPatternStrokeLayer.setProperties(
          PropertyFactory.f(get("strokeWidth")),
          PropertyFactory.h(get("strokePattern")),
          PropertyFactory.d(get("strokeOpacity")),
          PropertyFactory.u(get("strokeJoin"))
    );
    // Together with the plain stroke layer below, has and not(has) split polygon features by the
    // strokePattern property. Each polygon therefore matches exactly one of the two stroke layers.
    polygonPatternStrokeLayer.a(
          all(
                eq(get("overlayType"), "polygon"),
                has("strokePattern")
        )
    );

    polygonStrokeLayer = layerFactory.createLineLayer(sourceId);
    polygonStrokeLayer.setProperties(
          PropertyFactory.f(get("strokeWidth")),
          PropertyFactory.e(get("strokeColor")),
          PropertyFactory.d(get("strokeOpacity")),
          PropertyFactory.u(get("strokeJoin"))
    );
    polygonStrokeLayer.a(
          all(
                eq(get("overlayType"), "polygon"),
                not(has("strokePattern"))
          )
    );

    polygonPatternFillLayer = layerFactory.createFillLayer(sourceId);
    polygonPatternFillLayer.setProperties(
          PropertyFactory.c(get("fillPattern")),
          PropertyFactory.a(get("fillOpacity"))
    );
    // Fills are split the same way: a polygon with fillPattern matches only the pattern fill
    // layer, and a polygon without it matches only the plain fill layer.
    polygonPatternFillLayer.a(
          all(
                eq(get("overlayType"), "polygon"),
                has("fillPattern")
          )
    );

    polygonFillLayer = layerFactory.createFillLayer(sourceId);
    polygonFillLayer.setProperties(
          PropertyFactory.b(get("fillColor")),
          PropertyFactory.a(get("fillOpacity"))
    );
    polygonFillLayer.a(
          all(
                eq(get("overlayType"), "polygon"),
                not(has("fillPattern"))
          )
    );
  }

  private void createPolylineLayers() {
    // Create all of the polyline related layers
    polylinePatternLayer = layerFactory.createLineLayer(sourceId);
    // Unlike the polygon stroke layers, both polyline layers also read an offset property.
    polylinePatternLayer.setProperties(
          PropertyFactory.f(get("strokeWidth")),
          PropertyFactory.h(get("strokePattern")),
          PropertyFactory.d(get("strokeOpacity")),
          PropertyFactory.g(get("offset")),
          PropertyFactory.u(get("strokeJoin"))
    );
    // Lines use the overlayType value "line", not "polyline". A feature encoded with any other
    // value matches neither polyline layer.
    polylinePatternLayer.a(
          all(
         eq(get("overlayType"), "line"),
                has("strokePattern")
          )
    );

    polylineLayer = layerFactory.createLineLayer(sourceId);
    polylineLayer.setProperties(
          PropertyFactory.f(get("strokeWidth")),
          PropertyFactory.e(get("strokeColor")),
          PropertyFactory.d(get("strokeOpacity")),
          PropertyFactory.g(get("offset")),
          PropertyFactory.u(get("strokeJoin"))
    );
    polylineLayer.a(
          all(
         eq(get("overlayType"), "line"),
                not(has("strokePattern"))
          )
    );
  }

  /**
   * Clears and refills the group so that each style type adds its layers as one block, in the
   * order the OverlayStyleOrder lists them. For an order of POLYGON then TEXT, the group holds
   * pattern fill, fill, pattern stroke, stroke, then text. A type not handled below throws
   * IllegalArgumentException.
   */
  private void rebuildGroup() {
    layerGroup.clearChildren();

    for (OverlayStyleType styleType : styleOrder.getOrder()) {
      switch(styleType) {
        case POLYGON:
          // Within the polygon block, fills come before strokes, and pattern layers come before
          // plain ones.
          layerGroup.add(new LayerGroupItem(polygonPatternFillLayer));
          layerGroup.add(new LayerGroupItem(polygonFillLayer));
          layerGroup.add(new LayerGroupItem(polygonPatternStrokeLayer));
          layerGroup.add(new LayerGroupItem(polygonStrokeLayer));
          break;

        case POLYLINE:
          layerGroup.add(new LayerGroupItem(polylinePatternLayer));
          layerGroup.add(new LayerGroupItem(polylineLayer));
          break;

        case CIRCLE:
          layerGroup.add(new LayerGroupItem(circleLayer));
          break;

        case ICON:
          layerGroup.add(new LayerGroupItem(iconLayer));
          break;

        case TEXT:
          layerGroup.add(new LayerGroupItem(textLayer));
          break;

        default:
          throw new IllegalArgumentException("OverlayStyleType [" + styleType + "] isn't supported");
      }
    }
  }
}
