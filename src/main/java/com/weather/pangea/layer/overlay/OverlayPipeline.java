package com.weather.pangea.layer.overlay;

import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.overlay.Overlay;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * OverlayPipeline takes {@link Feature} objects, filters them via a {@link FeatureFilterer},
 * and styles them via a {@link OverlayStyler}
 */
class OverlayPipeline {

    private final FeatureFilterPipeline filterPipeline;
    private final OverlayStyler stylePipeline;

    private Consumer<List<Overlay>> overlayConsumer = ei.a_2.b();

    /**
     * Constructor
     * @param filterPipeline A filter pipeline
     * @param stylePipeline A style pipeline
     */
    OverlayPipeline(FeatureFilterPipeline filterPipeline, OverlayStyler stylePipeline) {
        this.filterPipeline = Preconditions.checkNotNull(filterPipeline, "filterPipeline cannot be null");
        this.stylePipeline = Preconditions.checkNotNull(stylePipeline, "stylePipeline cannot be null");
    }

    /**
     * Sets the overlay consumer
     * @param overlayConsumer An overlay consumer
     */
    void setOverlayConsumer(Consumer<List<Overlay>> overlayConsumer) {
        // Stored so restyle can attach again. Each call attaches the styler to the current
        // clusters again.
        this.overlayConsumer = Preconditions.checkNotNull(overlayConsumer, "overlayConsumer cannot be null");
        stylePipeline.bind(filterPipeline.getClusters(), overlayConsumer);
    }

    /**
     * Called when provided {@link ScreenBounds} changes
     *
     * @param nextBounds The new {@link ScreenBounds}
     */
    void updateBounds(ScreenBounds nextBounds) {
        // The styler gets the new bounds before the filter pipeline is fed them.
        stylePipeline.setScreenBounds(nextBounds);
        filterPipeline.submitBounds(nextBounds);
    }

    /**
     * @param featureList The new list of {@link Feature}s to update
     */
    void updateFeatures(List<Feature> featureList) {
        filterPipeline.submitFeatures(featureList);
    }

    /**
     * Disposes and renews the filter pipeline's subscription
     */
    void dispose() {
        filterPipeline.dispose();
    }

    /**
     * Forces recreation of all {@link Overlay}s with a list of {@link Feature}s.
     *
     * @param features A list of {@link Feature}s
     */
    void restyle(Iterable<Feature> features) {
        // Old overlays for these features are cleared before styling is attached again to the
        // current clusters.
        stylePipeline.clearFeatureOverlays(features);
        stylePipeline.bind(filterPipeline.getClusters(), overlayConsumer);
    }

    void resetFeatures(Iterable<Feature> features) {
        // reset must come first: it replaces the clusters subject, and restyle has to attach to
        // the new one.
        filterPipeline.reset();
        restyle(features);
    }

    public void shutdown() {
        // Unlike dispose, the filter pipeline is not subscribed again.
        filterPipeline.clear();
        stylePipeline.dispose();
    }
}
