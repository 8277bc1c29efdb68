/*
 * Builds and restyles the single symbol layer that draws an icon marker, applying text styling
 * first and icon styling second. A styler-wide opacity multiplier is also passed through to both
 * steps. style creates the layer and then delegates to updateStyling, so later style changes can
 * be reapplied to the same layer.
 */
package com.weather.pangea.mapbox.renderer.overlay;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.mapbox.renderer.internal.SymbolCache;
import com.weather.pangea.model.overlay.IconMarker;

import java.util.ArrayList;
import java.util.List;

class IconMarkerStyler implements OverlayStyler<IconMarker> {
    private final SymbolCache symbolCache;
    private final Context context;
    private final LayerFactory layerFactory;
    /**
     * Layer opacity factor passed to the styling helpers. A change takes effect only on the next
     * style or updateStyling call.
     */
    private float opacity = 1.0F;

    IconMarkerStyler(SymbolCache symbolCache,
                     Context context,
                     LayerFactory layerFactory) {
        this.symbolCache = Preconditions.checkNotNull(symbolCache, "symbolCache cannot be null");
        this.context = Preconditions.checkNotNull(context, "context cannot be null");
        this.layerFactory = Preconditions.checkNotNull(layerFactory, "factory cannot be null");
    }

    @Override
    public List<Layer> style(IconMarker style,
                                         Style nLStyle,
                                         String sourceId,
                                         Expression filter) {
        List<Layer> layers = new ArrayList<>();
        // The layer id is the marker id with "-layer" appended, so two markers with the same id
        // would produce the same layer id.
        layers.add(layerFactory.createSymbolLayer(style.getId() + "-layer", sourceId, filter));
        updateStyling(style, layers, nLStyle);
        return layers;
    }

    @Override
    public void updateStyling(IconMarker style, List<Layer> layers, Style nLStyle) {
        // Expects the layer list built by style: its first element must be a SymbolLayer, and an
        // empty or differently typed list fails.
        Layer base = layers.get(0);
        SymbolLayer layer = (SymbolLayer) base;
        OverlayLayerStyles.styleText(layer, style.getTextStyle(), context, opacity);
        OverlayLayerStyles.styleIconMarker(layer, style, context, nLStyle, symbolCache, opacity);
        layer.setProperties(new PropertyValue[]{
                PropertyFactory.i(style.getText()),
        });
    }

    @Override
    public boolean isVisible(IconMarker style, float minOpacity) {
        // Considers only the marker's own opacity. The styler's opacity factor is not included.
        return style.getOpacity() > minOpacity;
    }

    @Override
    public void setOpacity(float opacity) {
        // The range 0 to 1 is inclusive at both ends. Values outside it are rejected, and the
        // previous opacity is kept.
        Preconditions.checkArgument(opacity >= 0.0D && opacity <= 1.0D, "opacity %s " +
                "must be between 0.0 and 1.0", opacity);
        this.opacity = opacity;
    }
}
