/*
 * Keeps a set of features keyed by their equals and hashCode. It posts a FeatureAddedEvent or
 * FeatureRemovedEvent on the event bus for each feature that actually enters or leaves the set.
 * Each mutator returns whether anything changed.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.event.FeatureAddedEvent;
import com.weather.pangea.event.FeatureRemovedEvent;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.feature.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class PropertyRepository {
    /**
     * Maps each feature to itself so that removal can return the stored instance.
     */
    private final Map<Feature, Feature> features = new HashMap<>();
    private final EventBus eventBus;

    PropertyRepository(EventBus eventBus) {
        this.eventBus = Preconditions.checkNotNull(eventBus, "eventBus cannot be null");
    }

    boolean addFeatures(Iterable<? extends Feature> features) {
        boolean features_added = false;
        // A feature already present, or repeated later in the same iterable, is skipped and posts
        // no event.
        for (Feature f: features) {
            if (!this.features.containsKey(f)) {
                features_added = true;
                this.features.put(f, f);
                eventBus.post(new FeatureAddedEvent(f));
            }
        }
        return features_added;
    }

    boolean removeFeatures(Iterable<Feature> features) {
        boolean features_removed = false;
        for (Feature f: features) {
            // The removed-event carries the stored instance, which may be a different object from
            // the equal argument.
            f = this.features.remove(f);
            if (f != null) {
                features_removed = true;
                eventBus.post(new FeatureRemovedEvent(f));
            }
        }
        return features_removed;
    }

    Collection<Feature> getFeaturesIntersecting(LatLngBounds bounds) {
        Collection<Feature> features = new ArrayList<>();
        for (Feature feature : this.features.keySet()) {
            if (feature.intersects(bounds)) {
                features.add(feature);
            }
        }
        return features;
    }

    boolean clearFeatures() {
        // Copies the keys first, since the key set is a view that clear would empty; the events
        // are posted after the map is already cleared.
        Collection<Feature> all_features = new ArrayList<>(this.features.keySet());
        this.features.clear();
        for (Feature feature : all_features) {
            eventBus.post( new FeatureRemovedEvent(feature));
        }
        return !all_features.isEmpty();
    }

    Collection<Feature> getFeatures() {
        // A read-only view, so it reflects later additions and removals.
        return Collections.unmodifiableSet(features.keySet());
    }

}
