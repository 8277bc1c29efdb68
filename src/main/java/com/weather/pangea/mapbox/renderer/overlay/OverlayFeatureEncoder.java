/*
 * Turns an overlay into a GeoJSON Feature that carries its style as properties. toFeature creates
 * the base feature through GeoJsonGenerator; then, for paths and markers, it writes stroke, fill,
 * text and icon values as string, number or array properties, plus an overlayType tag. Every
 * opacity is multiplied by a parent opacity, pixel sizes are converted to dp, and text offsets and
 * widths are converted to ems. Icons go through the SymbolCache together with the style, and the
 * feature stores the image id that comes back.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import com.google.gson.JsonArray;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.Style;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.model.overlay.CircleMarker;
import com.weather.pangea.model.overlay.FillStyle;
import com.weather.pangea.model.overlay.Icon;
import com.weather.pangea.model.overlay.IconMarker;
import com.weather.pangea.model.overlay.Marker;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.Path;
import com.weather.pangea.model.overlay.StrokeStyle;
import com.weather.pangea.model.overlay.TextMarker;
import com.weather.pangea.model.overlay.TextStyle;
import com.weather.pangea.util.measurements.Pixel;

/**
 * A utility that translates Pangea {@link Overlay} objects to {@link Feature} objects carrying
 * their style properties.
 */
class OverlayFeatureEncoder {

    /**
     * Used only when registering icon images through the symbol cache.
     */
    private final Style style;
    /**
     * Supplies the density for every pixel-to-dp conversion.
     */
    private final Context context;
    private final SymbolCache symbolCache;

    /**
     * Constructs a new instance using the given {@code symbolCache} to register symbol images.
     *
     * @param symbolCache a cache used to register symbol images
     * @param style the base {@link Style} used to register images with
     * @param context the {@link Context} used to resolve screen densities
     */
    OverlayFeatureEncoder(SymbolCache symbolCache, Style style, Context context) {
        this.symbolCache = Preconditions.checkNotNull(symbolCache, "symbolCache cannot be null");
        this.style = Preconditions.checkNotNull(style, "style cannot be null");
        this.context = Preconditions.checkNotNull(context, "context cannot be null");
    }

    /**
     * Converts the given {@link Overlay} object to a {@link Feature} object and encodes the
     * appropriate style properties from {@code overlay}.
     *
     * @param overlay the overlay to encode
     * @param parentOpacity an opacity to apply to the overlay's opacity; 1.0 to use the overlay's
     *                      original opacity
     * @return a fully styled feature derived from {@code overlay}
     */
    Feature toFeature(Overlay overlay, float parentOpacity) {
        // An overlay that is neither a Path nor a Marker comes back with only what createFeature
        // adds and no style properties.
        Feature feature = GeoJsonGenerator.createFeature(overlay);

        if (overlay instanceof Path) {
            stylePath((Path) overlay, feature, parentOpacity);
        } else if (overlay instanceof Marker) {
            styleMarker((Marker) overlay, feature, parentOpacity);
        }

        return feature;
    }

    private void stylePath(Path overlay, Feature feature, float parentOpacity) {
        // Stroke properties are written for every path. Fill properties and the polygon tag are
        // written only for filled paths, so a line feature has no fillColor.
        styleStroke(overlay.getStrokeStyle(), feature, parentOpacity);

        if (overlay.isFilled()) {
            styleFill(overlay.getFillStyle(), feature, parentOpacity);
            addTextProperty("overlayType",
                    "polygon", feature);
        } else {
            addTextProperty("overlayType",
                    "line", feature);
        }
    }

    private void styleMarker(Marker overlay, Feature feature, float parentOpacity) {
        // Only circle and icon markers get an overlayType. Any other marker, such as a TextMarker,
        // gets none, yet every marker still receives text styling.
        if (overlay instanceof CircleMarker) {
            styleCircleMarker((CircleMarker) overlay, feature, parentOpacity);
            addTextProperty("overlayType",
                    "circle", feature);
        } else if (overlay instanceof IconMarker) {
            styleIconMarker((IconMarker)overlay, feature, parentOpacity);
            addTextProperty("overlayType",
                    "icon", feature);
        }

        Point textOffset;
        // A TextMarker places its text at the marker offset, truncated to whole pixels: 3.7
        // becomes 3 and -2.9 becomes -2. Other markers use the offset from their text style.
        if (overlay instanceof TextMarker) {
            PointF offset = overlay.getOffset();
            textOffset = new Point((int)offset.x, (int)offset.y);
        } else {
            textOffset = overlay.getTextStyle().getOffset();
        }

        styleText(overlay.getTextStyle(), textOffset, feature, parentOpacity);

        // The text property is written only for non-empty text, so an empty label leaves no text
        // key.
        if (!overlay.getText().isEmpty()) {
            addTextProperty("text", overlay.getText(), feature);
        }
    }

    private void styleIconMarker(IconMarker overlay, Feature feature, float parentOpacity) {
        // The icon offset is written as a two-element [x, y] array in dp. This differs from the
        // single-number stroke offset that circle markers write under the same key.
        addPointProperty("offset", overlay.getOffset(), feature);
        addIconProperty("icon", overlay.getIcon(), feature);
        addFloatProperty("scale", overlay.getScaleFactor(), feature);
        addFloatProperty("rotation", overlay.getRotation(), feature);
        // Example: an overlay opacity of 0.5 under a parent opacity of 0.8 gives 0.4.
        addFloatProperty("opacity", overlay.getOpacity() * parentOpacity, feature);
        addTextProperty("anchor", OverlayLayerStyles.iconMarkerAnchor(overlay),
                feature);
    }

