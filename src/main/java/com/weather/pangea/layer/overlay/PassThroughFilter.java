/*
 * Deduplicator that does nothing: it returns the given collection itself and ignores targetTime.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import java.util.Collection;

class PassThroughFilter implements FeatureTimeDeduplicator {
    @Override
    public Collection<Feature> deduplicate(Collection<Feature> features, long targetTime) {
        return features;
    }
}
