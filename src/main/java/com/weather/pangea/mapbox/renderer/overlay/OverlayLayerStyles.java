/*
 * Static helpers that turn Pangea stroke, fill, text, circle and icon styles into property values
 * on Mapbox line, fill, symbol and circle layers. Enum settings become Mapbox string names through
 * fixed lookup tables. Pixel sizes and offsets go through Pixel.toDp with the Android context, and
 * text measures go through Pixel.toEms with the font size. Pattern and icon images are resolved to
 * style image names through SymbolCache. Most opacities are the style's own opacity times a
 * caller-supplied global opacity.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.model.overlay.Anchor;
import com.weather.pangea.model.overlay.CircleMarker;
import com.weather.pangea.model.overlay.FillStyle;
import com.weather.pangea.model.overlay.Icon;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.StrokeStyle;
import com.weather.pangea.model.overlay.TextStyle;
import com.weather.pangea.util.measurements.Pixel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for styling Pangea overlays in Mapbox
 */
final class OverlayLayerStyles {
  /**
   * Shared zero-length array for List.toArray, which then allocates a correctly sized String array
   * when the font list is non-empty.
   */
  private static final String[] EMPTY_STRING_ARRAY = new String[0];

  /**
   * EnumMap lookups return null for a value with no entry, and that null is passed on as the
   * property value.
   */
  private static final Map<StrokeStyle.JoinType, String> JOIN_TYPE_NAMES;
  static {
    Map<StrokeStyle.JoinType, String> map = new EnumMap<>(StrokeStyle.JoinType.class);
    map.put(StrokeStyle.JoinType.BEVEL, "bevel");
    map.put(StrokeStyle.JoinType.ROUND, "round");
    map.put(StrokeStyle.JoinType.MITER, "miter");
    JOIN_TYPE_NAMES = Collections.unmodifiableMap(map);
  }

  private static final Map<StrokeStyle.CapType, String> CAP_TYPE_NAMES;
  static {
    Map<StrokeStyle.CapType, String> map = new EnumMap<>(StrokeStyle.CapType.class);
    map.put(StrokeStyle.CapType.BUTT, "butt");
    map.put(StrokeStyle.CapType.ROUND, "round");
    map.put(StrokeStyle.CapType.SQUARE, "square");
    CAP_TYPE_NAMES = Collections.unmodifiableMap(map);
  }

  /**
   * Text and icon anchors use two separate tables with the same nine entries.
   */
  private static final Map<Anchor, String> TEXT_ANCHOR_NAMES;
  static {
    Map<Anchor, String> map = new EnumMap<>(Anchor.class);
    map.put(Anchor.CENTER, "center");
    map.put(Anchor.LEFT, "left");
    map.put(Anchor.RIGHT, "right");
    map.put(Anchor.TOP, "top");
    map.put(Anchor.BOTTOM, "bottom");
    map.put(Anchor.TOP_LEFT, "top-left");
    map.put(Anchor.TOP_RIGHT, "top-right");
    map.put(Anchor.BOTTOM_LEFT, "bottom-left");
    map.put(Anchor.BOTTOM_RIGHT, "bottom-right");
    TEXT_ANCHOR_NAMES = Collections.unmodifiableMap(map);
  }

  private static final Map<TextStyle.Justification, String> JUSTIFICATION_NAMES;
  static {
    Map<TextStyle.Justification, String> map = new EnumMap<>(TextStyle.Justification.class);
    map.put(TextStyle.Justification.LEFT, "left");
    map.put(TextStyle.Justification.RIGHT, "right");
    map.put(TextStyle.Justification.CENTER, "center");
    JUSTIFICATION_NAMES = Collections.unmodifiableMap(map);
  }

  private static final Map<Anchor, String> ICON_ANCHOR_NAMES;
  static {
    Map<Anchor, String> map = new EnumMap<>(Anchor.class);
    map.put(Anchor.CENTER, "center");
    map.put(Anchor.LEFT, "left");
    map.put(Anchor.RIGHT, "right");
    map.put(Anchor.TOP, "top");
    map.put(Anchor.BOTTOM, "bottom");
    map.put(Anchor.TOP_LEFT, "top-left");
    map.put(Anchor.TOP_RIGHT, "top-right");
    map.put(Anchor.BOTTOM_LEFT, "bottom-left");
    map.put(Anchor.BOTTOM_RIGHT, "bottom-right");
    ICON_ANCHOR_NAMES = Collections.unmodifiableMap(map);
  }

