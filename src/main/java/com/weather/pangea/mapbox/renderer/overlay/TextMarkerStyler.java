/*
 * Styles a TextMarker as a single SymbolLayer built on the given source and filter. style()
 * creates the layer and hands it to updateStyling, which copies the marker's truncated pixel
 * offset into the marker's text style before applying the text styling and the marker text. An
 * opacity set through setOpacity is carried into every later styling call.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.overlay.Overlay;
import com.weather.pangea.model.overlay.TextMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link OverlayStyler} implementation for rendering {@link TextMarker} entities.
 */
class TextMarkerStyler implements OverlayStyler {

    private final Context context;
    private final LayerFactory layerFactory;

    /**
     * Applied together with each marker's own text style; it starts fully opaque and changes only
     * through setOpacity, which rejects values outside 0 to 1.
     */
    private float opacity = 1f;

    /**
     * Constructs a new instance using the given {@link Context} to translate pixel-based properties
     * and a {@link LayerFactory} to generate layers.
     *
     * @param context a context used to translate pixel-based properties
     * @param layerFactory a layer factory; cannot be null
     */
    TextMarkerStyler(Context context, LayerFactory layerFactory) {
        this.context = Preconditions.checkNotNull(context, "context cannot be null");
        this.layerFactory = Preconditions.checkNotNull(layerFactory, "factory cannot be null");
    }

    @Override
    public void setOpacity(float opacity) {
        Preconditions.checkArgument(opacity >= 0f && opacity <= 1f,
                "opacity %s must be between 0.0 and 1.0", opacity);
        this.opacity = opacity;
    }

    @Override
    public List<Layer> style(Overlay overlay, Style style, String sourceId,
                             Expression filter) {
        TextMarker marker = (TextMarker)overlay;
        List<Layer> layers = new ArrayList<>();

        // The layer id is the marker id with a "-layer" suffix.
        SymbolLayer textLayer = layerFactory.createSymbolLayer(marker.getId() + "-layer", sourceId, filter);
        layers.add(textLayer);
        updateStyling(marker, layers, style);

        return layers;
    }

    @Override
    public void updateStyling(Overlay overlay, List layers, Style style) {
        TextMarker marker = (TextMarker)overlay;
        // Expects the first layer to be the SymbolLayer created in style(); a list whose first
        // layer is of another type fails the cast.
        SymbolLayer textLayer = (SymbolLayer)layers.get(0);

        PointF offsetPx = marker.getOffset();
        Point offsetPoint = new Point((int)offsetPx.x, (int)offsetPx.y);
        // Rewrites the marker's own text style, replacing its offset with the marker offset
        // truncated toward zero; for example, (4.6, -1.2) becomes (4, -1). The change stays on the
        // marker after styling.
        marker.setTextStyle(
                marker.getTextStyle().createBuilderFromStyle()
                    .setOffset(offsetPoint)
                    .build());

        OverlayLayerStyles.styleText(textLayer, marker.getTextStyle(), context, opacity);
        textLayer.a(PropertyFactory.i(marker.getText()));
    }

    @Override
    public boolean isVisible(Overlay overlay, float zoomLevel) {
        TextMarker marker = (TextMarker)overlay;
        return isVisibleAt(marker, zoomLevel);
    }

    public boolean isVisibleAt(TextMarker marker, float zoomLevel) {
        return marker.getTextStyle().getOpacity() > zoomLevel;
    }
}
