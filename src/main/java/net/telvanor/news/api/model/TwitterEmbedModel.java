/*
 * Holds a single tweet id for an embed, fixed at construction.
 */
package net.telvanor.news.api.model;

public class TwitterEmbedModel {

    private String tweetId;

    public TwitterEmbedModel(String tweetId) {
        this.tweetId = tweetId;
    }

    public String getTweetId() {
        return tweetId;
    }
}
