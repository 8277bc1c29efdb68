/*
 * A Moshi adapter that converts between the nested PropertyJson wire shape and the flat Property
 * model used by the app. propertyFromJson copies the app block, the optional chime-in and
 * content-URL blocks, the feature flags and the watch sections into a Property. It then flattens
 * the newsfeed root and the two-level explore tree into one ordered Section list, where each
 * section carries its position and its parent's position. propertyToJson goes the other way: it
 * treats the first section as the newsfeed and the rest as explore entries, and it rebuilds ad
 * placements through adsFromSection. The private lookups resolve ad units and A9 ids for a single
 * section and do not depend on each other.
 */
package net.telvanor.news.api.adapter;

import android.text.TextUtils;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.api.jsonmodel.PropertyJson;
import net.telvanor.news.api.model.FeatureFlags;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.Section;
import net.telvanor.news.api.model.WatchSection;

/**
 * The class holds no fields, so both conversion directions can run on one instance without shared
 * state.
 */
public final class PropertyJsonAdapter {

    @FromJson
    public final Property propertyFromJson(PropertyJson propertyJson) {
        // Fails fast with a Kotlin intrinsic exception when Moshi supplies a null instead of a
        // parsed PropertyJson.
        Intrinsics.checkParameterIsNotNull(propertyJson, "propertyJson");

        // getApp() is dereferenced with no null check, so the app block is required. The chimeIn
        // and contentUrls blocks are optional, and when either is absent its fields reach the
        // Property as null.
        var property = new Property(
                propertyJson.getApp().getSiteSlug(),
                propertyJson.getApp().getDomain(),
                propertyJson.getApp().getZip(),
                propertyJson.getApp().getLatitude(),
                propertyJson.getApp().getLongitude(),
                propertyJson.getApp().getStationId(),
                propertyJson.getApp().getLiveVideoPlaceholderImageUrl(),
                propertyJson.getApp().getLiveNewsUrl(),
                propertyJson.getApp().getLiveEventUrl(),
                propertyJson.getApp().getLiveNewsPreRollDfpAdUnit(),
                propertyJson.getApp().getLiveEventPreRollDfpAdUnit(),
                propertyJson.getApp().getWeatherDfpAdUnit(),
                propertyJson.getApp().getWatchDfpAdUnit(),
                propertyJson.getApp().getSearchDfpAdUnit(),
                propertyJson.getApp().getWatchSection(),
                propertyJson.getApp().isNewsfeedLivestreamEnabled(),
                propertyJson.getApp().isNativeDfpEnabled(),
                propertyJson.getApp().isChimeInEnabled(),
                propertyJson.getApp().isEnableGADemographics(),
                propertyJson.getChimeIn() != null ? propertyJson.getChimeIn().getUrl() : null,
                propertyJson.getChimeIn() != null ? propertyJson.getChimeIn().getTitle() : null,
                propertyJson.getChimeIn() != null ? propertyJson.getChimeIn().getImageUrl() : null,
                propertyJson.getChimeIn() != null ? propertyJson.getChimeIn().getPosition() : null,
                propertyJson.getContentUrls() != null ? propertyJson.getContentUrls().getTraffic() : null,
                propertyJson.getContentUrls() != null ? propertyJson.getContentUrls().getWeather() : null,
                propertyJson.getContentUrls() != null ? propertyJson.getContentUrls().getWeatherRadar() : null
        );

        // When there is no featureFlags block, setFeatureFlags is never called, and propertyToJson
        // writes the flags back as null in that case.
        if (propertyJson.getFeatureFlags() != null) {
            var featureFlagsAndroid = propertyJson.getFeatureFlags().getAndroid();
            property.setFeatureFlags(new FeatureFlags(
                    featureFlagsAndroid.isNewsfeedLivestream(),
                    featureFlagsAndroid.isNativeDfp(),
                    featureFlagsAndroid.isGaDemographics(),
                    featureFlagsAndroid.isChimeIn(),
                    featureFlagsAndroid.isNewWatchExperience()
            ));
        }

        // Watch sections are appended one by one to the list the Property already holds. If
        // getWatchSections() on the Property returns null, they are dropped.
        var watchSections = propertyJson.getWatchSections();
        if (watchSections != null) {
            for (WatchSection watchSection : watchSections) {
                var propertyWatchSections = property.getWatchSections();
                if (propertyWatchSections != null) {
                    propertyWatchSections.add(watchSection);
                }
            }
        }

        // The newsfeed root is the only section built with the flag true and a null parent. Its ad
        // units come straight from its own fields, without the ads-block fallback that explore
        // sections get.
        List<Section> sections = new ArrayList<>();

        var rootSection = propertyJson.getNewsfeed();

        var mediumRectangleA9Uuid = mediumRectangleA9Of(rootSection);
        var bannerA9Uuid = bannerA9Of(rootSection);

        sections.add(new Section(
                1,
                rootSection.getUrl(),
                null,
                rootSection.getName(),
                true,
                rootSection.getLinkType(),
                rootSection.getLayoutType(),
                rootSection.getTeaserListSize(),
                rootSection.getDfpAdUnit(),
                rootSection.getGeminiAdUnitAndroid(),
                bannerA9Uuid,
                mediumRectangleA9Uuid
        ));

        // The newsfeed takes position 1; each explore section is followed by its subsections.
        int position = 2;
        for (var parentSection : propertyJson.getExplore()) {
            // Worked example: with explore entries A (children a1, a2) and B, the positions are
            // newsfeed 1, A 2, a1 3 (parent 2), a2 4 (parent 2) and B 5. The counter advances for
            // every entry, so positions are unique and follow list order.
            int parentPosition = position++;

            var dfpAdUnit = dfpAdUnitOf(parentSection);
            var geminiAdUnit = geminiAdUnitOf(parentSection);

            var parentSectionJson = toSection(
                    parentPosition,
                    null,
                    parentSection,
                    dfpAdUnit,
                    geminiAdUnit
            );

            if (parentSectionJson != null) {
                sections.add(parentSectionJson);

                // Children are numbered after their parent, so in the flat list every child
                // follows its parent. Only one level of nesting is walked here, and toSection does
                // not look at deeper lists.
                var subsections = parentSection.getSections();
                if (subsections != null) {
                    for (PropertyJson.PropertyJsonSection section : subsections) {
                        var sectionDfpAdUnit = dfpAdUnitOf(section);
                        // A child inherits the parent's resolved ad unit only when its own
                        // resolves to null. An empty string from the child's ads block is kept and
                        // is not replaced by the parent's value.
                        if (sectionDfpAdUnit == null) {
                            sectionDfpAdUnit = dfpAdUnit;
                        }

                        var sectionGeminiAdUnit = geminiAdUnitOf(section);
                        if (sectionGeminiAdUnit == null) {
                            sectionGeminiAdUnit = geminiAdUnit;
                        }

                        var childSectionJson = toSection(position++, parentPosition, section, sectionDfpAdUnit, sectionGeminiAdUnit);
                        if (childSectionJson != null) {
                            sections.add(childSectionJson);
                        }
                    }
                }
            }
        }

        property.setSections(sections);
        return property;
    }

