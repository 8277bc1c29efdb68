/*
 * Read-only app configuration: location and zip, domain and site slug, station and live stream
 * URLs, several ad unit identifiers, and feature flags. No field is assigned in this class, and
 * there is no constructor or setter, so a plain new instance reports 0.0 coordinates, false flags
 * and null strings. toString renders every field, including those without getters, one per line.
 */
package net.telvanor.news.api.model;

public class App {

    /**
     * Coordinates are plain doubles with no range check here. When unset they read as 0.0, which
     * is a real location, not a sign that the value is missing.
     */
    private double latitude;
    private double longitude;
    private String domain;
    /**
     * Ad unit strings, like the other strings, are returned as stored and may be null. Callers
     * must check them before use.
     */
    private String weatherDfpAdUnit;
    private String zip;
    private String stationId;
    private String liveNewsUrl;
    private String liveEventUrl;
    private String liveVideoPlaceholderImageUrl;
    private String liveNewsPreRollDfpAdUnit;
    private String searchDfpAdUnit;
    private String watchDfpAdUnit;
    private String watchSection;
    private String siteSlug;
    /**
     * Boolean flags default to false, so an absent setting reads as disabled.
     */
    private boolean enableGADemographics;
    private boolean chimeInEnabled;
    private boolean newsfeedLivestreamEnabled;
    private boolean nativeDfpEnabled;
    private boolean newWatchPageEnabled;

    /* ---------------------------------------- */
    // Methods
    /* ---------------------------------------- */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDomain() {
        return domain;
    }

    public String getWeatherDfpAdUnit() {
        return weatherDfpAdUnit;
    }

    public String getZip() {
        return zip;
    }

    public String getStationId() {
        return stationId;
    }

    public String getLiveNewsUrl() {
        return liveNewsUrl;
    }

    public String getLiveVideoPlaceholderImageUrl() {
        return liveVideoPlaceholderImageUrl;
    }

    public String getLiveNewsPreRollDfpAdUnit() {
        return liveNewsPreRollDfpAdUnit;
    }

    public String getSiteSlug() { return siteSlug; }

    public String getWatchDfpAdUnit() { return watchDfpAdUnit; }

    public String getWatchSection() { return watchSection; }

    public String getSearchDfpAdUnit() { return searchDfpAdUnit; }

    public boolean getEnableGADemographics() { return enableGADemographics; }

    public boolean getNewsfeedLivestreamEnabled() {
        return newsfeedLivestreamEnabled;
    }

    public boolean getNativeDfpEnabled() { return nativeDfpEnabled; }

    /**
     * Produces one 'Label: value' line per field, joined by newlines, with no newline after the
     * last. A null string prints as null, for example 'Zip: null', and doubles print in Java form,
     * for example 'Latitude: 0.0'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Domain: ").append(domain).append("\n");
        sb.append("Zip: ").append(zip).append("\n");
        sb.append("Latitude: ").append(latitude).append("\n");
        sb.append("Longitude: ").append(longitude).append("\n");
        sb.append("WeatherDfpAdUnit: ").append(weatherDfpAdUnit).append("\n");
        sb.append("liveVideoPlaceHolderImageUrl: ").append(liveVideoPlaceholderImageUrl).append("\n");
        sb.append("liveNewsUrl: ").append(liveNewsUrl).append("\n");
        sb.append("liveEventUrl: ").append(liveEventUrl).append("\n");
        sb.append("stationId: ").append(stationId).append("\n");
        sb.append("watchDfpAdUnit: ").append(watchDfpAdUnit).append("\n");
        sb.append("searchDfpAdUnit: ").append(searchDfpAdUnit).append("\n");
        sb.append("watchSection: ").append(watchSection).append("\n");
        sb.append("siteSlug: ").append(siteSlug).append("\n");
        sb.append("Enable GA Demographics: ").append(enableGADemographics).append("\n");
        sb.append("ChimeIn Enabled: ").append(chimeInEnabled).append("\n");
        sb.append("Newsfeed livestream Enabled: ").append(newsfeedLivestreamEnabled).append("\n");
        sb.append("Native DFP Enabled: ").append(nativeDfpEnabled).append("\n");
        sb.append("New Watch Page Enabled: ").append(newWatchPageEnabled);
        return sb.toString();
    }
}
