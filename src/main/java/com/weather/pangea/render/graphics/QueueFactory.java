package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.RendererCommandQueue;

/**
 * Internal class that provides RendererCommandQueue objects.
 */
interface QueueFactory {
    /**
     * Creates a {@link RendererCommandQueue} instance.
     *
     * @return The newly-created RendererCommandQueue.
     */
    RendererCommandQueue createQueue();
}
