/*
 * Sets the timing, particle limits and clip region of a native Windstream, sending each change
 * through a RendererCommandQueue. The particle lifetime and fade lengths start from the
 * ConfigExtractor and are kept in seconds. The fade values sent to the native layer are fractions
 * of the lifetime, so changing the duration also resends both fades, worked out from the updated
 * duration.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.renderer.v2.RendererCommandQueue;
import com.weather.pangea.renderer.v2.Windstream;

/**
 * This class is responsible for controlling various configuration settings of
 * Windstream.
 */
class WindstreamConfigurator {
    private final Windstream windstream;
    /**
     * Every fade fraction is divided by this value, so it must be updated before clampedRatio
     * runs.
     */
    private float durationSeconds;
    private float fadeInSeconds;
    private float fadeOutSeconds;

    WindstreamConfigurator(Windstream windstream, ConfigExtractor configExtractor) {
        this.windstream = Preconditions.checkNotNull(windstream, "windstream cannot be null");
        this.durationSeconds = configExtractor.getDurationSeconds();
        this.fadeInSeconds = configExtractor.getFadeInSeconds();
        this.fadeOutSeconds = configExtractor.getFadeOutSeconds();
    }

    void setDurationMs(RendererCommandQueue queue, long durationMs) {
        Preconditions.checkArgument(durationMs > 0, "duration most be greater than 0");

        this.durationSeconds = durationMs / 1000.0f;
        // The new duration goes out before the fades, which are recomputed against it.
        windstream.setMaxDuration(queue, durationSeconds);

        // We need to know the maximum duration to interpret the fade in and fade out values
        windstream.setFadeIn(queue,
                0,
                clampedRatio(fadeInSeconds, 0.99f));
        // Fade-out ends at 0.99 of the lifetime and starts its own length earlier. For example,
        // with 2 s duration and 0.5 s fade-out, it runs from 0.75 to 0.99.
        windstream.setFadeOut(queue,
                1.0f - clampedRatio(fadeOutSeconds, 1.0f),
                0.99f);
    }

    void setEmissionRate(RendererCommandQueue queue, int emissionRate) {
        Preconditions.checkArgument(emissionRate >= 0, "emissionRate cannot be negative");
        windstream.setEmissionRate(queue, emissionRate);
    }

    void setMaxParticles(RendererCommandQueue queue, int maxParticles) {
        Preconditions.checkArgument(maxParticles >= 0, "maxNumberOfParticles cannot be negative");
        windstream.setMaxParticleCount(queue, maxParticles);
    }

    void setFadeInMs(RendererCommandQueue queue, long fadeInMs) {
        Preconditions.checkArgument(fadeInMs >= 0, "fadeInDuration cannot be negative");

        // Stored so that a later setDurationMs can recompute this fade against the new duration.
        this.fadeInSeconds = fadeInMs / 1000.0f;
        // For example, 500 ms of fade-in with a 2 s duration fades in over the first 0.25 of the
        // lifetime. A fade-in longer than the duration is capped at 0.99.
        windstream.setFadeIn(queue,
                0,
                clampedRatio(fadeInSeconds, 0.99f));
    }

    void setFadeOutMs(RendererCommandQueue queue, long fadeOutMs) {
        Preconditions.checkArgument(fadeOutMs >= 0, "fadeOutDuration cannot be negative");

        this.fadeOutSeconds = fadeOutMs / 1000.0f;
        // A fade-out longer than the duration clamps to 1.0, so it starts at 0.0. For example, 3 s
        // against 2 s fades across the whole lifetime.
        windstream.setFadeOut(queue,
                1.0f - clampedRatio(fadeOutSeconds, 1.0f),
                0.99f);
    }

    void setDurationScale(RendererCommandQueue queue, float scale) {
        windstream.setDurationScale(queue, scale);
    }

    void setClipBounds(RendererCommandQueue queue, LatLngBounds bounds) {
        Preconditions.checkNotNull(bounds, "bounds cannot be null");
        // Arguments go west, north, east, south.
        windstream.setClipRegion(queue,
                (float) bounds.getSouthWest().getLongitude(),
                (float) bounds.getNorthEast().getLatitude(),
                (float) bounds.getNorthEast().getLongitude(),
                (float) bounds.getSouthWest().getLatitude());
        // Clipping is turned off when the bounds equal LatLngBounds.WORLD, so a world-wide region
        // costs nothing extra.
        windstream.enableClipping(queue, !bounds.equals(LatLngBounds.WORLD));
    }

    private float clampedRatio(float alpha, float max) {
        // Converts a length in seconds into a share of the particle lifetime, capped at max.
        return Math.min(alpha / durationSeconds, max);
    }
}
