/*
 * Turns a flat set of map features into choropleth regions for one administration level. Features
 * are grouped by the region ids they carry. Each region's count is the rounded sum of a chosen
 * numeric property over its features. Features of the next finer level that list the same id are
 * attached as its parents. toRegions picks the grouping properties per level, groupFeatures builds
 * the id maps, and createRegion, sumProperty and getNumericProperty compute each count.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.model.feature.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

class ChoroplethConverter {
    Collection<ChoroplethRegion> toRegions(
            Iterable<? extends Feature> features, AdministrationLevel level, String countProperty) {

        final Map<String, Collection<Feature>> rows;
        final Map<String, Collection<Feature>> parents;
        // LEVEL_2 and any other level use county features with no finer level, so parents stays an
        // empty map.
        switch (level) {
            case LEVEL_0:
                rows = groupFeatures(features, "twc_adm_0", "country");
                parents = groupFeatures(features, "twc_adm_0", "state");
                break;
            case LEVEL_1:
                rows = groupFeatures(features, "twc_adm_1", "state");
                parents = groupFeatures(features, "twc_adm_1", "county");
                break;
            case LEVEL_2:
            default:
                rows = groupFeatures(features, "twc_adm_2", "county");
                parents = Collections.emptyMap();
                break;
        }

        Collection<ChoroplethRegion> choropleths = new ArrayList<>(rows.size());
        for (Map.Entry<String, Collection<Feature>> entry : rows.entrySet()) {
            String id = entry.getKey();
            // parents.get(id) is null when no finer-level feature lists this id; createRegion
            // turns that into an empty list.
            choropleths.add(createRegion(entry.getValue(), parents.get(id), id, countProperty));
        }
        return choropleths;
    }

    private ChoroplethRegion createRegion(
            Collection<Feature> features, Collection<Feature> parents, String id, String countProperty) {
        final Number value = sumProperty(features, countProperty);
        final boolean countAvailable = value != null;
        // For example, values 2.4 and 3.3 sum to 5.7 and round to a count of 6; when no feature
        // has a usable value, the count is 0 and countAvailable is false.
        return new ChoroplethRegion(
                id,
                features,
                countAvailable ? (int) Math.round(value.doubleValue()) : 0,
                countAvailable,
                parents == null ? Collections.<Feature>emptyList() : parents
        );
    }

    Number sumProperty(Iterable<Feature> features, String propertyName) {
        double sum = 0d;
        boolean foundAnyValue = false;
        for (Feature feature : features) {
            Number valueInFeature = getNumericProperty(feature, propertyName);

            if (valueInFeature != null) {
                foundAnyValue = true;
                sum += valueInFeature.doubleValue();
            }
        }
        // Returning null rather than 0 lets callers tell "no feature had the property" apart from
        // values that sum to zero.
        return foundAnyValue ? Double.valueOf(sum) : null;
    }

    private Number getNumericProperty(Feature feature, String propertyName) {
        // Numbers pass through as they are and strings are parsed as doubles, so "12.5" gives
        // 12.5. Unparsable strings are logged, and any other type or a missing property yields
        // null.
        Object rawValue = feature.getProperties().get(propertyName);
        if (rawValue instanceof Number) {
            return (Number) rawValue;
        } else if (rawValue instanceof String) {
            try {
                return Double.valueOf((String) rawValue);
            } catch (NumberFormatException e) {
                LogUtil.v(
                        "ChoroplethConverter",
                        "Unable to parse value for property \"%s\", value was \"%s\"",
                        propertyName,
                        rawValue
                );
            }
        }
        return null;
    }

    private Map<String, Collection<Feature>> groupFeatures(
            Iterable<? extends Feature> features,
            String groupingProperty,
            String groupingAdminValue) {

        final Map<String, Collection<Feature>> groups = new HashMap<>();
        for (Feature feature : features) {
            if (groupingAdminValue.equals(feature.getProperties().get("admin"))) {
                final Object ids = feature.getProperties().get(groupingProperty);
                if (ids instanceof String) {
                    // The id property may hold several comma-separated ids, so "A,B" puts the
                    // feature in both groups. The ids are not trimmed, and the HashSet keeps a
                    // feature that is listed twice under one id only once.
                    for (String id : ((String) ids).split(",")) {
                        Collection<Feature> groupedFeatures = groups.get(id);
                        if (groupedFeatures == null) {
                            groupedFeatures = new HashSet<>();
                            groups.put(id, groupedFeatures);
                        }

                        groupedFeatures.add(feature);
                    }
                }
            }
        }
        return groups;
    }
}