    /**
     * The direct dfpAdUnit field wins unless it is null or empty (TextUtils.isEmpty). Otherwise
     * the value comes from the ads block, or null when there is no ads block.
     */
    private String dfpAdUnitOf(PropertyJson.PropertyJsonSection sectionJson) {
        return TextUtils.isEmpty(sectionJson.getDfpAdUnit()) ?
                (sectionJson.getAds() != null ? sectionJson.getAds().getDfpAdUnit() : null) : sectionJson.getDfpAdUnit();
    }

    /**
     * Gemini resolution follows the same order as dfpAdUnitOf: the direct Android field first,
     * then the ads block, then null.
     */
    private String geminiAdUnitOf(PropertyJson.PropertyJsonSection sectionJson) {
        return TextUtils.isEmpty(sectionJson.getGeminiAdUnitAndroid()) ?
                (sectionJson.getAds() != null ? sectionJson.getAds().getGeminiAdUnitAndroid() : null) : sectionJson.getGeminiAdUnitAndroid();
    }

    /**
     * Only the first placement whose size equals "mediumRectangle" is used; areEqual compares null
     * sizes without throwing. The result is null when the ads block, the placements, a match, the
     * partners or the A9 entry is missing.
     */
    private String mediumRectangleA9Of(PropertyJson.PropertyJsonSection rootSection) {
        var adPlacements = rootSection.getAds() != null ? rootSection.getAds().getAdPlacements() : null;
        if (adPlacements != null) {
            PropertyJson.PropertyJsonAdPlacement adPlacement = null;
            for (PropertyJson.PropertyJsonAdPlacement candidate : adPlacements) {
                if (Intrinsics.areEqual(candidate.getSize(), "mediumRectangle")) {
                    adPlacement = candidate;
                    break;
                }
            }

            if (adPlacement != null && adPlacement.getPartners() != null) {
                return adPlacement.getPartners().getA9() != null ? adPlacement.getPartners().getA9().getAndroidUUID() : null;
            }

            return null;
        }

        return null;
    }

