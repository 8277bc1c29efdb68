/*
 * Holds a site's configuration as a tree of immutable value types for Moshi to read from JSON. The
 * root holds app settings, optional content URLs, feature flags, watch sections, a chime-in card,
 * a newsfeed section and a list of explore sections. Sections can nest. A section's ad block leads
 * on to placements, partners and a single identifier string. Constructors reject null only for the
 * parameters they check, and every type builds equals, hashCode and toString over all its fields
 * in declaration order, so two trees are equal only when every value matches. Instances share no
 * state and need no call order beyond construction.
 */
package net.telvanor.news.api.jsonmodel;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.telvanor.news.api.model.WatchSection;

/**
 * Root of the configuration tree. The annotation asks Moshi to generate a JSON adapter for this
 * type, and nothing here changes a field after the constructor runs.
 */
@JsonClass(generateAdapter = true)
public final class PropertyJson {

   /**
    * Required: the constructor rejects null, so the getter always returns a value.
    */
   private final App app;
   /**
    * Optional, like featureFlags, watchSections and chimeIn below: none of them is checked, so
    * callers must handle null.
    */
   private final PropertyJsonContentUrls contentUrls;
   private final PropertyJsonFeatureFlags featureFlags;
   private final List<WatchSection> watchSections;
   private final PropertyJsonChimeIn chimeIn;
   /**
    * Required, like explore below, and checked in the constructor.
    */
   private final PropertyJsonSection newsfeed;
   /**
    * Required list that may still be empty, since only null is rejected.
    */
   private final List<PropertyJsonSection> explore;

   /**
    * Checks app, newsfeed and explore for null in that order, and fails fast with an exception
    * that names the first offending parameter. The other four arguments may be null. Both lists
    * are stored by reference as given, so changes the caller later makes to them show through the
    * getters.
    */
   public PropertyJson(App app, PropertyJsonContentUrls contentUrls, PropertyJsonFeatureFlags featureFlags,
         List<WatchSection> watchSections, PropertyJsonChimeIn chimeIn, PropertyJsonSection newsfeed,
         List<PropertyJsonSection> explore) {
      Intrinsics.checkNotNullParameter(app, "app");
      Intrinsics.checkNotNullParameter(newsfeed, "newsfeed");
      Intrinsics.checkNotNullParameter(explore, "explore");
      this.app = app;
      this.contentUrls = contentUrls;
      this.featureFlags = featureFlags;
      this.watchSections = watchSections;
      this.chimeIn = chimeIn;
      this.newsfeed = newsfeed;
      this.explore = explore;
   }

   public final App getApp() {
      return this.app;
   }

   public final PropertyJsonContentUrls getContentUrls() {
      return this.contentUrls;
   }

   public final PropertyJsonFeatureFlags getFeatureFlags() {
      return this.featureFlags;
   }

   /**
    * May return null when the configuration had no watch sections. Callers should test for null
    * before they iterate.
    */
   public final List<WatchSection> getWatchSections() {
      return this.watchSections;
   }

   public final PropertyJsonChimeIn getChimeIn() {
      return this.chimeIn;
   }

   public final PropertyJsonSection getNewsfeed() {
      return this.newsfeed;
   }

   public final List<PropertyJsonSection> getExplore() {
      return this.explore;
   }

