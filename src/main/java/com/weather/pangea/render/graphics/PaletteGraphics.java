package com.weather.pangea.render.graphics;

import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.renderer.v2.ClientSideRenderingLayer;
import com.weather.pangea.renderer.v2.Palette;
import com.weather.pangea.renderer.v2.RendererCommandQueue;
import com.weather.pangea.renderer.v2.TileFilter;
import com.weather.pangea.util.Range;

/**
 * Internal class for defining layer graphics that are painted with a palette.
 */
class PaletteGraphics extends LayerGraphics<ClientSideRenderingLayer> {

    private final Palette palette;
    private final Range<Float> range;

    /**
     * Constructor.
     *
     * @param opacity The opacity of the graphic.
     * @param tileFilter The filter to apply to tiles, or null.
     * @param palette The palette to use to paint the graphic.
     * @param range The range of tile data values to display, or null to disable filtering.
     */
    PaletteGraphics(float opacity, TileFilter tileFilter, Palette palette, Range<Float> range) {
        super(opacity, tileFilter);
        // A palette is required. A null range is allowed and means no data filtering.
        this.palette = Preconditions.checkNotNull(palette, "palette cannot be null");
        this.range = range;
    }

    @Override
    void applyTo(ClientSideRenderingLayer layer, RendererCommandQueue queue) {
        layer.setPalette(queue, palette);
        if (range == null) {
            // With no range, filtering is explicitly switched off so a range left over from an
            // earlier apply no longer hides data.
            layer.enableTileDataFiltering(queue, false);
        } else {
            // The range is sent before filtering is enabled, so filtering is never switched on
            // ahead of the new bounds.
            layer.setTileDataRange(queue, range.start, range.end);
            layer.enableTileDataFiltering(queue, true);
        }
        // Opacity and tile filter are applied last, after the palette-specific settings.
        super.applyTo(layer, queue);
    }
}