    /**
     * Banner lookup mirrors mediumRectangleA9Of but matches the size "banner". A later banner
     * placement is ignored once a first one is found.
     */
    private String bannerA9Of(PropertyJson.PropertyJsonSection section) {
        var adPlacements = section.getAds() != null ? section.getAds().getAdPlacements() : null;
        if (adPlacements != null) {
            PropertyJson.PropertyJsonAdPlacement adPlacement = null;
            for (PropertyJson.PropertyJsonAdPlacement candidate : adPlacements) {
                if (Intrinsics.areEqual(candidate.getSize(), "banner")) {
                    adPlacement = candidate;
                    break;
                }
            }
            if (adPlacement != null && adPlacement.getPartners() != null) {
                return adPlacement.getPartners().getA9() != null ? adPlacement.getPartners().getA9().getAndroidUUID() : null;
            }

            return null;
        }

        return null;
    }

    /**
     * The caller supplies the position, the parent position and the already-resolved ad units;
     * only the A9 ids are read here, from the section's own ads block. Every section built here
     * gets the flag false.
     */
    private Section toSection(int position,
                              Integer parentPosition,
                              PropertyJson.PropertyJsonSection sectionJson,
                              String dfpAdUnit,
                              String geminiAdUnit) {

        var mediumRectangleA9Uuid = mediumRectangleA9Of(sectionJson);
        var bannerA9Uuid = bannerA9Of(sectionJson);

        return new Section(
                position, sectionJson.getUrl(), parentPosition, sectionJson.getName(), false,
                sectionJson.getLinkType(), sectionJson.getLayoutType(), sectionJson.getTeaserListSize(),
                dfpAdUnit, geminiAdUnit, bannerA9Uuid, mediumRectangleA9Uuid
        );
    }

