package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Filters a list of features for opposite-time duplicates.
 *
 * For each ID, only the features whose valid time is closest to the target time are kept.
 *
 * For example, if the filter receives two features with the same ID, but of different valid times, and their valid
 * times are 5 minutes before and 5 minutes after the provided targetTime, respectively, the filter will return
 * the more recent feature.
 */
class LatestValidTimeFilter implements FeatureTimeDeduplicator {
    @Override
    public Collection<Feature> deduplicate(Collection<Feature> features, long targetTime) {
        Map<String, Long> mostRecentValueTimes = buildLatestTimes(features, targetTime);
        Collection<Feature> filteredFeatures = new ArrayList<>(features.size());
        for (Feature feature : features) {
            // Features without an ID are always kept. Every feature of an ID whose time equals the
            // chosen time is kept, so exact duplicates survive together.
            if (feature.getId() == null || ObjectUtils.equalsWithNull(feature.getValidTime(), mostRecentValueTimes.get(feature.getId()))) {
                filteredFeatures.add(feature);
            }
        }
        return filteredFeatures;
    }

    /**
     * Maps each ID to the valid time nearest targetTime, with ties going to the later time. With
     * target 100, times 95 and 105 give 105; 90 and 103 give 103.
     */
    private Map<String, Long> buildLatestTimes(Collection<Feature> features, long targetTime) {
        Map<String, Long> latestTimes = new HashMap<>(features.size());
        for (Feature feature : features) {
            String id = feature.getId();
            Long validTime = feature.getValidTime();
            // No entry is made from a feature lacking a valid time, so its ID has a chosen time
            // only if another feature of that ID has one.
            if (id == null || validTime == null) {
                continue;
            }
            long timeDifference = Math.abs(targetTime - validTime);
            Long matchingTime = latestTimes.get(id);
            if (matchingTime == null) {
                latestTimes.put(id, validTime);
            } else {
                long matchingTimeDifference = Math.abs(targetTime - matchingTime);
                // The new time is used if it's closer to the target time than the existing time,
                // or if the new time and existing time are the same distance from the target time but the new time
                // is in the future.
                if (timeDifference < matchingTimeDifference ||
                        (timeDifference == matchingTimeDifference && validTime > matchingTime)) {
                    latestTimes.put(id, validTime);
                }
            }
        }
        return latestTimes;
    }
}
