/*
 * Embed data for a town-hall item: video URL and title, ad unit and body text, all set once by the
 * constructor.
 */
package net.telvanor.news.api.model;

public class TownhallEmbedModel extends CodeEmbedModel {

    private String videoUrl;

    private String dfpAdUnit;

    private String bodyText;

    public String getVideoTitle() {
        return videoTitle;
    }

    private String videoTitle;

    /**
     * Each argument maps to the field of the same name, and none is checked for null.
     */
    public TownhallEmbedModel(String videoUrl, String dfpAdUnit, String bodyText, String videoTitle) {
        this.videoUrl = videoUrl;
        this.dfpAdUnit = dfpAdUnit;
        this.bodyText = bodyText;
        this.videoTitle = videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDfpAdUnit() {
        return dfpAdUnit;
    }

    public String getBodyText() {
        return bodyText;
    }
}
