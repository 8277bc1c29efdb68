/*
 * Embed entry for a single image; the constructor fixes its URL, caption and title.
 */
package net.telvanor.news.api.model;

public class ImageEmbedModel extends CodeEmbedModel {

    private String url;
    private String caption;
    private String title;
    /**
     * Not set by the constructor, so it stays null until setDfpAdUnit is called.
     */
    private String dfpAdUnit;

    public ImageEmbedModel(String imageUrl, String imageCaption, String imageTitle) {
        super();
        url = imageUrl;
        caption = imageCaption;
        title = imageTitle;
    }

    public String getImageUrl() {
        return url;
    }

    public String getDfpAdUnit() {
        return dfpAdUnit;
    }

    public void setDfpAdUnit(String dfpAdUnit) {
        this.dfpAdUnit = dfpAdUnit;
    }

    public String getImageCaption() {
        return caption;
    }

    public String getImageTitle() {
        return title;
    }
}