   /**
    * The same reference short-circuits to true. A null or foreign object fails the instanceof test
    * and returns false. Otherwise every field must match under Intrinsics.areEqual, which counts
    * two nulls as equal and calls equals in any other case. The two list fields compare element by
    * element, so nested sections are compared deeply.
    */
   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PropertyJson) {
            PropertyJson json = (PropertyJson)other;
            if (Intrinsics.areEqual(this.app, json.app) && Intrinsics.areEqual(this.contentUrls, json.contentUrls)
                  && Intrinsics.areEqual(this.featureFlags, json.featureFlags) && Intrinsics
                  .areEqual(this.watchSections, json.watchSections) && Intrinsics
                  .areEqual(this.chimeIn, json.chimeIn) && Intrinsics.areEqual(this.newsfeed, json.newsfeed)
                  && Intrinsics.areEqual(this.explore, json.explore)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in the same order as equals, using the multiply-by-31 scheme with 0 for
      // null, so equal objects hash alike. For example, if app hashes to a and every other field
      // contributes 0, the result is a times 31 to the sixth power, and int overflow wraps
      // silently.
      int result = this.app != null ? this.app.hashCode() : 0;
      result = result * 31 + (this.contentUrls != null ? this.contentUrls.hashCode() : 0);
      result = result * 31 + (this.featureFlags != null ? this.featureFlags.hashCode() : 0);
      result = result * 31 + (this.watchSections != null ? this.watchSections.hashCode() : 0);
      result = result * 31 + (this.chimeIn != null ? this.chimeIn.hashCode() : 0);
      result = result * 31 + (this.newsfeed != null ? this.newsfeed.hashCode() : 0);
      return result * 31 + (this.explore != null ? this.explore.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Produces a readable dump. Nested values print through their own toString, and null fields
      // print as the text null.
      return "PropertyJson(app=" + this.app + ", contentUrls=" + this.contentUrls + ", featureFlags=" + this.featureFlags + ", watchSections=" + this.watchSections + ", chimeIn=" + this.chimeIn + ", newsfeed=" + this.newsfeed + ", explore=" + this.explore + ")";
   }

   /**
    * Site-wide settings: identity, location, stream URLs, ad unit names and feature switches. All
    * of them are required except for the primitives, which cannot be null anyway.
    */
   @JsonClass(
      generateAdapter = true
   )
   public static final class App {
      private final String siteSlug;
      private final String domain;
      private final String zip;
      /**
       * Coordinates are primitive doubles stored without range checks, so values outside valid
       * latitude or longitude bounds are kept as they are.
       */
      private final double latitude;
      private final double longitude;
      private final String stationId;
      private final String liveVideoPlaceholderImageUrl;
      private final String liveNewsUrl;
      private final String liveEventUrl;
      private final String liveNewsPreRollDfpAdUnit;
      private final String liveEventPreRollDfpAdUnit;
      private final String weatherDfpAdUnit;
      private final String watchDfpAdUnit;
      private final String searchDfpAdUnit;
      private final String watchSection;
      /**
       * Primitive switches, stored exactly as passed. They take part in equality with a plain ==
       * test.
       */
      private final boolean newsfeedLivestreamEnabled;
      private final boolean nativeDfpEnabled;
      private final boolean chimeInEnabled;
      private final boolean enableGADemographics;

      /**
       * Rejects null for each String parameter, in parameter order, so the exception names the
       * earliest null one. The doubles and booleans need no check. Strings are stored unchanged,
       * with no trimming or format checks on the URLs.
       */
      public App(String siteSlug, String domain, String zip, double latitude, double longitude, String stationId, String liveVideoPlaceholderImageUrl, String liveNewsUrl, String liveEventUrl, String liveNewsPreRollDfpAdUnit, String liveEventPreRollDfpAdUnit, String weatherDfpAdUnit, String watchDfpAdUnit, String searchDfpAdUnit, String watchSection, boolean newsfeedLivestreamEnabled, boolean nativeDfpEnabled, boolean chimeInEnabled, boolean enableGADemographics) {
         Intrinsics.checkNotNullParameter(siteSlug, "siteSlug");
         Intrinsics.checkNotNullParameter(domain, "domain");
         Intrinsics.checkNotNullParameter(zip, "zip");
         Intrinsics.checkNotNullParameter(stationId, "stationId");
         Intrinsics.checkNotNullParameter(liveVideoPlaceholderImageUrl, "liveVideoPlaceholderImageUrl");
         Intrinsics.checkNotNullParameter(liveNewsUrl, "liveNewsUrl");
         Intrinsics.checkNotNullParameter(liveEventUrl, "liveEventUrl");
         Intrinsics.checkNotNullParameter(liveNewsPreRollDfpAdUnit, "liveNewsPreRollDfpAdUnit");
         Intrinsics.checkNotNullParameter(liveEventPreRollDfpAdUnit, "liveEventPreRollDfpAdUnit");
         Intrinsics.checkNotNullParameter(weatherDfpAdUnit, "weatherDfpAdUnit");
         Intrinsics.checkNotNullParameter(watchDfpAdUnit, "watchDfpAdUnit");
         Intrinsics.checkNotNullParameter(searchDfpAdUnit, "searchDfpAdUnit");
         Intrinsics.checkNotNullParameter(watchSection, "watchSection");
         this.siteSlug = siteSlug;
         this.domain = domain;
         this.zip = zip;
         this.latitude = latitude;
         this.longitude = longitude;
         this.stationId = stationId;
         this.liveVideoPlaceholderImageUrl = liveVideoPlaceholderImageUrl;
         this.liveNewsUrl = liveNewsUrl;
         this.liveEventUrl = liveEventUrl;
         this.liveNewsPreRollDfpAdUnit = liveNewsPreRollDfpAdUnit;
         this.liveEventPreRollDfpAdUnit = liveEventPreRollDfpAdUnit;
         this.weatherDfpAdUnit = weatherDfpAdUnit;
         this.watchDfpAdUnit = watchDfpAdUnit;
         this.searchDfpAdUnit = searchDfpAdUnit;
         this.watchSection = watchSection;
         this.newsfeedLivestreamEnabled = newsfeedLivestreamEnabled;
         this.nativeDfpEnabled = nativeDfpEnabled;
         this.chimeInEnabled = chimeInEnabled;
         this.enableGADemographics = enableGADemographics;
      }

      public final String getSiteSlug() {
         return this.siteSlug;
      }

      public final String getDomain() {
         return this.domain;
      }

      public final String getZip() {
         return this.zip;
      }

      public final double getLatitude() {
         return this.latitude;
      }

      public final double getLongitude() {
         return this.longitude;
      }

      public final String getStationId() {
         return this.stationId;
      }

      public final String getLiveVideoPlaceholderImageUrl() {
         return this.liveVideoPlaceholderImageUrl;
      }

      public final String getLiveNewsUrl() {
         return this.liveNewsUrl;
      }

      public final String getLiveEventUrl() {
         return this.liveEventUrl;
      }

      public final String getLiveNewsPreRollDfpAdUnit() {
         return this.liveNewsPreRollDfpAdUnit;
      }

      public final String getLiveEventPreRollDfpAdUnit() {
         return this.liveEventPreRollDfpAdUnit;
      }

      public final String getWeatherDfpAdUnit() {
         return this.weatherDfpAdUnit;
      }

      public final String getWatchDfpAdUnit() {
         return this.watchDfpAdUnit;
      }

      public final String getSearchDfpAdUnit() {
         return this.searchDfpAdUnit;
      }

      public final String getWatchSection() {
         return this.watchSection;
      }

      public final boolean isNewsfeedLivestreamEnabled() {
         return this.newsfeedLivestreamEnabled;
      }

      public final boolean isNativeDfpEnabled() {
         return this.nativeDfpEnabled;
      }

      public final boolean isChimeInEnabled() {
         return this.chimeInEnabled;
      }

      public final boolean isEnableGADemographics() {
         return this.enableGADemographics;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof App) {
               App app = (App)other;
               // The doubles are compared with Double.compare rather than ==, so NaN equals NaN
               // while 0.0 and -0.0 differ. This matches the bit-pattern hashing below, which
               // keeps equal objects hashing alike.
               if (Intrinsics.areEqual(this.siteSlug, app.siteSlug) && Intrinsics
                     .areEqual(this.domain, app.domain) && Intrinsics.areEqual(this.zip, app.zip)
                     && Double.compare(this.latitude, app.latitude) == 0 && Double.compare(this.longitude, app.longitude) == 0
                     && Intrinsics.areEqual(this.stationId, app.stationId) && Intrinsics
                     .areEqual(this.liveVideoPlaceholderImageUrl, app.liveVideoPlaceholderImageUrl) && Intrinsics
                     .areEqual(this.liveNewsUrl, app.liveNewsUrl) && Intrinsics
                     .areEqual(this.liveEventUrl, app.liveEventUrl) && Intrinsics
                     .areEqual(this.liveNewsPreRollDfpAdUnit, app.liveNewsPreRollDfpAdUnit) && Intrinsics
                     .areEqual(this.liveEventPreRollDfpAdUnit, app.liveEventPreRollDfpAdUnit) && Intrinsics
                     .areEqual(this.weatherDfpAdUnit, app.weatherDfpAdUnit) && Intrinsics
                     .areEqual(this.watchDfpAdUnit, app.watchDfpAdUnit) && Intrinsics
                     .areEqual(this.searchDfpAdUnit, app.searchDfpAdUnit) && Intrinsics
                     .areEqual(this.watchSection, app.watchSection) && this.newsfeedLivestreamEnabled == app.newsfeedLivestreamEnabled && this.nativeDfpEnabled == app.nativeDfpEnabled && this.chimeInEnabled == app.chimeInEnabled && this.enableGADemographics == app.enableGADemographics) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         int result = this.siteSlug != null ? this.siteSlug.hashCode() : 0;
         result = result * 31 + (this.domain != null ? this.domain.hashCode() : 0);
         result = result * 31 + (this.zip != null ? this.zip.hashCode() : 0);
         // Hashes each double as Double.hashCode does: XOR the high 32 bits of its bit pattern
         // into the low 32 and keep the low int. For 1.0 the bits are 0x3FF0000000000000, so the
         // high half 0x3FF00000 XOR a low half of 0 gives 1072693248.
         long latitudeBits = Double.doubleToLongBits(this.latitude);
         result = result * 31 + (int)(latitudeBits ^ latitudeBits >>> 32);
         long longitudeBits = Double.doubleToLongBits(this.longitude);
         result = result * 31 + (int)(longitudeBits ^ longitudeBits >>> 32);
         result = result * 31 + (this.stationId != null ? this.stationId.hashCode() : 0);
         result = result * 31 + (this.liveVideoPlaceholderImageUrl != null ? this.liveVideoPlaceholderImageUrl.hashCode() : 0);
         result = result * 31 + (this.liveNewsUrl != null ? this.liveNewsUrl.hashCode() : 0);
         result = result * 31 + (this.liveEventUrl != null ? this.liveEventUrl.hashCode() : 0);
         result = result * 31 + (this.liveNewsPreRollDfpAdUnit != null ? this.liveNewsPreRollDfpAdUnit.hashCode() : 0);
         result = result * 31 + (this.liveEventPreRollDfpAdUnit != null ? this.liveEventPreRollDfpAdUnit.hashCode() : 0);
         result = result * 31 + (this.weatherDfpAdUnit != null ? this.weatherDfpAdUnit.hashCode() : 0);
         result = result * 31 + (this.watchDfpAdUnit != null ? this.watchDfpAdUnit.hashCode() : 0);
         result = result * 31 + (this.searchDfpAdUnit != null ? this.searchDfpAdUnit.hashCode() : 0);
         result = result * 31 + (this.watchSection != null ? this.watchSection.hashCode() : 0);
         // Each boolean adds 1 when true and 0 when false after the running value is multiplied by
         // 31.
         result = result * 31 + (this.newsfeedLivestreamEnabled ? 1 : 0);
         result = result * 31 + (this.nativeDfpEnabled ? 1 : 0);
         result = result * 31 + (this.chimeInEnabled ? 1 : 0);
         return result * 31 + (this.enableGADemographics ? 1 : 0);
      }

      @Override
      public String toString() {
         // Doubles print in Java's default decimal form, for example 40.0 rather than 40.
         return "App(siteSlug=" + this.siteSlug + ", domain=" + this.domain + ", zip=" + this.zip + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", stationId=" + this.stationId + ", liveVideoPlaceholderImageUrl=" + this.liveVideoPlaceholderImageUrl + ", liveNewsUrl=" + this.liveNewsUrl + ", liveEventUrl=" + this.liveEventUrl + ", liveNewsPreRollDfpAdUnit=" + this.liveNewsPreRollDfpAdUnit + ", liveEventPreRollDfpAdUnit=" + this.liveEventPreRollDfpAdUnit + ", weatherDfpAdUnit=" + this.weatherDfpAdUnit + ", watchDfpAdUnit=" + this.watchDfpAdUnit + ", searchDfpAdUnit=" + this.searchDfpAdUnit + ", watchSection=" + this.watchSection + ", newsfeedLivestreamEnabled=" + this.newsfeedLivestreamEnabled + ", nativeDfpEnabled=" + this.nativeDfpEnabled + ", chimeInEnabled=" + this.chimeInEnabled + ", enableGADemographics=" + this.enableGADemographics + ")";
      }
   }

   /**
    * Wraps the Android flag set. The single field is required and checked in the constructor.
    */
   @JsonClass(
      generateAdapter = true
   )
   public static final class PropertyJsonFeatureFlags {
      private final PropertyJsonFeatureFlagsAndroid android;

      public PropertyJsonFeatureFlags(PropertyJsonFeatureFlagsAndroid android) {
         // Fails fast if the android block is null, so getAndroid never returns null.
         Intrinsics.checkNotNullParameter(android, "android");
         this.android = android;
      }

      public final PropertyJsonFeatureFlagsAndroid getAndroid() {
         return this.android;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PropertyJsonFeatureFlags) {
               PropertyJsonFeatureFlags flags = (PropertyJsonFeatureFlags)other;
               if (Intrinsics.areEqual(this.android, flags.android)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // With one field, the hash is that field's own hash, so equal wrappers hash exactly like
         // their contents.
         return this.android != null ? this.android.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "PropertyJsonFeatureFlags(android=" + this.android + ")";
      }
   }

   /**
    * Five primitive switches with no null checks. An instance stores whatever values the
    * constructor receives.
    */
   @JsonClass(
      generateAdapter = true
   )
   public static final class PropertyJsonFeatureFlagsAndroid {
      private final boolean newsfeedLivestream;
      private final boolean nativeDfp;
      private final boolean gaDemographics;
      private final boolean chimeIn;
      private final boolean newWatchExperience;

      public PropertyJsonFeatureFlagsAndroid(boolean newsfeedLivestream, boolean nativeDfp, boolean gaDemographics, boolean chimeIn, boolean newWatchExperience) {
         this.newsfeedLivestream = newsfeedLivestream;
         this.nativeDfp = nativeDfp;
         this.gaDemographics = gaDemographics;
         this.chimeIn = chimeIn;
         this.newWatchExperience = newWatchExperience;
      }

      public final boolean isNewsfeedLivestream() {
         return this.newsfeedLivestream;
      }

      public final boolean isNativeDfp() {
         return this.nativeDfp;
      }

      public final boolean isGaDemographics() {
         return this.gaDemographics;
      }

      public final boolean isChimeIn() {
         return this.chimeIn;
      }

      public final boolean isNewWatchExperience() {
         return this.newWatchExperience;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PropertyJsonFeatureFlagsAndroid) {
               PropertyJsonFeatureFlagsAndroid android = (PropertyJsonFeatureFlagsAndroid)other;
               // Equal only when all five switches match pairwise. The order of the tests does not
               // change the result.
               if (this.newsfeedLivestream == android.newsfeedLivestream && this.nativeDfp == android.nativeDfp && this.gaDemographics == android.gaDemographics && this.chimeIn == android.chimeIn && this.newWatchExperience == android.newWatchExperience) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Each switch adds 1 or 0 after a multiply by 31. All true gives 1, then 32, 993, 30784
         // and 954305. All false gives 0.
         int result = this.newsfeedLivestream ? 1 : 0;
         result = result * 31 + (this.nativeDfp ? 1 : 0);
         result = result * 31 + (this.gaDemographics ? 1 : 0);
         result = result * 31 + (this.chimeIn ? 1 : 0);
         return result * 31 + (this.newWatchExperience ? 1 : 0);
      }

      @Override
      public String toString() {
         return "PropertyJsonFeatureFlagsAndroid(newsfeedLivestream=" + this.newsfeedLivestream + ", nativeDfp=" + this.nativeDfp + ", gaDemographics=" + this.gaDemographics + ", chimeIn=" + this.chimeIn + ", newWatchExperience=" + this.newWatchExperience + ")";
      }
   }

   /**
    * A card with a link, title, image and integer position. The three strings are required, and
    * position is stored with no range check, so negative or large values reach callers unchanged.
    */
   @JsonClass(
      generateAdapter = true
   )
   public static final class PropertyJsonChimeIn {
      private final String url;
      private final String title;
      private final String imageUrl;
      private final int position;

      public PropertyJsonChimeIn(String url, String title, String imageUrl, int position) {
         // Checks url, title and imageUrl in that order. The primitive position needs no check.
         Intrinsics.checkNotNullParameter(url, "url");
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
         this.url = url;
         this.title = title;
         this.imageUrl = imageUrl;
         this.position = position;
      }

      public final String getUrl() {
         return this.url;
      }

      public final String getTitle() {
         return this.title;
      }

      public final String getImageUrl() {
         return this.imageUrl;
      }

      public final int getPosition() {
         return this.position;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PropertyJsonChimeIn) {
               PropertyJsonChimeIn chimeIn = (PropertyJsonChimeIn)other;
               // The strings compare under null-safe equality and position with ==, so cards
               // differing only in position are unequal.
               if (Intrinsics.areEqual(this.url, chimeIn.url) && Intrinsics
                     .areEqual(this.title, chimeIn.title) && Intrinsics.areEqual(this.imageUrl, chimeIn.imageUrl)
                     && this.position == chimeIn.position) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         int result = this.url != null ? this.url.hashCode() : 0;
         result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
         result = result * 31 + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
         // Position is added as is in the last step. Two cards that differ only by positions 2 and
         // 5 therefore get hashes exactly 3 apart.
         return result * 31 + this.position;
      }

      @Override
      public String toString() {
         return "PropertyJsonChimeIn(url=" + this.url + ", title=" + this.title + ", imageUrl=" + this.imageUrl + ", position=" + this.position + ")";
      }
   }

   /**
    * A section that may hold child sections of its own type, forming a tree of any depth. Only
    * name is required. The url, ad unit strings, child list and ads may all be null.
    */
   @JsonClass(
      generateAdapter = true
   )
   public static final class PropertyJsonSection {
      private final String name;
      private final String url;
      /**
       * The three int fields are codes this class stores without interpreting or checking. Their
       * meaning is up to the code that reads them.
       */
      private final int linkType;
      private final int layoutType;
      private final int teaserListSize;
      /**
       * A section carries its own ad unit strings here and may also carry an ads block with
       * strings of the same names. This class does not pick between the two.
       */
      private final String dfpAdUnit;
      private final String geminiAdUnitAndroid;
      /**
       * Child sections, or null when there are none. Depth is set only by the input data.
       */
      private final List<PropertyJsonSection> sections;
      private final PropertyJsonAds ads;

      public PropertyJsonSection(String name, String url, int linkType, int layoutType, int teaserListSize, String dfpAdUnit, String geminiAdUnitAndroid, List<PropertyJsonSection> sections, PropertyJsonAds ads) {
         // Only name is checked, so a section with a null url or null children is valid here.
         Intrinsics.checkNotNullParameter(name, "name");
         this.name = name;
         this.url = url;
         this.linkType = linkType;
         this.layoutType = layoutType;
         this.teaserListSize = teaserListSize;
         this.dfpAdUnit = dfpAdUnit;
         this.geminiAdUnitAndroid = geminiAdUnitAndroid;
         this.sections = sections;
         this.ads = ads;
      }

      public final String getName() {
         return this.name;
      }

      public final String getUrl() {
         return this.url;
      }

      public final int getLinkType() {
         return this.linkType;
      }

      public final int getLayoutType() {
         return this.layoutType;
      }

      public final int getTeaserListSize() {
         return this.teaserListSize;
      }

      public final String getDfpAdUnit() {
         return this.dfpAdUnit;
      }

      public final String getGeminiAdUnitAndroid() {
         return this.geminiAdUnitAndroid;
      }

      public final List<PropertyJsonSection> getSections() {
         return this.sections;
      }

      public final PropertyJsonAds getAds() {
         return this.ads;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PropertyJsonSection) {
               PropertyJsonSection section = (PropertyJsonSection)other;
               // Comparing the child lists calls each child's equals in turn, so one comparison
               // visits the whole subtree. The cost grows with the total number of nested
               // sections.
               if (Intrinsics.areEqual(this.name, section.name) && Intrinsics.areEqual(this.url, section.url)
                     && this.linkType == section.linkType && this.layoutType == section.layoutType
                     && this.teaserListSize == section.teaserListSize && Intrinsics
                     .areEqual(this.dfpAdUnit, section.dfpAdUnit) && Intrinsics
                     .areEqual(this.geminiAdUnitAndroid, section.geminiAdUnitAndroid) && Intrinsics
                     .areEqual(this.sections, section.sections) && Intrinsics.areEqual(this.ads, section.ads)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         int result = this.name != null ? this.name.hashCode() : 0;
         result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
         result = result * 31 + this.linkType;
         result = result * 31 + this.layoutType;
         result = result * 31 + this.teaserListSize;
         result = result * 31 + (this.dfpAdUnit != null ? this.dfpAdUnit.hashCode() : 0);
         result = result * 31 + (this.geminiAdUnitAndroid != null ? this.geminiAdUnitAndroid.hashCode() : 0);
         // The child list's hash combines every child's hash, which recurses through the subtree
         // just as equals does.
         result = result * 31 + (this.sections != null ? this.sections.hashCode() : 0);
         return result * 31 + (this.ads != null ? this.ads.hashCode() : 0);
      }

      @Override
      public String toString() {
         // Prints the entire subtree inline, so output for a deep tree can be long.
         return "PropertyJsonSection(name=" + this.name + ", url=" + this.url + ", linkType=" + this.linkType + ", layoutType=" + this.layoutType + ", teaserListSize=" + this.teaserListSize + ", dfpAdUnit=" + this.dfpAdUnit + ", geminiAdUnitAndroid=" + this.geminiAdUnitAndroid + ", sections=" + this.sections + ", ads=" + this.ads + ")";
      }
   }

   /**
    * An ad block attached to a section. Both ad unit strings are required, while the placement
    * list may be null.
    */
   @JsonClass(
      generateAdapter = true
   )
   public static final class PropertyJsonAds {
      private final String geminiAdUnitAndroid;
      private final String dfpAdUnit;
      private final List<PropertyJsonAdPlacement> adPlacements;

      public PropertyJsonAds(String geminiAdUnitAndroid, String dfpAdUnit, List<PropertyJsonAdPlacement> adPlacements) {
         // Checks the two strings in order. adPlacements is unchecked and stored by reference.
         Intrinsics.checkNotNullParameter(geminiAdUnitAndroid, "geminiAdUnitAndroid");
         Intrinsics.checkNotNullParameter(dfpAdUnit, "dfpAdUnit");
         this.geminiAdUnitAndroid = geminiAdUnitAndroid;
         this.dfpAdUnit = dfpAdUnit;
         this.adPlacements = adPlacements;
      }

      public final String getGeminiAdUnitAndroid() {
         return this.geminiAdUnitAndroid;
      }

      public final String getDfpAdUnit() {
         return this.dfpAdUnit;
      }

      public final List<PropertyJsonAdPlacement> getAdPlacements() {
         return this.adPlacements;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PropertyJsonAds) {
               PropertyJsonAds ads = (PropertyJsonAds)other;
               // The placement lists compare element by element with each placement's own equals,
               // and two null lists count as equal.
               if (Intrinsics.areEqual(this.geminiAdUnitAndroid, ads.geminiAdUnitAndroid) && Intrinsics
                     .areEqual(this.dfpAdUnit, ads.dfpAdUnit) && Intrinsics
                     .areEqual(this.adPlacements, ads.adPlacements)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         int result = this.geminiAdUnitAndroid != null ? this.geminiAdUnitAndroid.hashCode() : 0;
         result = result * 31 + (this.dfpAdUnit != null ? this.dfpAdUnit.hashCode() : 0);
         return result * 31 + (this.adPlacements != null ? this.adPlacements.hashCode() : 0);
      }

      @Override
      public String toString() {
         return "PropertyJsonAds(geminiAdUnitAndroid=" + this.geminiAdUnitAndroid + ", dfpAdUnit=" + this.dfpAdUnit + ", adPlacements=" + this.adPlacements + ")";
      }
   }

   /**
    * One ad slot. Its size, type and label strings are required and stored as given, and the
    * partners block is optional.
    */
   @JsonClass(
      generateAdapter = true
   )
   public static final class PropertyJsonAdPlacement {
      private final String size;
      private final String type;
      private final String label;
      private final PropertyJsonPartners partners;

      public PropertyJsonAdPlacement(String size, String type, String label, PropertyJsonPartners partners) {
         // Rejects a null size, then type, then label. A null partners value is accepted.
         Intrinsics.checkNotNullParameter(size, "size");
         Intrinsics.checkNotNullParameter(type, "type");
         Intrinsics.checkNotNullParameter(label, "label");
         this.size = size;
         this.type = type;
         this.label = label;
         this.partners = partners;
      }

      public final String getSize() {
         return this.size;
      }

      public final String getType() {
         return this.type;
      }

      public final String getLabel() {
         return this.label;
      }

      public final PropertyJsonPartners getPartners() {
         return this.partners;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PropertyJsonAdPlacement) {
               PropertyJsonAdPlacement placement = (PropertyJsonAdPlacement)other;
               // All four fields must match. Partners are compared deeply through their own
               // equals.
               if (Intrinsics.areEqual(this.size, placement.size) && Intrinsics.areEqual(this.type, placement.type)
                     && Intrinsics.areEqual(this.label, placement.label) && Intrinsics
                     .areEqual(this.partners, placement.partners)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         int result = this.size != null ? this.size.hashCode() : 0;
         result = result * 31 + (this.type != null ? this.type.hashCode() : 0);
         result = result * 31 + (this.label != null ? this.label.hashCode() : 0);
         return result * 31 + (this.partners != null ? this.partners.hashCode() : 0);
      }

      @Override
      public String toString() {
         return "PropertyJsonAdPlacement(size=" + this.size + ", type=" + this.type + ", label=" + this.label + ", partners=" + this.partners + ")";
      }
   }

   /**
    * Optional partner settings. The constructor does no check, so a9 may be null.
    */
   @JsonClass(
      generateAdapter = true
   )
   public static final class PropertyJsonPartners {
      private final PropertyJsonA9 a9;

      public PropertyJsonPartners(PropertyJsonA9 a9) {
         this.a9 = a9;
      }

      public final PropertyJsonA9 getA9() {
         return this.a9;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PropertyJsonPartners) {
               PropertyJsonPartners partners = (PropertyJsonPartners)other;
               if (Intrinsics.areEqual(this.a9, partners.a9)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Returns 0 when a9 is null, so any two instances without it hash and compare alike.
         return this.a9 != null ? this.a9.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "PropertyJsonPartners(a9=" + this.a9 + ")";
      }
   }

   /**
    * Holds one required identifier string and nothing else.
    */
   @JsonClass(
      generateAdapter = true
   )
   public static final class PropertyJsonA9 {
      private final String androidUUID;

      public PropertyJsonA9(String androidUUID) {
         // Fails fast on a null identifier, so getAndroidUUID never returns null.
         Intrinsics.checkNotNullParameter(androidUUID, "androidUUID");
         this.androidUUID = androidUUID;
      }

      public final String getAndroidUUID() {
         return this.androidUUID;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PropertyJsonA9) {
               PropertyJsonA9 a9 = (PropertyJsonA9)other;
               if (Intrinsics.areEqual(this.androidUUID, a9.androidUUID)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // With one field, the hash equals the string's own hash, so equal identifiers hash
         // identically.
         return this.androidUUID != null ? this.androidUUID.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "PropertyJsonA9(androidUUID=" + this.androidUUID + ")";
      }
   }

   /**
    * Three optional URLs, each of which may be null on its own. The constructor checks none of
    * them.
    */
   @JsonClass(
      generateAdapter = true
   )
   public static final class PropertyJsonContentUrls {
      private final String traffic;
      private final String weather;
      private final String weatherRadar;

      public PropertyJsonContentUrls(String traffic, String weather, String weatherRadar) {
         this.traffic = traffic;
         this.weather = weather;
         this.weatherRadar = weatherRadar;
      }

      public final String getTraffic() {
         return this.traffic;
      }

      public final String getWeather() {
         return this.weather;
      }

      public final String getWeatherRadar() {
         return this.weatherRadar;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PropertyJsonContentUrls) {
               PropertyJsonContentUrls urls = (PropertyJsonContentUrls)other;
               // Each URL is compared with null-safe equality, so two null traffic values count as
               // a match.
               if (Intrinsics.areEqual(this.traffic, urls.traffic) && Intrinsics
                     .areEqual(this.weather, urls.weather) && Intrinsics.areEqual(this.weatherRadar, urls.weatherRadar)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Each null URL contributes 0, so instances with all three missing hash to 0.
         int result = this.traffic != null ? this.traffic.hashCode() : 0;
         result = result * 31 + (this.weather != null ? this.weather.hashCode() : 0);
         return result * 31 + (this.weatherRadar != null ? this.weatherRadar.hashCode() : 0);
      }

      @Override
      public String toString() {
         return "PropertyJsonContentUrls(traffic=" + this.traffic + ", weather=" + this.weather + ", weatherRadar=" + this.weatherRadar + ")";
      }
   }
}
