/*
 * Holds the values that describe one property: its slug, domain, zip and coordinates, station id,
 * live video URLs, ad unit names, several on/off switches, chime-in details, and traffic and
 * weather content URLs. Everything passed to the constructor is final. propertyName, updatedDate,
 * featureFlags, sections and watchSections are mutable and are filled in afterwards, either
 * through setters or through the lists the getters return. equals, hashCode and toString look only
 * at the constructor fields, so two instances that differ only in that mutable state compare equal
 * and share a hash. Nothing here is synchronized, and the getters hand out the stored lists
 * themselves.
 */
package net.telvanor.news.api.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Property {
    private final String siteSlug;
    private final String domain;
    private final String zip;
    /**
     * A primitive, so it is always present. equals compares it with Double.compare, under which
     * NaN matches NaN but 0.0 and -0.0 differ, and hashCode folds its bits to stay consistent with
     * that.
     */
    private final double latitude;
    private final double longitude;
    private final String stationId;
    private final String liveVideoPlaceholderImageUrl;
    private final String liveNewsUrl;
    private final String liveEventUrl;
    private final String liveNewsDfpAdUnit;
    private final String liveEventDfpAdUnit;
    private final String weatherDfpAdUnit;
    private final String watchDfpAdUnit;
    private final String searchDfpAdUnit;
    private final String watchSection;
    /**
     * This and the three booleans after it count as 1 or 0 in hashCode, not as the 1231 and 1237
     * that Boolean.hashCode uses.
     */
    private final boolean newsfeedLivestreamEnabled;
    private final boolean nativeDfpEnabled;
    private final boolean chimeInEnabled;
    private final boolean demographicsEnabled;
    private final String chimeInUrl;
    private final String chimeInTitle;
    private final String chimeInImageUrl;
    /**
     * Boxed, so it may be null. hashCode treats null as 0, the same as a stored 0, while equals
     * still tells the two apart.
     */
    private final Integer chimeInPosition;
    private final String trafficContentUrl;
    private final String weatherContentUrl;
    private final String weatherRadarContentUrl;
    /**
     * Null until setUpdatedDate is called, and it can be set back to null. It is left out of
     * equals, hashCode and toString.
     */
    private Date updatedDate;
    /**
     * Null until setFeatureFlags is called. Like the other mutable fields, it plays no part in
     * equality.
     */
    private FeatureFlags featureFlags;
    /**
     * Starts empty, and setPropertyName refuses null, so this is never null.
     */
    private String propertyName = "";
    /**
     * Has no setter. It changes only through the list returned by getWatchSections, which is this
     * same object.
     */
    private List<WatchSection> watchSections = new ArrayList<WatchSection>();
    /**
     * Starts as an empty list, but setSections may replace it with any list, including null.
     */
    private List<Section> sections = new ArrayList<Section>();


    /**
     * Only the string parameters up to watchSection go through Intrinsics.b. The chime-in strings,
     * chimeInPosition and the three content URLs are stored without that call, and equals,
     * hashCode and toString all allow for them being null.
     */
    public Property(String siteSlug, String domain, String zip, double latitude, double longitude, String stationId, String liveVideoPlaceholderImageUrl, String liveNewsUrl, String liveEventUrl, String liveNewsDfpAdUnit, String liveEventDfpAdUnit, String weatherDfpAdUnit, String watchDfpAdUnit, String searchDfpAdUnit, String watchSection, boolean newsfeedLivestreamEnabled, boolean nativeDfpEnabled, boolean chimeInEnabled, boolean demographicsEnabled, String chimeInUrl, String chimeInTitle, String chimeInImageUrl, Integer chimeInPosition, String trafficContentUrl, String weatherContentUrl, String weatherRadarContentUrl) {
        // Each check throws before any field is assigned when its argument is null, so these
        // fields are never null on an instance built here.
        Intrinsics.checkNotNullParameter(siteSlug, "siteSlug");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(zip, "zip");
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        Intrinsics.checkNotNullParameter(liveVideoPlaceholderImageUrl, "liveVideoPlaceholderImageUrl");
        Intrinsics.checkNotNullParameter(liveNewsUrl, "liveNewsUrl");
        Intrinsics.checkNotNullParameter(liveEventUrl, "liveEventUrl");
        Intrinsics.checkNotNullParameter(liveNewsDfpAdUnit, "liveNewsDfpAdUnit");
        Intrinsics.checkNotNullParameter(liveEventDfpAdUnit, "liveEventDfpAdUnit");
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
        this.liveNewsDfpAdUnit = liveNewsDfpAdUnit;
        this.liveEventDfpAdUnit = liveEventDfpAdUnit;
        this.weatherDfpAdUnit = weatherDfpAdUnit;
        this.watchDfpAdUnit = watchDfpAdUnit;
        this.searchDfpAdUnit = searchDfpAdUnit;
        this.watchSection = watchSection;
        this.newsfeedLivestreamEnabled = newsfeedLivestreamEnabled;
        this.nativeDfpEnabled = nativeDfpEnabled;
        this.chimeInEnabled = chimeInEnabled;
        this.demographicsEnabled = demographicsEnabled;
        this.chimeInUrl = chimeInUrl;
        this.chimeInTitle = chimeInTitle;
        this.chimeInImageUrl = chimeInImageUrl;
        this.chimeInPosition = chimeInPosition;
        this.trafficContentUrl = trafficContentUrl;
        this.weatherContentUrl = weatherContentUrl;
        this.weatherRadarContentUrl = weatherRadarContentUrl;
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

    public final String getLiveNewsDfpAdUnit() {
        return this.liveNewsDfpAdUnit;
    }

    public final String getLiveEventDfpAdUnit() {
        return this.liveEventDfpAdUnit;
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

    public final boolean getNewsfeedLivestreamEnabled() {
        return this.newsfeedLivestreamEnabled;
    }

    public final boolean getNativeDfpEnabled() {
        return this.nativeDfpEnabled;
    }

    public final boolean getChimeInEnabled() {
        return this.chimeInEnabled;
    }

    public final boolean getDemographicsEnabled() {
        return this.demographicsEnabled;
    }

    public final String getChimeInUrl() {
        return this.chimeInUrl;
    }

    public final String getChimeInTitle() {
        return this.chimeInTitle;
    }

    public final String getChimeInImageUrl() {
        return this.chimeInImageUrl;
    }

    public final Integer getChimeInPosition() {
        return this.chimeInPosition;
    }

    public final String getTrafficContentUrl() {
        return this.trafficContentUrl;
    }

    public final String getWeatherContentUrl() {
        return this.weatherContentUrl;
    }

    public final String getWeatherRadarContentUrl() {
        return this.weatherRadarContentUrl;
    }

    public final String getPropertyName() {
        return this.propertyName;
    }

    /**
     * Throws when given null and leaves the old name in place, which keeps the field non-null.
     */
    public final void setPropertyName(String propertyName) {
        Intrinsics.checkNotNullParameter(propertyName, "<set-?>");
        this.propertyName = propertyName;
    }

    public final Date getUpdatedDate() {
        return this.updatedDate;
    }

    /**
     * Accepts null, which clears a date set earlier.
     */
    public final void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * May return null when setFeatureFlags was never called or was given null.
     */
    public final FeatureFlags getFeatureFlags() {
        return this.featureFlags;
    }

    public final void setFeatureFlags(FeatureFlags featureFlags) {
        this.featureFlags = featureFlags;
    }

    /**
     * Returns the stored list itself, not a copy, so items a caller adds or removes become part of
     * this Property.
     */
    public final List<WatchSection> getWatchSections() {
        return this.watchSections;
    }

    /**
     * Returns whatever setSections last stored, which may be null or a list that the caller still
     * holds and changes.
     */
    public final List<Section> getSections() {
        return this.sections;
    }

    public final void setSections(List<Section> sections) {
        this.sections = sections;
    }

    /**
     * The same reference returns true at once. Otherwise null or any non-Property object is
     * unequal, and a Property matches only when every constructor field matches.
     */
    public boolean equals(Object other) {
        if(this != other) {
            boolean result;
            matched: {
                // Property is final, so passing instanceof means the exact class, and no subclass
                // can make equality one-sided.
                if(other instanceof Property) {
                    Property property;
                    property = (Property)other;
                    // Intrinsics.areEqual treats two nulls as equal and calls equals otherwise, so
                    // the nullable chime-in and content fields compare without throwing. The &&
                    // chain stops at the first mismatch.
                    if(Intrinsics.areEqual(this.siteSlug, ((Property)other).siteSlug) && Intrinsics.areEqual(this.domain, ((Property)other).domain) && Intrinsics.areEqual(this.zip, property.zip) && Double.compare(this.latitude, property.latitude) == 0 && Double.compare(this.longitude, property.longitude) == 0 && Intrinsics.areEqual(this.stationId, property.stationId) && Intrinsics.areEqual(this.liveVideoPlaceholderImageUrl, property.liveVideoPlaceholderImageUrl) && Intrinsics.areEqual(this.liveNewsUrl, property.liveNewsUrl) && Intrinsics.areEqual(this.liveEventUrl, property.liveEventUrl) && Intrinsics.areEqual(this.liveNewsDfpAdUnit, property.liveNewsDfpAdUnit) && Intrinsics.areEqual(this.liveEventDfpAdUnit, property.liveEventDfpAdUnit) && Intrinsics.areEqual(this.weatherDfpAdUnit, property.weatherDfpAdUnit) && Intrinsics.areEqual(this.watchDfpAdUnit, property.watchDfpAdUnit) && Intrinsics.areEqual(this.searchDfpAdUnit, property.searchDfpAdUnit) && Intrinsics.areEqual(this.watchSection, property.watchSection) && this.newsfeedLivestreamEnabled == property.newsfeedLivestreamEnabled && this.nativeDfpEnabled == property.nativeDfpEnabled && this.chimeInEnabled == property.chimeInEnabled && this.demographicsEnabled == property.demographicsEnabled && Intrinsics.areEqual(this.chimeInUrl, property.chimeInUrl) && Intrinsics.areEqual(this.chimeInTitle, property.chimeInTitle) && Intrinsics.areEqual(this.chimeInImageUrl, property.chimeInImageUrl) && Intrinsics.areEqual(this.chimeInPosition, property.chimeInPosition) && Intrinsics.areEqual(this.trafficContentUrl, property.trafficContentUrl) && Intrinsics.areEqual(this.weatherContentUrl, property.weatherContentUrl) && Intrinsics.areEqual(this.weatherRadarContentUrl, property.weatherRadarContentUrl)) {
                        result = true;
                        break matched;
                    }
                }

                result = false;
            }

            return result;
        } else {
            return true;
        }
    }

    /**
     * Combines the same fields that equals compares, in the same order, so equal instances always
     * get equal hashes. The int arithmetic wraps on overflow without error.
     */
    public int hashCode() {
        String hashCode;
        int hash;
        // A null string hashes like an empty one. equals still separates null from "", which is
        // allowed because only equal objects must share a hash.
        if(this.siteSlug != null) {
            hashCode = this.siteSlug;
        } else {
            hashCode = "";
        }

        // The running hash starts from siteSlug's hash rather than from a separate seed.
        hash = hashCode.hashCode();
        if(this.domain != null) {
            hashCode = this.domain;
        } else {
            hashCode = "";
        }

        // Each step adds one field's hash and multiplies by 31 before the next, giving ((h1*31 +
        // h2)*31 + h3)*31 and so on. With siteSlug "a" (97) and domain "b" (98), this line yields
        // (97*31 + 98)*31 = 96255.
        hash = (hash * 31 + hashCode.hashCode()) * 31;
        if(this.zip != null) {
            hashCode = this.zip;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        // Folds the 64 bits of the double into an int by xoring the high half onto the low half.
        // 1.0 has bits 0x3FF0000000000000 and gives 1072693248, 0.0 gives 0, and -0.0 gives
        // -2147483648.
        long tmp = Double.doubleToLongBits(this.latitude);
        hash = (hash + (int)(tmp ^ tmp >>> 32)) * 31;
        tmp = Double.doubleToLongBits(this.longitude);
        hash = (hash + (int)(tmp ^ tmp >>> 32)) * 31;
        if(this.stationId != null) {
            hashCode = this.stationId;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.liveVideoPlaceholderImageUrl != null) {
            hashCode = this.liveVideoPlaceholderImageUrl;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.liveNewsUrl != null) {
            hashCode = this.liveNewsUrl;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.liveEventUrl != null) {
            hashCode = this.liveEventUrl;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.liveNewsDfpAdUnit != null) {
            hashCode = this.liveNewsDfpAdUnit;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.liveEventDfpAdUnit != null) {
            hashCode = this.liveEventDfpAdUnit;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.weatherDfpAdUnit != null) {
            hashCode = this.weatherDfpAdUnit;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.watchDfpAdUnit != null) {
            hashCode = this.watchDfpAdUnit;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.searchDfpAdUnit != null) {
            hashCode = this.searchDfpAdUnit;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.watchSection != null) {
            hashCode = this.watchSection;
        } else {
            hashCode = "";
        }

        // Adds watchSection without multiplying here. The next line multiplies first, so the
        // one-multiply-per-field pattern continues unchanged.
        hash = hash + hashCode.hashCode();
        byte result;
        if(this.newsfeedLivestreamEnabled) {
            result = 1;
        } else {
            result = 0;
        }

        hash = (hash * 31 + result) * 31;
        if(this.nativeDfpEnabled) {
            result = 1;
        } else {
            result = 0;
        }

        hash = (hash + result) * 31;
        if(this.chimeInEnabled) {
            result = 1;
        } else {
            result = 0;
        }

        hash = (hash + result) * 31;
        if(this.demographicsEnabled) {
            result = 1;
        } else {
            result = 0;
        }

        hash = (hash + result) * 31;
        if(this.chimeInUrl != null) {
            hashCode = this.chimeInUrl;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.chimeInTitle != null) {
            hashCode = this.chimeInTitle;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.chimeInImageUrl != null) {
            hashCode = this.chimeInImageUrl;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        int positionHash;
        // Integer.hashCode is the value itself, so position 7 contributes 7 and null contributes
        // 0.
        if(this.chimeInPosition != null) {
            positionHash = this.chimeInPosition.hashCode();
        } else {
            positionHash = 0;
        }

        hash = (hash + positionHash) * 31;
        if(this.trafficContentUrl != null) {
            hashCode = this.trafficContentUrl;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.weatherContentUrl != null) {
            hashCode = this.weatherContentUrl;
        } else {
            hashCode = "";
        }

        hash = (hash + hashCode.hashCode()) * 31;
        if(this.weatherRadarContentUrl != null) {
            hashCode = this.weatherRadarContentUrl;
        } else {
            hashCode = "";
        }

        // The last field is added without a trailing multiply.
        return hash + hashCode.hashCode();
    }

    /**
     * Lists the constructor fields in declaration order and prints null fields as "null".
     * propertyName, updatedDate, featureFlags and both section lists are left out.
     */
    public String toString() {
        return "Property(siteSlug=" + this.siteSlug + ", domain=" + this.domain + ", zip=" + this.zip + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", stationId=" + this.stationId + ", liveVideoPlaceholderImageUrl=" + this.liveVideoPlaceholderImageUrl + ", liveNewsUrl=" + this.liveNewsUrl + ", liveEventUrl=" + this.liveEventUrl + ", liveNewsDfpAdUnit=" + this.liveNewsDfpAdUnit + ", liveEventDfpAdUnit=" + this.liveEventDfpAdUnit + ", weatherDfpAdUnit=" + this.weatherDfpAdUnit + ", watchDfpAdUnit=" + this.watchDfpAdUnit + ", searchDfpAdUnit=" + this.searchDfpAdUnit + ", watchSection=" + this.watchSection + ", newsfeedLivestreamEnabled=" + this.newsfeedLivestreamEnabled + ", nativeDfpEnabled=" + this.nativeDfpEnabled + ", chimeInEnabled=" + this.chimeInEnabled + ", demographicsEnabled=" + this.demographicsEnabled + ", chimeInUrl=" + this.chimeInUrl + ", chimeInTitle=" + this.chimeInTitle + ", chimeInImageUrl=" + this.chimeInImageUrl + ", chimeInPosition=" + this.chimeInPosition + ", trafficContentUrl=" + this.trafficContentUrl + ", weatherContentUrl=" + this.weatherContentUrl + ", weatherRadarContentUrl=" + this.weatherRadarContentUrl + ")";
    }
}
