/*
 * Embed data for a video: URL, thumbnail, title and caption, plus an ad unit that is set
 * afterwards.
 */
package net.telvanor.news.api.model;

public class VideoEmbedModel extends CodeEmbedModel {

    private String url;
    private String caption;
    private String thumbnailUrl;
    private String title;
    private String dfpAdUnit;

    /**
     * The parameter order is url, thumbnailUrl, title, caption, which differs from the field
     * order, and since all four are strings a mixed-up call still compiles.
     */
    public VideoEmbedModel(String url, String thumbnailUrl, String title, String caption) {
        this.url = url;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.caption = caption;
    }

    public String getUrl() {
        return url;
    }

    public String getCaption() {
        return caption;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() { return title; }

    public String getDfpAdUnit() {
        return dfpAdUnit;
    }

    /**
     * dfpAdUnit stays null until this is called.
     */
    public void setDfpAdUnit(String dfpAdUnit) {
        this.dfpAdUnit = dfpAdUnit;
    }
}