    /**
     * Serializing rebuilds the nested shape from the flat model, so its output depends on the
     * ordering that propertyFromJson produced.
     */
    @ToJson
    public final PropertyJson propertyToJson(Property p) throws Throwable {
        Intrinsics.checkParameterIsNotNull(p, "p");

        // The getters are passed in the same order in which propertyFromJson reads the app block,
        // so the app fields survive a round trip.
        var app = new PropertyJson.App(
                p.getSiteSlug(),
                p.getDomain(),
                p.getZip(),
                p.getLatitude(),
                p.getLongitude(),
                p.getStationId(),
                p.getLiveVideoPlaceholderImageUrl(),
                p.getLiveNewsUrl(),
                p.getLiveEventUrl(),
                p.getLiveNewsDfpAdUnit(),
                p.getLiveEventDfpAdUnit(),
                p.getWeatherDfpAdUnit(),
                p.getWatchDfpAdUnit(),
                p.getSearchDfpAdUnit(),
                p.getWatchSection(),
                p.getNewsfeedLivestreamEnabled(),
                p.getNativeDfpEnabled(),
                p.getChimeInEnabled(),
                p.getDemographicsEnabled()
        );

        // Content URLs are always written, even when all three are null. A payload that had no
        // contentUrls block therefore comes back with the block present and its fields null.
        var contentUrls = new PropertyJson.PropertyJsonContentUrls(
                p.getTrafficContentUrl(),
                p.getWeatherContentUrl(),
                p.getWeatherRadarContentUrl()
        );

        // This stays null unless the Property has feature flags, which matches the conditional
        // read in propertyFromJson.
        PropertyJson.PropertyJsonFeatureFlags featureFlags = null;
        var pfeatureFlags = p.getFeatureFlags();
        if (pfeatureFlags != null) {
            var android = new PropertyJson.PropertyJsonFeatureFlagsAndroid(
                    pfeatureFlags.getNewsfeedLivestream(),
                    pfeatureFlags.getNativeDfp(),
                    pfeatureFlags.getGaDemographics(),
                    pfeatureFlags.getChimeIn(),
                    pfeatureFlags.getNewWatchExperience()
            );

            featureFlags = new PropertyJson.PropertyJsonFeatureFlags(android);
        }

        // Chime-in is always written, with nulls replaced by "" and 0. After a round trip, a
        // payload that had no chimeIn block reads back as empty strings and position 0 instead of
        // nulls.
        var chimeIn = new PropertyJson.PropertyJsonChimeIn(
                p.getChimeInUrl() != null ? p.getChimeInUrl() : "",
                p.getChimeInTitle() != null ? p.getChimeInTitle() : "",
                p.getChimeInImageUrl() != null ? p.getChimeInImageUrl() : "",
                p.getChimeInPosition() != null ? p.getChimeInPosition() : 0
        );

        // The first section is taken as the newsfeed because propertyFromJson adds it first. When
        // the Property has no sections, the root is written with name "", a null URL and zero
        // counts.
        var rootSection = p.getSections() != null ? p.getSections().get(0) : null;
        var rootSectionJson = new PropertyJson.PropertyJsonSection(
                rootSection != null && rootSection.getName() != null ? rootSection.getName() : "",
                rootSection != null ? rootSection.getUrl() : null,
                rootSection != null ? rootSection.getLinkType() : 0,
                rootSection != null ? rootSection.getLayoutType() : 0,
                rootSection != null ? rootSection.getTeaserListSize() : 0,
                rootSection != null ? rootSection.getDfpAdUnit() : null,
                rootSection != null ? rootSection.getGeminiAdUnit() : null,
                null,
                adsFromSection(rootSection)
        );

        // Every section after the first becomes a top-level explore entry. Parent positions are
        // not consulted, so a child in the flat list is written as its own explore item; nesting
        // comes only from a section's getSections() list.
        List<PropertyJson.PropertyJsonSection> sectionJsons = new ArrayList<>();
        if (p.getSections() != null) {
            var subsecs = CollectionsKt.drop(p.getSections(), 1);
            if (subsecs != null) {
                for (Section subsection : (List<Section>) subsecs) {
                    List<PropertyJson.PropertyJsonSection> subsectionJsons = null;
                    if (subsection.getSections() != null) {
                        // collectionSizeOrDefault presizes the list to the child count, or to 10
                        // when the iterable is not a Collection.
                        List<PropertyJson.PropertyJsonSection> subsubsecJsons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subsection.getSections(), 10));
                        for (Section subsubsec : subsection.getSections()) {
                            subsubsecJsons.add(new PropertyJson.PropertyJsonSection(
                                    subsubsec.getName(),
                                    subsubsec.getUrl(),
                                    subsubsec.getLinkType(),
                                    subsubsec.getLayoutType(),
                                    subsubsec.getTeaserListSize(),
                                    subsubsec.getDfpAdUnit(),
                                    subsubsec.getGeminiAdUnit(),
                                    null,
                                    adsFromSection(subsubsec)
                            ));
                        }
                        // When a section has no child list, subsectionJsons stays null, so the
                        // JSON field is null rather than an empty list.
                        subsectionJsons = subsubsecJsons;
                    }

                    // Ad units are written both on the section itself and inside its ads block. On
                    // reading back, the direct field wins, provided it is non-empty.
                    sectionJsons.add(new PropertyJson.PropertyJsonSection(
                            subsection.getName(),
                            subsection.getUrl(),
                            subsection.getLinkType(),
                            subsection.getLayoutType(),
                            subsection.getTeaserListSize(),
                            subsection.getDfpAdUnit(),
                            subsection.getGeminiAdUnit(),
                            subsectionJsons,
                            adsFromSection(subsection)
                    ));
                }
            }
        }

        return new PropertyJson(
                app,
                contentUrls,
                featureFlags,
                p.getWatchSections(),
                chimeIn,
                rootSectionJson,
                sectionJsons
        );
    }

    /**
     * Ads are written only when the section exists and has at least one A9 id. The first placement
     * carries the banner id and the second the medium-rectangle id, each under the size that
     * bannerA9Of and mediumRectangleA9Of look for. Absent ids and ad units become empty strings.
     */
    private PropertyJson.PropertyJsonAds adsFromSection(Section section) {
        // Worked example: a section with a banner id and no medium-rectangle id still gets both
        // placements, with the medium-rectangle A9 id written as "". Reading that back makes
        // mediumRectangleA9Of return "" instead of null. The raw List cast passes the array-backed
        // list where the constructor expects placements.
        return section == null || (section.getA9BannerUuid() == null && section.getA9MediumRectangleUuid() == null) ? null :
                new PropertyJson.PropertyJsonAds(
                        section.getGeminiAdUnit() != null ? section.getGeminiAdUnit() : "",
                        section.getDfpAdUnit() != null ? section.getDfpAdUnit() : "",
                        (List) CollectionsKt.listOf(new PropertyJson.PropertyJsonAdPlacement[]{
                                new PropertyJson.PropertyJsonAdPlacement("banner", "", "", new PropertyJson.PropertyJsonPartners(
                                        new PropertyJson.PropertyJsonA9(
                                                (section.getA9BannerUuid() != null) ? section.getA9BannerUuid() : ""
                                        )
                                )),
                                new PropertyJson.PropertyJsonAdPlacement("mediumRectangle", "", "", new PropertyJson.PropertyJsonPartners(
                                        new  PropertyJson.PropertyJsonA9(
                                                section.getA9MediumRectangleUuid() != null ? section.getA9MediumRectangleUuid() : ""
                                        )
                                ))
                        })
                );
    }
}