  static void styleLine(LineLayer layer, StrokeStyle style, Style mapboxStyle, SymbolCache symbolCache, Context context, float globalOpacity) {
    // Stroke details are applied first. Then the join name, the dp-converted width and offset, the
    // color, and stroke opacity times global opacity (for example 0.8 × 0.5 = 0.4) are passed to
    // the layer.
    styleStrokeDetails(layer, style, mapboxStyle, symbolCache);
    layer.a(
        PropertyFactory.e(joinTypeName(style.getJoin())),
        PropertyFactory.c(Pixel.toDp(style.getWidth(), context)),
        PropertyFactory.b(style.getColor()),
        PropertyFactory.b(style.getOpacity() * globalOpacity),
        PropertyFactory.d(Pixel.toDp(style.getOffset(), context))
    );
  }
  
  static void styleStrokeDetails(LineLayer layer, StrokeStyle style, Style mapboxStyle, SymbolCache symbolCache) {
    List<Integer> dashPattern = style.getDashPattern();
    // Dash lengths are stored as multiples of the line width, so a pattern of [10, 5] with width 2
    // becomes [5.0, 2.5]. Dividing an int by a float makes this floating-point division.
    Float[] dashArray = new Float[dashPattern.size()];
    float lineWidth = style.getWidth();
    int index = 0;
    for (int dash : dashPattern) {
      dashArray[index++] = dash / lineWidth;
    }
    
    Icon strokePattern = style.getPattern();
    String patternName = null;
    // Without a pattern, a null pattern name is passed to the layer.
    if (strokePattern != null) {
      // name of the pattern's image within the Mapbox style
      patternName = symbolCache.getImage(strokePattern, mapboxStyle);
    }
    
    layer.a(
        PropertyFactory.d(CAP_TYPE_NAMES.get(style.getCap())),
        PropertyFactory.o(style.getJoinLimit()),
        PropertyFactory.n(style.getJoinLimit()),
    
        PropertyFactory.a(dashArray),
        PropertyFactory.c(patternName)
    );
  }

  static void styleFill(FillLayer layer, FillStyle style, Style mapboxStyle, SymbolCache symbolCache, float globalOpacity) {
    Icon fillPattern = style.getPattern();
    String patternName = null;
    if (fillPattern != null) {
      // name of the pattern's image within the Mapbox style
      patternName = symbolCache.getImage(fillPattern, mapboxStyle);
    }

    float fillOpacity = clampFillOpacity(style, globalOpacity);

    layer.a(
        PropertyFactory.a(style.getColor()),
        PropertyFactory.a(fillOpacity),
        
        PropertyFactory.b(patternName)
    );
  }

  /**
   * Combines the style and global opacity, keeping the result just below 1f.
   */
  static float clampFillOpacity(FillStyle style, float globalOpacity) {
    float styleOpacity = style.getOpacity() * globalOpacity;
    // A combined opacity above 0.999999 is capped, so style 1.0 × global 1.0 gives 0.999999, while
    // 0.5 × 1.0 stays 0.5. Values at or below the cap, including 0, pass through.
    if (styleOpacity > 0.999999f) {
      styleOpacity = 0.999999f;
    }
    return styleOpacity;
  }

  static void styleText(SymbolLayer layer, TextStyle style, Context context, float globalOpacity) {
    // Fonts and line height are set in a separate call before the remaining text properties.
    styleTextFonts(layer, style);

    // Halo width, halo blur and size go through Pixel.toDp. Max width and the x and y offset go
    // through Pixel.toEms with the text size. Opacity is text opacity times global opacity.
    layer.a(
        PropertyFactory.d(style.getHaloColor()),
        PropertyFactory.g(Pixel.toDp(style.getHaloWidth(), context)),
        PropertyFactory.h(Pixel.toDp(style.getHaloBlur(), context)),
    
        PropertyFactory.c(style.getColor()),
        PropertyFactory.s(Pixel.toDp(style.getSize(), context)),
        PropertyFactory.f(style.getOpacity() * globalOpacity),
        PropertyFactory.v(style.getRotation()),
        PropertyFactory.t(Pixel.toEms(style.getSize(), style.getMaxWidth())),
        PropertyFactory.j(textJustification(style)),
        PropertyFactory.k(textAnchor(style)),
        PropertyFactory.d(new Float[] {
            Pixel.toEms(style.getSize(), style.getOffset().x), Pixel.toEms(style.getSize(), style.getOffset().y)})
    );
  }