    private void styleCircleMarker(CircleMarker overlay, Feature feature, float parentOpacity) {
        styleFill(overlay.getFillStyle(), feature, parentOpacity);
        styleStroke(overlay.getStrokeStyle(), feature, parentOpacity);
        // The radius is treated as pixels and converted to dp like the other sizes.
        addDpProperty("radius", (float)overlay.getRadius(), feature);
    }

    private void styleText(TextStyle textStyle, Point offset, Feature feature, float parentOpacity) {
        addColorProperty("textColor", textStyle.getColor(), feature);
        addFloatProperty("textOpacity", textStyle.getOpacity() * parentOpacity, feature);

        addDpProperty("textSize", (float)textStyle.getSize(), feature);
        addColorProperty("textHaloColor", textStyle.getHaloColor(), feature);
        addDpProperty("textHaloBlur", textStyle.getHaloBlur(), feature);
        addDpProperty("textHaloWidth", (float)textStyle.getHaloWidth(), feature);

        // The offset is expressed in ems relative to the text size, not in pixels or dp.
        addEmsPointProperty("textOffset", offset, textStyle.getSize(), feature);
        addFloatProperty("textRotation", textStyle.getRotation(), feature);

        // Max width is also converted to ems of the text size, through Pixel.toEms.
        float maxWidthEms = Pixel.toEms(textStyle.getSize(), textStyle.getMaxWidth());
        addFloatProperty("textMaxWidth", maxWidthEms, feature);

        addTextProperty("textAnchor", OverlayLayerStyles.textAnchor(textStyle), feature);
        addTextProperty("textJustify", OverlayLayerStyles.textJustification(textStyle), feature);
    }

    private void styleStroke(StrokeStyle strokeStyle, Feature feature, float parentOpacity) {
        addColorProperty("strokeColor", strokeStyle.getColor(), feature);
        addFloatProperty("strokeOpacity", strokeStyle.getOpacity() * parentOpacity, feature);
        addDpProperty("strokeWidth", strokeStyle.getWidth(), feature);
        // Stroke offset is written as a single dp number.
        addDpProperty("offset", (float)strokeStyle.getOffset(), feature);
        addTextProperty("strokeJoin",
                OverlayLayerStyles.joinTypeName(strokeStyle.getJoin()), feature);

        Icon pattern = strokeStyle.getPattern();
        // Pattern properties appear only when a pattern icon is set; without one, only the colour
        // applies.
        if (pattern != null) {
            addIconProperty("strokePattern", pattern, feature);
        }
    }

    private void styleFill(FillStyle style, Feature feature, float parentOpacity) {
        addColorProperty("fillColor", style.getColor(), feature);
        addFloatProperty("fillOpacity", style.getOpacity() * parentOpacity, feature);

        Icon pattern = style.getPattern();
        if (pattern != null) {
            addIconProperty("fillPattern", pattern, feature);
        }
    }

    /**
     * Red, green and blue are written as 0-255 integers and alpha as a 0-1 fraction. For example,
     * opaque red gives "rgba(255, 0, 0, 1.0)".
     */
    private void addColorProperty(String styleProperty, int color, Feature feature) {
        // Alpha is divided by 255f, so an alpha of 128 gives about 0.502 as a float rather than a
        // rounded value.
        String css = "rgba("
                + Color.red(color) + ", "
                + Color.green(color) + ", "
                + Color.blue(color) + ", "
                + (Color.alpha(color) / 255f)
                + ")";
        addTextProperty(styleProperty, css, feature);
    }

    private void addDpProperty(String styleProperty, float numPixels, Feature feature) {
        // Pixels are converted to dp using the stored context.
        addFloatProperty(styleProperty, Pixel.toDp(numPixels, context), feature);
    }

    private void addPointProperty(String styleProperty, PointF point, Feature feature) {
        JsonArray floats = new JsonArray();
        floats.add(Pixel.toDp(point.x, context));
        floats.add(Pixel.toDp(point.y, context));
        feature.addProperty(styleProperty, floats);
    }

    private void addEmsPointProperty(String styleProperty, Point offset, float textSize,
                                     Feature feature) {
        JsonArray floats = new JsonArray();
        // Each axis of the integer offset is converted separately against the same text size.
        floats.add(Pixel.toEms(textSize, offset.x));
        floats.add(Pixel.toEms(textSize, offset.y));
        feature.addProperty(styleProperty, floats);
    }

    private void addIconProperty(String styleProperty, Icon icon, Feature feature) {
        // Passes the icon and the stored style to the cache and writes the returned image id as a
        // string property.
        String imageId = symbolCache.getImage(icon, style);
        addTextProperty(styleProperty, imageId, feature);
    }

    private void addTextProperty(String styleProperty, String value, Feature feature) {
        feature.addStringProperty(styleProperty, value);
    }

    private void addFloatProperty(String styleProperty, float value, Feature feature) {
        feature.addNumberProperty(styleProperty, value);
    }

}
