/*
 * Stores four embed strings fixed at construction; only the username and the entry id can be read
 * through getters.
 */
package net.telvanor.news.api.model;

/**
 * Simple POJO to hold values of a Facebook embed.
 */
public class FacebookEntry {
    private final String username;
    private final String type;
    private final String entryId;
    private final String commentId;

    /**
     * Values are kept as given, with no null or format checks.
     */
    public FacebookEntry(String username, String type, String entryId, String commentId) {
        this.username = username;
        this.type = type;
        this.entryId = entryId;
        this.commentId = commentId;
    }

    public String getUsername() {
        return username;
    }

    public String getEntryId() {
        return entryId;
    }

}