  static void styleTextFonts(SymbolLayer layer, TextStyle style) {
    List<String> fontStack = style.getFonts();
    // Line height is passed through Pixel.toEms with the text size, like the other em-based
    // measures.
    layer.a(
        PropertyFactory.a(fontStack.isEmpty() ? null : fontStack.toArray(EMPTY_STRING_ARRAY)), // null when no fonts are set
        PropertyFactory.u(Pixel.toEms(style.getSize(), style.getLineHeight()))
    );
  }

  /**
   * Sets the circle's offset, radius, fill and stroke styling.
   */
  static void styleCircle(CircleLayer layer, CircleMarker style, Context context, float globalOpacity) {
    // Fill and stroke opacities are each multiplied by the global opacity, and radius and stroke
    // width are converted to dp.
    StrokeStyle stroke = style.getStrokeStyle();
    FillStyle fill = style.getFillStyle();
    // The offset goes in its own call, so styleCircleOffset can also be used alone to move a
    // circle without restyling it.
    styleCircleOffset(layer, style, context);
    layer.a(
        PropertyFactory.i(Pixel.toDp(style.getRadius(), context)), // in dips
        
        PropertyFactory.e(fill.getColor()),
        PropertyFactory.j(fill.getOpacity() * globalOpacity),
        
        PropertyFactory.f(stroke.getColor()),
        PropertyFactory.k(Pixel.toDp(stroke.getWidth(), context)),
        PropertyFactory.l(stroke.getOpacity() * globalOpacity)
    );
  }

  /**
   * Sets the circle translation from the marker's offset.
   */
  static void styleCircleOffset(CircleLayer layer, CircleMarker overlay, Context context) {
    // Each offset component is converted to dp separately.
    layer.a(PropertyFactory.b(new Float[] {
        Pixel.toDp(overlay.getOffset().x, context), Pixel.toDp(overlay.getOffset().y, context)}));
  }

  static String iconMarkerAnchor(IconMarker overlay) {
    // Uses the anchor of the marker's icon, since the lookup goes through the icon.
    return iconAnchor(overlay.getIcon());
  }

  static String iconAnchor(Icon icon) {
    return ICON_ANCHOR_NAMES.get(icon.getAnchor());
  }

  static String textAnchor(TextStyle style) {
    return TEXT_ANCHOR_NAMES.get(style.getAnchor());
  }

  static String textJustification(TextStyle style) {
    return JUSTIFICATION_NAMES.get(style.getJustification());
  }

  static String joinTypeName(StrokeStyle.JoinType join) {
    return JOIN_TYPE_NAMES.get(join);
  }

  static void styleIconMarker(SymbolLayer layer, IconMarker overlay, Context context, Style mapboxStyle, SymbolCache symbolCache, float globalOpacity) {
    // Layout properties go first. Then come the image name from SymbolCache, the scale factor, the
    // dp offset, the icon anchor, the rotation, and marker opacity times global opacity.
    styleIconMarkerLayout(layer, overlay, context);

    layer.a(
        PropertyFactory.g(symbolCache.getImage(overlay.getIcon(), mapboxStyle)),
        PropertyFactory.p(overlay.getScaleFactor()),
        PropertyFactory.c(new Float[] {
            Pixel.toDp(overlay.getOffset().x, context), Pixel.toDp(overlay.getOffset().y, context)}),
        PropertyFactory.h(iconMarkerAnchor(overlay)),
        PropertyFactory.q(overlay.getRotation()),
        PropertyFactory.e(overlay.getOpacity() * globalOpacity)
    );
  }

  static void styleIcon(SymbolLayer layer, Icon style,  Style mapboxStyle, SymbolCache symbolCache, float endgameOpacity) {
    // Unlike the other helpers, endgameOpacity is passed through as given, without being
    // multiplied by anything.
    layer.a(
        PropertyFactory.g(symbolCache.getImage(style, mapboxStyle)),
        PropertyFactory.h(iconAnchor(style)),
        PropertyFactory.e(endgameOpacity)
    );
  }

  /**
   * Sets the overlap, collision and touch padding layout properties of the marker.
   */
  static void styleIconMarkerLayout(SymbolLayer layer, IconMarker style, Context context) {
    // The overlap flag and the collision flag are each passed to two properties.
    layer.a(
        PropertyFactory.a(style.isOverlapAllowed()),
        PropertyFactory.c(style.isOverlapAllowed()),
        PropertyFactory.b(style.isCollisionAllowed()),
        PropertyFactory.d(style.isCollisionAllowed()),
        PropertyFactory.r(Pixel.toDp(style.getTouchPadding(), context))
    );
  }
}
