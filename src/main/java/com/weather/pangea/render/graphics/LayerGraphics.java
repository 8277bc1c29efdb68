package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;
import com.weather.pangea.renderer.v2.TileFilter;

/**
 * Internal class that applies graphic settings common to layers.
 *
 * @param <LayerT> The type of layer.
 */
class LayerGraphics<LayerT extends Layer> {

    private final float opacity;

    private final TileFilter tileFilter;

    /**
     * Constructor.
     *
     * @param opacity The layer opacity.
     * @param tileFilter The layer filter.
     */
    LayerGraphics(float opacity, TileFilter tileFilter) {
        this.opacity = opacity;
        this.tileFilter = tileFilter;
    }

    /**
     * Applies this object's graphic data to a layer.
     *
     * @param layer The layer to apply the graphic data to.
     * @param queue The queue to send renderer commands to.
     */
    void applyTo(LayerT layer, RendererCommandQueue queue) {
        // Opacity is always sent.
        layer.setOpacity(queue, opacity);
        // A null filter leaves whatever filter the layer already has; it is not cleared.
        if (tileFilter != null) {
            layer.setTileFilter(queue, tileFilter);
        }
    }
}
