/*
 * A single post's status string and its ChimeInMedia, exposed only through getters.
 */
package net.telvanor.news.api.model;

public class ChimeInPost {

    private String postStatus;
    private ChimeInMedia media;

    public String getPostStatus() {
        return postStatus;
    }

    public ChimeInMedia getMedia() {
        return media;
    }
}
