/*
 * Immutable pair of embed type and data, each set once in the constructor. Neither value is
 * checked, so any type string or null is kept as given.
 */
package net.telvanor.news.api.model;

/**
 * An embed found in a story's body: its type ("twitter", "livestream", "youtube", "video",
 * "image", "facebook" or "code") and its data (a tweet id, a url or a code snippet).
 */
public class StoryEmbedModel {
    private final String type;
    private final String data;

    public StoryEmbedModel(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
