/*
 * An immutable bundle of the values that WeatherFragment copies one by one onto the
 * StoryBodyAdView of the forecast block: the ad unit, the ads object, the content URL, the title
 * and the forecast text. Each getter returns exactly what the constructor received, null included,
 * and the fragment passes null for the ads.
 */
package net.telvanor.news.weather;

import net.telvanor.news.api.model.Ads;

/**
 * The weather page's text block with ads between its paragraphs: the forecast text and what the
 * StoryBodyAdView needs to request its banners.
 */
public class WeatherAdViewModel {
    private final String dfpAdUnit;
    private final Ads ads;
    private final String contentUrl;
    private final String storyTitle;
    private final String richBodyText;

    public WeatherAdViewModel(String dfpAdUnit, Ads ads, String contentUrl, String storyTitle, String richBodyText) {
        this.dfpAdUnit = dfpAdUnit;
        this.ads = ads;
        this.contentUrl = contentUrl;
        this.storyTitle = storyTitle;
        this.richBodyText = richBodyText;
    }

    public String getDfpAdUnit() {
        return dfpAdUnit;
    }

    public Ads getAds() {
        return ads;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public String getRichBodyText() {
        return richBodyText;
    }
}
