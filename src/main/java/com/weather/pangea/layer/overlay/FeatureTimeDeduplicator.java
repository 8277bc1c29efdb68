package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import java.util.Collection;

/**
 * Strategy that chooses which of the available Features are used for a particular time.
 */
interface FeatureTimeDeduplicator {
    /**
     * Returns the Features out of the given collection that are to be used for the given time.
     */
    Collection<Feature> deduplicate(Collection<Feature> timeSorted, long time);
}
