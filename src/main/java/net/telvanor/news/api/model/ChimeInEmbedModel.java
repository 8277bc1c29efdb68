/*
 * A code embed that carries a feed uuid and a URL, both fixed at construction and exposed through
 * getters.
 */
package net.telvanor.news.api.model;

public class ChimeInEmbedModel extends CodeEmbedModel {

    private String feedUuid;
    private String url;

    public ChimeInEmbedModel(String feedUuid, String url) {
        this.feedUuid = feedUuid;
        this.url = url;
    }

    public String getFeedUuid() {
        return feedUuid;
    }

    public String getUrl() {
        return url;
    }
}
