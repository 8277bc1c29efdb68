/*
 * Passes wind grids to a native Windstream and scales its speed range. updateData takes the vector
 * and scalar data, the grid size and the geographic extent from a WindData and sends them in one
 * setData call. setSpeedScale multiplies the fixed speed limits from the ConfigExtractor by a
 * factor.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.renderer.v2.RendererCommandQueue;
import com.weather.pangea.renderer.v2.Windstream;

/**
 * Responsible for managing the raw data used by windstream.
 */
class WindstreamDataUpdater {
    private final Windstream windstream;
    private final float minSpeed;
    private final float maxSpeed;

    WindstreamDataUpdater(Windstream windstream, ConfigExtractor configExtractor) {
        this.windstream = Preconditions.checkNotNull(windstream, "windstream cannot be null");
        this.minSpeed = configExtractor.getMinSpeed();
        this.maxSpeed = configExtractor.getMaxSpeed();
    }

    void updateData(RendererCommandQueue queue, WindData wind) {
        Preconditions.checkNotNull(wind, "wind cannot be null");

        // Bounds are split into west, east, north and south edges, and setData takes them in left,
        // bottom, right, top order.
        double left = wind.getBounds().getSouthWest().getLongitude();
        double right = wind.getBounds().getNorthEast().getLongitude();
        double top = wind.getBounds().getNorthEast().getLatitude();
        double bottom = wind.getBounds().getSouthWest().getLatitude();

        // Bounds crossing the date line are unwrapped past 180 degrees
        if (right < left) {
            // For example, left 170 and right -170 become 170 to 190, a 20-degree span, rather
            // than a negative width.
            right += 360.0;
        }
        windstream.setData(
                queue,
                wind.getVectorData(),
                wind.getScalarData(),
                wind.getWidth(),
                wind.getHeight(),
                left,
                bottom,
                right,
                top
        );
    }

    void setSpeedScale(RendererCommandQueue queue, float uvScale) {
        Preconditions.checkArgument(uvScale >= 0.0f, "uvScale cannot be negative.");
        // For example, with limits 0 and 50 and a scale of 2, the range becomes 0 to 100. A scale
        // of 0 collapses the range to 0 to 0.
        windstream.setSpeedRange(
                queue,
                minSpeed * uvScale,
                maxSpeed * uvScale
        );
    }
}
